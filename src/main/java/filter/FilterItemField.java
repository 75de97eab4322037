package filter;

/**
 * The row that shows a filter item; a tap on the row is handed to the row's list.
 */
public interface FilterItemField {
}
