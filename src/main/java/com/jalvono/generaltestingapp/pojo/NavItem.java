/*
 * Immutable drawer row. The icon is only stored as a resource id; turning it into a drawable is
 * left to whatever draws the row.
 */
package com.jalvono.generaltestingapp.pojo;

/**
 * A navigation drawer row: its text and a drawable resource id for its icon.
 */
public class NavItem {
    private final String title;
    private final int icon;

    public NavItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
