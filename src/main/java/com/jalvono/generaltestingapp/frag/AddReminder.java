/*
 * Fragment screen for creating a reminder: the user types a title, picks a time of day in a
 * time-picker dialog, and taps add. onTimeSet keeps the picked hour and minute in fields and shows
 * them as zero-padded HH:mm. onClick then rejects a time already held by one of the reminders
 * given through setReminders and checks that title and time are filled. It schedules a daily
 * repeating RTC_WAKEUP alarm that broadcasts to MyBroadcastReceiver, saves the reminder as JSON
 * under a random notification id, closes the screen and posts the reminder on the event bus.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.Reminder;
import com.app.general.general.AbstractFragment;
import com.app.general.views.CustomEditView;
import com.app.general.views.CustomTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.RandomUtils;

public class AddReminder extends AbstractFragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener

{

    /**
     * Reminders already scheduled, supplied by the caller. It must be set before the add button is
     * tapped, because onClick iterates it directly.
     */
    List<Reminder> mReminders;

    public List<Reminder> getReminders() {
        return mReminders;
    }

    public void setReminders(List<Reminder> mReminders) {
        this.mReminders = mReminders;
    }

    @Bind(R.id.edt_title_abc)
    CustomEditView edtTitle;
    @Bind(R.id.ll_desc)
    LinearLayout llDesc;
    @Bind(R.id.rl_abc)
    LinearLayout rlAbc;
    @Bind(R.id.edt_time)
    CustomTextView edtTime;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.btn_add)
    CustomTextView btnAdd;
    @Bind(R.id.btn_delete)
    CustomTextView btnDelete;

    @Override
    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.add_reminder, container, false);
        // Must run before the view is returned, so that rlAbc is set by the time onActivityCreated
        // adds its touch listener.
        ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onPermissionResult(boolean isGranted) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view hierarchy is gone; the fragment object can
        // outlive its view.
        ButterKnife.unbind(this);
    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rlAbc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the background hides the keyboard. Returning true consumes the touch so
                // it goes no further.
                hideKeyBoard(v);
                return true;
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
    }

    /**
     * Last time picked in onTimeSet. All three are 0 until a time is chosen, and onClick reads
     * hourOfDay to decide whether to preset the picker.
     */
    int hourOfDay;
    int minute;
    int second;

    @OnClick({R.id.edt_time, R.id.ll_time, R.id.btn_add, R.id.btn_delete})
    public void onClick(View v) {
        // Runs for every bound click, so opening the picker or pressing add also closes the
        // keyboard.
        hideKeyBoard(v);
        Calendar now = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_add:
                // A reminder counts as already scheduled when its stored hour and minute are the
                // picked ones. This runs before the empty-field checks.
                for (Reminder mReminder : getReminders()) {
                    // Compares against strings built the same way as setHour and setMinute below.
                    // A pick of 8:05 matches only a stored "8" and "5", never the zero-padded
                    // "08:05" shown in the field.
                    if (mReminder.getHour().equals(hourOfDay + "") && mReminder.getMinute().equals(minute + "")) {
                        showError("Time is already scheduled");
                        return;
                    }
                }
                if (edtTitle.getText().toString().equals("")) {
                    showError("please enter title");
                    return;
                }
                // An empty time field means no time was ever picked; hourOfDay and minute would
                // still be 0.
                if (edtTime.getText().toString().equals("")) {
                    showError("please enter time");
                    return;
                }
                Intent broadcastIntent = new Intent(getContext(), MyBroadcastReceiver.class);

                // RandomUtils.nextInt excludes its upper bound, so the id falls in 10000..99999.
                // The same number serves as the PendingIntent request code, the intent extra and
                // the database key. Two reminders that draw the same id share one PendingIntent
                // under FLAG_UPDATE_CURRENT.
                int NOTIFICATION_ID = RandomUtils.nextInt(10000,100000);

                Reminder mReminder = new Reminder();
                mReminder.setTitle(edtTitle.getText().toString());
                mReminder.setTime(edtTime.getText().toString());
                mReminder.setHour(hourOfDay + "");
                mReminder.setMinute(minute + "");
                mReminder.setNotificationId(NOTIFICATION_ID);

                broadcastIntent.putExtra(MyBroadcastReceiver.NOTIFICATION_ID, NOTIFICATION_ID);

                final PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), NOTIFICATION_ID,
                        broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // Starts from the current moment, so its seconds and milliseconds carry into the
                // trigger time; only the hour and minute are replaced.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                long dateInMillis = calendar.getTimeInMillis();

                // A time already passed today moves one day ahead (INTERVAL_DAY = 86,400,000 ms).
                // Picking 08:00 at 09:30 first fires tomorrow at 08:00.
                if(System.currentTimeMillis() > dateInMillis)
                {
                    //setTime specified has passed
                    //change date to next day
                    dateInMillis += AlarmManager.INTERVAL_DAY;
                }

                // The first alarm fires at dateInMillis, then every 24 hours, and each one wakes
                // the device.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dateInMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
                // The record is stored under the Reminder class name with the notification id as
                // key. AddReminderListChild.callWs reads records back by that same class name.
                getDbHelper().insert(masterGson.toJsonString(mReminder), Reminder.class.getName(), NOTIFICATION_ID+"");
                showError("REMINDER SET SUCESSFULLY");
                getActivity().onBackPressed();
                mBus.post(mReminder);
                break;
            case R.id.ll_time:
            case R.id.edt_time:
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        this,
                        11,
                        12,
                        13,
                        false
                );
                // The picker opens at 11:12:13 in 12-hour mode unless a time was already picked. A
                // picked hour of 0, midnight through 00:59, counts as none and falls back to that
                // default.
                if (hourOfDay != 0)
                    tpd.setStartTime(hourOfDay, minute);
                tpd.show(getActivity().getFragmentManager(), "tdp");
                break;
        }
    }

    /**
     * Pads each part to two digits for display: 9 and 5 become "09:05", while 14 and 30 stay
     * "14:30". The raw ints, not the padded text, go into the fields used for the alarm and the
     * duplicate check.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String time = hourOfDay + ":" + minute;
        String hour = hourOfDay + "";
        if (hourOfDay < 10)
            hour = "0" + hourOfDay;
        String min = minute + "";
        if (minute < 10)
            min = "0" + minute;
        time = hour + ":" + min;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.second = second;
        edtTime.setText(time);
    }
}
