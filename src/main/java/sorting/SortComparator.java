package sorting;

import app.gallery.MediaItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders media items newest first, by the date they were added.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The arguments are reversed for newest first. compareValues counts null as smallest, so items
     * without a date come last.
     */
    @Override
    public final int compare(Object first, Object second) {
        // The dates are MediaStore's seconds, compared as the strings they are stored as.
        return ComparisonsKt.compareValues(((MediaItem) second).dateAdded, ((MediaItem) first).dateAdded);
    }
}
