/*
 * SQLite store shared as a Dagger singleton. It has one table in which each row holds free text
 * plus a type and a type id used to select it. Writes go through getWritableDatabase and reads
 * through getReadableDatabase. Both open the database on first use, and onCreate builds the table
 * then. getAllData copies rows into CustomDBData objects and closes its cursor. getDataByTypeId
 * instead returns the open cursor to the caller.
 */
package com.jalvono.generalsqlite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One table of text rows, each tagged with a type (e.g. a class name) and a type id chosen by the
 * caller.
 */
@Singleton
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "general.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file. Raising it makes
     * the helper call onUpgrade on existing databases.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "custom_data";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_DATA = "data";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_TYPE_ID = "type_id";

    @Inject
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only ever grow. type_id is stored and compared as TEXT, so "7" and
        // "07" count as different ids.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA + " TEXT, " + COLUMN_TYPE + " TEXT, " + COLUMN_TYPE_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, or -1 on failure.
     */
    public long insert(String data, String type, String typeId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DATA, data);
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_TYPE_ID, typeId);
        // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and the
        // caller gets that value unchanged.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Every row of the type, oldest first.
     */
    public List<CustomDBData> getAllData(String type) {
        List<CustomDBData> list = new ArrayList<>();
        // Asks only for id and data, in that order, which is what getInt(0) and getString(1) rely
        // on. Sorting by id gives insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_ID, COLUMN_DATA},
                COLUMN_TYPE + " = ?", new String[]{type}, null, null, COLUMN_ID);
        try {
            while (cursor.moveToNext()) {
                list.add(new CustomDBData(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws. An unknown type
            // gives an empty list, not null.
            cursor.close();
        }
        return list;
    }

    /**
     * The caller reads the "data" column and closes the cursor.
     */
    public Cursor getDataByTypeId(String type, String typeId) {
        // Passing null as the column list returns every column in table order, so the caller
        // should find the data column by name.
        return getReadableDatabase().query(TABLE, null,
                COLUMN_TYPE + " = ? AND " + COLUMN_TYPE_ID + " = ?", new String[]{type, typeId},
                null, null, COLUMN_ID);
    }

    /**
     * Returns the number of rows removed (0 or 1).
     */
    public int delete(long id) {
        // The id is bound as a string argument. Deleting an id that has no row returns 0 and
        // changes nothing.
        return getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }
}
