package com.soltabex.iranshao.rest.database;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by its name.
 */
public final class Db {

    private Db() {
    }

    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }
}
