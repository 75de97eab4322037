package data;

/**
 * What saving a capture gave: the saved file's name and whether it was saved.
 */
public final class SaveResult {
    /**
     * Both fields are final: a result does not change once made.
     */
    public final String name;
    public final boolean success;

    public SaveResult(String name, boolean success) {
        this.name = name;
        this.success = success;
    }
}
