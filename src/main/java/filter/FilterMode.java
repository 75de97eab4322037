package filter;

/**
 * The colour channels of the manual filter panel, in the order the sliders switch on.
 */
public enum FilterMode {
    /**
     * Reordering the entries changes each channel's ordinal.
     */
    RED,
    BLUE,
    GREY,
    GREEN
}
