/*
 * Stand-in for the content providers of the music app (authority
 * com.branefen.providers.ddmusic.SONG_PLAY_ENTITY) and the radio app (com.branefen.ddradio.share),
 * which can't be had here. Install one instance per authority.
 */
package com.branefen.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one row per table (the URI's last path segment) in memory. insert and update replace that
 * row and notify the table's URI.
 */
public class StubProvider extends ContentProvider {

    private final Map<String, ContentValues> rows = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        ContentValues row = rows.get(uri.getLastPathSegment());
        String[] columns = projection;
        if (columns == null) {
            columns = row == null ? new String[0] : row.keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        if (row != null) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.put(uri.getLastPathSegment(), new ContentValues(values));
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        insert(uri, values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the library never deletes");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("the library never asks for a type");
    }
}
