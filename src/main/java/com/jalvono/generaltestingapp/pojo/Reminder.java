/*
 * Mutable bean that Gson writes to and reads from JSON. The five @Expose fields make up the stored
 * JSON. dbID has no @Expose, so a Gson that requires Expose leaves it out. After reading, dbID has
 * to be set from the row id, because it cannot come back from the JSON.
 */
package com.jalvono.generaltestingapp.pojo;

import com.google.gson.annotations.Expose;

/**
 * A daily reminder, stored as JSON. time is "HH:mm"; hour and minute are the picked values as
 * text ("9", "5"). notificationId is the alarm's request code and the row's type id; dbID is
 * the database row id, set after loading.
 */
public class Reminder {
    @Expose
    String title;
    @Expose
    String time;
    @Expose
    String hour;
    @Expose
    String minute;
    @Expose
    int notificationId;
    /**
     * Stays 0 until setDbID is called. SQLite AUTOINCREMENT ids start at 1, so 0 means no row id
     * has been set yet.
     */
    int dbID;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getDbID() {
        return dbID;
    }

    public void setDbID(int dbID) {
        this.dbID = dbID;
    }
}
