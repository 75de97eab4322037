/*
 * Stands in for the MediaStore provider in gallery tests and serves only query and delete. Each
 * row is an Object array holding id, video flag, date added as text, duration or null, and album
 * name. Tests fill it with add and other, and the app then queries it through a content resolver.
 * query keeps rows whose video flag matches whether the uri has a "video" path segment. When
 * selection args are given, it also requires the album to equal the first arg. delete records the
 * uri and removes the matching row, unless deleteFailure is set.
 */
package film.camera.vintage.rni.feature.gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A MediaStore for tests: the rows a test makes, in the albums it names. */
public final class Album extends ContentProvider {
    /**
     * Layout per row: [0] id as Long, [1] video as Boolean, [2] date added as String, [3] duration
     * in ms or null, [4] album name.
     */
    private final List<Object[]> rows = new ArrayList<>();
    public final List<Uri> deleted = new ArrayList<>();
    /**
     * When non-null, delete throws it before recording or removing anything.
     */
    public RuntimeException deleteFailure;

    public static Album install() {
        return Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** Adds a photo (duration null) or a video of the "FilmCamera" album; returns its uri. */
    public Uri add(long id, boolean video, long dateAdded, Long durationMs) {
        // The date is kept as text and handed back unchanged by query.
        rows.add(new Object[]{id, video, String.valueOf(dateAdded), durationMs, "FilmCamera"});
        // For example, id 2 with video true gives the video external content uri with /2 appended,
        // which is the uri delete and the tests compare against.
        return Uri.withAppendedPath(collection(video), String.valueOf(id));
    }

    /**
     * Adds a photo in a different album so tests can check that album filtering drops it. It
     * returns this for chaining rather than a uri.
     */
    public Album other(long id, long dateAdded) {
        rows.add(new Object[]{id, false, String.valueOf(dateAdded), null, "Camera"});
        return this;
    }

    private static Uri collection(boolean video) {
        return video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    private static boolean isVideo(Uri uri) {
        // The video external content uri has a "video" path segment and the images one does not,
        // and that difference is how the two collections are told apart.
        return uri.getPathSegments().contains("video");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Columns follow the caller's projection. The selection text and sort order are ignored,
        // so rows come back in insertion order.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            // Only args[0] is used, as the album name. A query with args {"FilmCamera"} skips rows
            // added by other, and a query with null args returns both albums.
            if ((Boolean) row[1] != isVideo(uri) || (args != null && !args[0].equals(row[4]))) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every projected column other than _ID and DATE_ADDED receives the duration,
                // which is null for photos.
                values[i] = projection[i].equals(MediaStore.MediaColumns._ID) ? row[0]
                        : projection[i].equals(MediaStore.MediaColumns.DATE_ADDED) ? row[2] : row[3];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (deleteFailure != null) throw deleteFailure;
        deleted.add(uri);
        // The id comes from the last path segment. A non-numeric segment throws
        // NumberFormatException after the uri is already recorded.
        long id = Long.parseLong(uri.getLastPathSegment());
        // A row must match both id and media type, so photo 2 and video 2 are different rows. The
        // result is 1 if a row was removed and 0 otherwise.
        return rows.removeIf(row -> (Long) row[0] == id && (Boolean) row[1] == isVideo(uri)) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
