package filter;

/**
 * The row that shows an effect; a tap on the row is handed to the row's list.
 */
public interface FilterCallback {
}
