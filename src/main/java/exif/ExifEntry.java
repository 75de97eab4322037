package exif;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One EXIF directory entry: its TIFF format code, its component count and the bytes of its value.
 */
public final class ExifEntry {
    public final int format;
    public final int count;
    public final byte[] bytes;

    public ExifEntry(int format, int count, byte[] bytes) {
        this.format = format;
        this.count = count;
        this.bytes = bytes;
    }

    /**
     * The first component as an int, read in the block's byte order; a value that is not a whole
     * number (text, fractions) or has no component throws NumberFormatException.
     */
    public int getIntValue(ByteOrder byteOrder) {
        if (count < 1) {
            throw new NumberFormatException("No components");
        }
        ByteBuffer value = ByteBuffer.wrap(bytes).order(byteOrder);
        switch (format) {
            case 1:
                return value.get() & 0xFF;
            case 3:
                return value.getShort() & 0xFFFF;
            case 4:
            case 9:
                return value.getInt();
            case 6:
                return value.get();
            case 8:
                return value.getShort();
            default:
                throw new NumberFormatException("Format " + format + " is not an integer");
        }
    }
}
