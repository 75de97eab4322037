package data;

/**
 * The data repository the view model factories fetch; no screen calls into it yet.
 */
public final class DataRepository {
}
