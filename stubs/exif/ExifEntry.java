/* Stand-in for androidx.exifinterface's ExifInterface.ExifAttribute, named exif.ExifEntry in the
 * app: one attribute's value, here as the platform's reader decoded it. */
package exif;

import java.nio.ByteOrder;

public final class ExifEntry {
    public final String value;

    public ExifEntry(String value) {
        this.value = value;
    }

    /** The value as an int; a value that is not a whole number throws NumberFormatException. */
    public int getIntValue(ByteOrder byteOrder) {
        // byteOrder is ignored here.
        return Integer.parseInt(value);
    }
}
