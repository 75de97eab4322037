package filter;

/**
 * The film filters in list order: the plain camera first, then one per decade. The key is what
 * the settings store under "FILTER"; the ordinal picks the shader preset.
 */
public enum FilterData {
    /**
     * Inserting or reordering entries changes the ordinal, and so the shader preset each filter
     * gets. The stored key stays the same.
     */
    NORMAL("normal", "Normal"),
    DECADE_1920("1920", "1920s"),
    DECADE_1930("1930", "1930s"),
    DECADE_1950("1950", "1950s"),
    DECADE_1960("1960", "1960s"),
    DECADE_1970("1970", "1970s");

    public final String key;
    public final String name;

    FilterData(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
