package app.gallery;

import android.content.ContentValues;
import android.os.Environment;

import java.io.File;

/**
 * Paths of the files that the app writes into its FilmCamera album.
 */
public final class MediaFiles {
    private MediaFiles() {
    }

    /**
     * A new .mp4 path in DCIM/FilmCamera, named like the MediaStore rows (fc_ and the time in
     * milliseconds); the folder is made when it is missing.
     */
    public static String createVideoPath() {
        return createPath(".mp4");
    }

    /** The same for a .jpg photo. */
    public static String createImagePath() {
        return createPath(".jpg");
    }

    /**
     * The values of a new MediaStore row in DCIM/FilmCamera, named as the files are, and hidden
     * (is_pending) until it is finished.
     */
    public static ContentValues pendingRow(String extension, String mimeType) {
        ContentValues values = new ContentValues();
        // Names come from the time in milliseconds, so two rows made in the same millisecond share
        // a name.
        values.put("_display_name", "fc_" + System.currentTimeMillis() + extension);
        values.put("mime_type", mimeType);
        values.put("relative_path", Environment.DIRECTORY_DCIM + "/FilmCamera");
        // A row with is_pending 1 stays hidden from other apps until it is set to 0.
        values.put("is_pending", 1);
        return values;
    }

    private static String createPath(String extension) {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FilmCamera");
        // The result is not checked; mkdirs also returns false when the folder already exists.
        album.mkdirs();
        return new File(album, "fc_" + System.currentTimeMillis() + extension).getPath();
    }
}
