/*
 * Diary entry serialised by Gson. Only the @Expose fields are written when the Gson requires
 * Expose. The date is fixed at construction; only the message can be changed afterwards.
 */
package com.jalvono.generaltestingapp.pojo;

import com.google.gson.annotations.Expose;

/**
 * One diary day: the date as milliseconds at the start of that day, and the note written for it.
 */
public class CalenderReminder {
    @Expose
    long date;
    @Expose
    String msg;

    public CalenderReminder(long date, String msg) {
        this.date = date;
        this.msg = msg;
    }

    public long getDate() {
        return date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
