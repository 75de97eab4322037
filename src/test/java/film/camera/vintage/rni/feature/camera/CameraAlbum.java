/*
 * A fake MediaStore provider for Robolectric tests: it records each insert as an Item with its own
 * temp file, so a test can read back what the app saved. insert gives ids 1, 2, 3… in list order
 * and stamps DATE_ADDED. update and openFile find an item by its exact uri. query keeps the items
 * that lie under the queried collection and inside the album named by args[0]. Items stay in
 * insertion order in the public list, which last() reads. delete reports zero rows and getType
 * returns null.
 */
package film.camera.vintage.rni.feature.camera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A MediaStore for the camera's tests: rows that the app inserts, each with a real file. */
public final class CameraAlbum extends ContentProvider {
    /** One item: its uri, the values it was inserted and updated with, and its file. */
    public static final class Item {
        public final Uri uri;
        public final ContentValues values;
        public final File file;

        Item(Uri uri, ContentValues values, File file) {
            this.uri = uri;
            this.values = values;
            this.file = file;
        }
    }

    public final List<Item> items = new ArrayList<>();

    public static CameraAlbum install() {
        // Registering under MediaStore.AUTHORITY sends the app's media resolver calls to this
        // instance, so it must be installed before the app saves anything.
        return Robolectric.setupContentProvider(CameraAlbum.class, MediaStore.AUTHORITY);
    }

    public Item last() {
        // Throws IndexOutOfBoundsException when nothing has been inserted yet.
        return items.get(items.size() - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            // The id is taken before the add, so the first insert gets /1 and the second /2.
            // Copying the values keeps later changes to the caller's object out of the item. A
            // failure to create the file is rethrown unchecked.
            Item item = new Item(ContentUris.withAppendedId(uri, items.size() + 1), new ContentValues(values), File.createTempFile("album", null));
            // The value is the item's index added to a fixed base, so items inserted later get
            // larger DATE_ADDED values, stored as strings.
            item.values.put(MediaStore.MediaColumns.DATE_ADDED, String.valueOf(1_700_000_000L + items.size()));
            items.add(item);
            return item.uri;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Item find(Uri uri) {
        // Matching uses Uri equality, so an unknown uri throws instead of returning null.
        for (Item item : items) if (item.uri.equals(uri)) return item;
        throw new IllegalArgumentException("no item " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // putAll merges, so an update of is_pending from 1 to 0 keeps relative_path and the other
        // columns. The count is 1 whatever the selection.
        find(uri).values.putAll(values);
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // parseMode turns the mode string, such as "r" or "rw", into the open flags for the
            // item's temp file.
            return ParcelFileDescriptor.open(find(uri).file, ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items of the collection that the uri names, in the "FilmCamera" album (DCIM/FilmCamera). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Columns follow the caller's projection order, and each row matches it one to one.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Item item : items) {
            // The trailing "/" keeps item …/media/12 out of collection …/media/1, while
            // …/images/media/3 still matches …/images/media.
            boolean inCollection = item.uri.toString().startsWith(uri.toString() + "/");
            // Padding the path with "/" and looking for "/"+args[0]+"/" matches a whole segment:
            // "DCIM/FilmCamera" becomes "DCIM/FilmCamera/", which contains "/FilmCamera/". The
            // selection text is ignored, and args[0] must be given.
            boolean inAlbum = (item.values.getAsString("relative_path") + "/").contains("/" + args[0] + "/");
            if (!inCollection || !inAlbum) continue;
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // _ID comes from the uri's last segment. Every other column is read from the
                // stored values and is null when that key was never put.
                row[i] = projection[i].equals(MediaStore.MediaColumns._ID) ? ContentUris.parseId(item.uri) : item.values.get(projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
