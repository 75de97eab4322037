package exif;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the EXIF block of a JPEG stream and keeps the first directory's entries that it knows by
 * name. A stream that is not a JPEG, has no EXIF block or is cut short gives no entries, as the
 * platform's reader does.
 */
public final class ExifReader {
    private static final int TAG_ORIENTATION = 0x0112;

    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final Map<String, ExifEntry> entries = new HashMap<>();

    public ExifReader(InputStream in) {
        try {
            DataInputStream data = new DataInputStream(new BufferedInputStream(in));
            if (data.readUnsignedShort() != 0xFFD8) {
                return;
            }
            while (true) {
                int marker = data.readUnsignedShort();
                // Start of scan or end of image: the headers are over.
                if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA || marker == 0xFFD9) {
                    return;
                }
                byte[] segment = new byte[data.readUnsignedShort() - 2];
                data.readFully(segment);
                if (marker == 0xFFE1 && segment.length > 14 && segment[0] == 'E' && segment[1] == 'x'
                        && segment[2] == 'i' && segment[3] == 'f' && segment[4] == 0 && segment[5] == 0) {
                    readTiff(ByteBuffer.wrap(segment, 6, segment.length - 6).slice());
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // Unreadable or malformed: the entries read so far stay.
        }
    }

    private void readTiff(ByteBuffer tiff) {
        byteOrder = tiff.getShort(0) == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        tiff.order(byteOrder);
        int directory = tiff.getInt(4);
        int count = tiff.getShort(directory) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int entry = directory + 2 + 12 * i;
            if ((tiff.getShort(entry) & 0xFFFF) == TAG_ORIENTATION) {
                // Values of up to four bytes stand in the entry itself.
                byte[] value = Arrays.copyOfRange(tiff.array(), tiff.arrayOffset() + entry + 8, tiff.arrayOffset() + entry + 12);
                entries.put("Orientation", new ExifEntry(tiff.getShort(entry + 2) & 0xFFFF, tiff.getInt(entry + 4), value));
            }
        }
    }

    /** The entry of the given tag name, or null when the image has none. */
    public ExifEntry getAttributeEntry(String tag) {
        return entries.get(tag);
    }
}
