/*
 * Holds one media store entry for the gallery: its id, content uri and added date, plus observable
 * duration, selection and video flags that data binding can watch. Equality, hashing and the text
 * form use only id, uri and dateAdded, so changing the observable flags or the holder never
 * changes whether two items are equal.
 */
package app.gallery;

import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    public final long id;
    public final Uri uri;
    public final String dateAdded;
    public final ObservableLong duration;
    public final ObservableBoolean selected;
    public final ObservableBoolean isVideo;
    /**
     * Set by MediaViewHolder.bind to the holder that last displayed this item.
     */
    public MediaItemView holder;

    public MediaItem(final long id, final Uri uri, final String dateAdded) {
        this.id = id;
        this.uri = uri;
        this.dateAdded = dateAdded;
        this.duration = new ObservableLong(0L);
        this.selected = new ObservableBoolean(false);
        this.isVideo = new ObservableBoolean(false);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof MediaItem)) {
            return false;
        }
        else {
            final MediaItem item = (MediaItem) other;
            if (this.id != item.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.uri, item.uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateAdded, item.dateAdded)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The usual folding of a long into an int: the upper and lower 32 bits are XORed, so id 5
        // gives 5.
        int idHash = (int) (id ^ id >>> 32);
        int uriHash = this.uri.hashCode();
        int result = idHash * 31;
        String dateAdded = this.dateAdded;
        int dateHash;
        // A null date contributes 0 instead of throwing.
        if (dateAdded == null) {
            dateHash = 0;
        } else {
            dateHash = dateAdded.hashCode();
        }

        // Example: id 5, uri hash 100 and a null date give (155 + 100) * 31 + 0 = 7905.
        return (result + uriHash) * 31 + dateHash;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("MediaModel(id=");
        builder.append(this.id);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", dateAdded=");
        builder.append(this.dateAdded);
        builder.append(")");
        return builder.toString();
    }
}
