/*
 * Immutable value for one row that DBHelper.getAllData reads: the row's autoincrement id and the
 * text from its data column.
 */
package com.jalvono.generalsqlite.db;

/**
 * One stored row: its database id and its data text.
 */
public class CustomDBData {

    private final int id;
    private final String data;

    public CustomDBData(int id, String data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
