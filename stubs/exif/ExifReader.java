/* Stand-in for androidx.exifinterface's ExifInterface (an Android archive), named exif.ExifReader
 * in the app, which reads its attribute entries and byte order directly. It hands on to the
 * platform's android.media.ExifInterface, which reads the same EXIF data and gives each value
 * already decoded. */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifReader {
    /** The platform decodes the values, so this order is only carried for the entries' reader. */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    /** The entry of the given tag, or null when the image has none. */
    public ExifEntry getAttributeEntry(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifEntry(value);
    }
}
