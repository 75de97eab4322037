package app.rollout2;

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

    private static String createPath(String extension) {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FilmCamera");
        album.mkdirs();
        return new File(album, "fc_" + System.currentTimeMillis() + extension).getPath();
    }
}
