package app.editor.panel;

import android.graphics.Bitmap;

/**
 * Takes the frame that the photo view read back after an export was asked for.
 */
public interface ExportListener {
    /**
     * frame is the picture the photo view read back for the export.
     */
    void onExport(Bitmap frame);
}
