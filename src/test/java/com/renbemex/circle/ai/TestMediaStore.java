/*
 * Serves media rows from an in-memory list through the ContentProvider interface. insert gives
 * each row the next 1-based id and records a file path, either the caller's _data or a file under
 * the external files dir, plus that file's size. query lists rows newest first: either the one row
 * whose id ends the uri, or every row whose mime type matches the uri path's video or image kind.
 * openFile opens a row's file by id. No method here removes rows, so id n always sits at list
 * index n - 1; getType, update and delete do nothing.
 */
package com.renbemex.circle.ai;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for tests: rows kept in memory, each row's file under a temp dir. */
public class TestMediaStore extends ContentProvider {
    /**
     * Row arrays follow this order: index 2 holds the size, 3 the file path and 6 the mime type,
     * and query reads them by these indices.
     */
    static final String[] COLUMNS = {"_id", "_display_name", "_size", "_data", "date_modified", "duration", "mime_type"};
    final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues v) {
        // Ids follow list size, so the third insert gets id 3 and is stored at index 2, which
        // openFile relies on.
        long id = rows.size() + 1;
        String name = v.getAsString("_display_name");
        // The default path is "media/<id>_<name>", e.g. "media/3_a.jpg", and mkdirs makes sure its
        // folder exists.
        File file = new File(getContext().getExternalFilesDir(null), "media/" + id + "_" + name);
        file.getParentFile().mkdirs();
        String data = v.containsKey("_data") ? v.getAsString("_data") : file.getAbsolutePath();
        // date_modified is set to the id, so later inserts count as newer; duration and mime_type
        // stay null when not given.
        rows.add(new Object[] {id, name, new File(data).length(), data, id, v.getAsLong("duration"), v.getAsString("mime_type")});
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        // A numeric last segment asks for one row; otherwise id is -1 and the rows are listed by
        // kind.
        long id = uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        // Walking backwards returns the newest insert first.
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] row = rows.get(i);
            if (id != -1 && (long) row[0] != id) continue;
            // A row with no mime type becomes the string "null" here, so it never matches either
            // kind.
            if (id == -1 && !String.valueOf(row[6]).startsWith(uri.getPath().contains("video") ? "video" : "image")) continue;
            MatrixCursor.RowBuilder b = c.newRow();
            // The size is read from the file again at query time, so bytes written after insert
            // are counted; columns outside the projection are ignored by the cursor.
            for (int k = 0; k < COLUMNS.length; k++) b.add(COLUMNS[k], k == 2 ? new File((String) row[3]).length() : row[k]);
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id becomes a list index, so an id with no row throws instead of returning a file.
        File file = new File((String) rows.get((int) ContentUris.parseId(uri) - 1)[3]);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
