/*
 * Stands in for the media provider under the MediaStore authority, so code under test can insert
 * rows, write to them through file descriptors, update them and delete them, while the test reads
 * the results from the public lists. Ids are 1-based positions. insert appends to rows and files
 * together and returns the collection uri with rows.size() as its id. openFile and update turn
 * that id back into a list index. Setting refuse makes insert return null and record nothing.
 */
package film.camera.vintage.rni.feature.editor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A MediaStore for tests: each inserted row keeps its values and a file of its own. */
public final class MediaRows extends ContentProvider {
    /**
     * rows and files grow together: index i in both lists belongs to the row with id i + 1.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<File> files = new ArrayList<>();
    /**
     * delete only records the uri, and rows and files keep their entries, so ids already issued
     * stay valid.
     */
    public final List<Uri> deleted = new ArrayList<>();
    public boolean refuse;

    public static MediaRows install() {
        return Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /**
     * Id 3 gives index 2. An id that insert never issued makes the later list get throw
     * IndexOutOfBoundsException.
     */
    private int index(Uri uri) {
        return (int) ContentUris.parseId(uri) - 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Checked before the temp file is made, so a refused insert leaves both lists unchanged.
        if (refuse) return null;
        try {
            // The file is added before the row, so a failed createTempFile adds nothing to rows.
            // The exception is rethrown unchecked because insert cannot declare IOException.
            files.add(File.createTempFile("row", null));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Stored as a copy, so later changes to the caller's values do not alter the recorded row.
        rows.add(new ContentValues(values));
        // The first insert into a collection uri returns that uri with /1 appended, the second
        // with /2.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file always exists because insert created it. The mode string is converted to
        // ParcelFileDescriptor flags.
        return ParcelFileDescriptor.open(files.get(index(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Merges into the stored row, and keys already present are overwritten. One row is
        // reported whatever the selection.
        rows.get(index(uri)).putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        deleted.add(uri);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
