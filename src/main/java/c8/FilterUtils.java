package c8;

import filter.FilterData;

/**
 * Maps filters to the keys they are stored under: the remote-config lock flag of a decade, and
 * the product id that buys it, which is also the key its purchase is stored under.
 */
public final class FilterUtils {
    private FilterUtils() {
    }

    /** The filter stored under the given key; an unknown or empty key is the plain camera. */
    public static FilterData filterFor(String key) {
        for (FilterData filter : FilterData.values()) {
            // A null key equals no filter and falls through to NORMAL. When two keys match, the
            // first in declaration order wins.
            if (filter.key.equals(key)) return filter;
        }
        return FilterData.NORMAL;
    }

    /** The key of the flag that remote config sets when the filter's decade is locked. */
    public static String unlockKey(FilterData filter) {
        // The two prefixes keep a filter's flag and its purchase apart: key "x" gives "lock_x"
        // here and "filter_x" below.
        return "lock_" + filter.key;
    }

    /** The product id of the filter, and the key its purchase is stored under. */
    public static String purchaseKey(FilterData filter) {
        return "filter_" + filter.key;
    }
}
