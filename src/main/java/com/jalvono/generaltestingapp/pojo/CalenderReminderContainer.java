/*
 * Gson model wrapping the CalenderReminder list stored under the JSON key "cal".
 */
package com.jalvono.generaltestingapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CalenderReminderContainer {

    /**
     * Starts as an empty list, so JSON without "cal" still yields a non-null list.
     */
    @SerializedName("cal")
    @Expose
    List<CalenderReminder> reminders = new ArrayList<>();

    public List<CalenderReminder> getReminders() {
        return reminders;
    }

    public void setReminders(List<CalenderReminder> reminders) {
        this.reminders = reminders;
    }


}
