/*
 * Edits one existing reminder: it shows the title and time, lets the user pick a new time, and
 * then either saves the reminder as a fresh daily alarm or deletes it. setmReminder and
 * setReminders must be called before the view is created, because onActivityCreated reads the
 * reminder and saving scans the list. Saving cancels the old alarm and database row, schedules a
 * repeating broadcast under a new random notification id, stores the new reminder as JSON and
 * posts it on the bus. Deleting removes the reminder from the shared list, cancels its alarm and
 * row, and posts a DeleteEvent after a delay.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generalsqlite.db.DBHelper;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.Reminder;
import com.app.general.General;
import com.app.general.general.AbstractFragment;
import com.app.general.views.CustomEditView;
import com.app.general.views.CustomTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.RandomUtils;

public class EditReminder extends AbstractFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @Bind(R.id.edt_title_abc)
    CustomEditView edtTitle;
    @Bind(R.id.ll_desc)
    LinearLayout llDesc;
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
    @Bind(R.id.rl_abc)
    LinearLayout rlAbc;

    Reminder mReminder;
    List<Reminder> mReminders;
    /**
     * Set from mBaseActivity in onActivityCreated; removeAlaram depends on it and cannot run
     * before that.
     */
    private Context mContext;

    public void setmReminder(Reminder mReminder) {
        this.mReminder = mReminder;
    }

    public List<Reminder> getReminders() {
        return mReminders;
    }

    public void setReminders(List<Reminder> mReminders) {
        this.mReminders = mReminders;
    }

    @Override
    public void onPermissionResult(boolean isPermissionGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.add_reminder, container, false);
        // Fills the @Bind fields from this layout; onDestroyView unbinds them.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any touch on the root layout hides the keyboard and is consumed by returning true.
        rlAbc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyBoard(view);
                return true;
            }
        });
        mContext = (Context) mBaseActivity;
        btnDelete.setVisibility(View.VISIBLE);
        edtTitle.setText(mReminder.getTitle());
        String dateTime = mReminder.getTime();
        String hour = "";
        String min = "";
        // Stored time is "HH:mm" or "H:mm"
        if(dateTime.length()==5) {
            // For example "07:05" gives "07" and "05", parsed to 7 and 5; "7:05", length 4, takes
            // the shorter branch to the same values.
            hour = dateTime.substring(0, 2);
            min = dateTime.substring(3);
        }else {
            hour = dateTime.substring(0, 1);
            min = dateTime.substring(2);
        }
        DebugLog.e(hour);
        DebugLog.e(min);
        // A non-numeric part throws, is printed, and leaves hourOfDay and minute at their previous
        // values, which are zero on a fresh fragment.
        try {
            hourOfDay = Integer.parseInt(hour);
            minute = Integer.parseInt(min);
        }catch (Exception e){
            e.printStackTrace();
        }
        edtTime.setText(dateTime);
        btnAdd.setText("SAVE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date =dayOfMonth +"/"+(monthOfYear+1)+"/" + year;
    }

    @OnClick({R.id.ll_time, R.id.btn_add, R.id.btn_delete,R.id.edt_time})
    public void onClick(View view) {
        hideKeyBoard(view);
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.ll_time:
            case R.id.edt_time:
                // The picker opens at 11:12:13 in 12-hour mode unless the stored time, full hours
                // included, is preset below.
                TimePickerDialog mDialog = TimePickerDialog.newInstance(this,11,12,13,false);
                if(!edtTime.getText().toString().equals(""))
                    mDialog.setStartTime(hourOfDay,minute);
                mDialog.show(getActivity().getFragmentManager(),"tdp");
                break;
            case R.id.btn_add:
                // Another reminder at the picked hour and minute; the edited one may keep its own.
                for(Reminder mReminder1 : getReminders()) {
                    // Hour and minute are compared as unpadded decimal strings, the form used when
                    // saving, e.g. 7 and 5 become "7" and "5"; the edited reminder is skipped only
                    // when the list holds that same object.
                    if(mReminder1 != mReminder && mReminder1.getHour().equals(hourOfDay+"") && mReminder1.getMinute().equals(minute+"")) {
                        showError("Time is already scheduled");
                        return;
                    }
                }
                if(edtTitle.getText().toString().equals("")) {
                    showError("please enter title");
                }else if(edtTime.getText().toString().equals("")) {
                    showError("please enter time");
                }else {
                    // Editing replaces the reminder: its old alarm is cancelled and its database
                    // row deleted before the new one is built.
                    removeAlaram(mReminder,true);
                    Intent intent = new Intent(getContext(), MyBroadcastReceiver.class);
                    // RandomUtils.nextInt excludes the upper bound, giving 10000 to 99999. This id
                    // serves as the PendingIntent request code, the notification id extra and the
                    // database key, so each saved reminder gets its own alarm.
                    int notificationId = RandomUtils.nextInt(10000,100000);
                    Reminder mNewReminder = new Reminder();
                    mNewReminder.setTitle(edtTitle.getText().toString());
                    mNewReminder.setTime(edtTime.getText().toString());
                    mNewReminder.setHour(hourOfDay+"");
                    mNewReminder.setMinute(minute+"");
                    mNewReminder.setNotificationId(notificationId);
                    intent.putExtra(MyBroadcastReceiver.NOTIFICATION_ID, notificationId);
                    // FLAG_UPDATE_CURRENT puts this intent's extras into an existing matching
                    // PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    Calendar mCalender = Calendar.getInstance();
                    mCalender.set(Calendar.HOUR_OF_DAY,hourOfDay);
                    mCalender.set(Calendar.MINUTE,minute);
                    // Only hour and minute are set, so seconds and milliseconds come from the
                    // current moment; picking 08:30 when it is 09:00 yields a time before now.
                    long startUpTime =mCalender.getTimeInMillis();
                    // Time already passed today: start tomorrow
                    if (System.currentTimeMillis()> startUpTime) {
                        startUpTime += AlarmManager.INTERVAL_DAY;
                    }
                    // A wall-clock alarm that wakes the device and repeats every 24 hours.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startUpTime, AlarmManager.INTERVAL_DAY, pendingIntent);
                    // Stores the reminder JSON together with the class name and the notification
                    // id as text.
                    getDbHelper().insert(masterGson.toJsonString(mNewReminder),Reminder.class.getName(),notificationId+"");
                    showError("REMINDER EDITED SUCCESSFULLY");
                    getActivity().onBackPressed();
                    // Bus listeners receive the new reminder after the back navigation has been
                    // requested.
                    mBus.post(mNewReminder);
                }
                break;
            // Deletion runs only after the user confirms; NO does nothing.
            case R.id.btn_delete:
                AlertUtils.showConfirmationDialog(getActivity(), "Mind Skill", "Are you sure you want to delete this reminder?", "YES", "NO", new AlertUtils.AlertUtilsNegativeListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        rundelete();
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                }, false);
                break;
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
        }
    }

    private void rundelete() {
        // Removes the reminder from the same list object given to setReminders, so the caller
        // holding that list sees the removal.
        getReminders().remove(mReminder);
        removeAlaram(mReminder,true);
        Toast.makeText(mBaseActivity,"REMINDER DELETE SUCCESSFULLY",Toast.LENGTH_SHORT).show();
        getActivity().onBackPressed();
        // DeleteEvent goes out 500 ms later on this thread's looper, after the back navigation has
        // been requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBus.post(new DeleteEvent());
            }
        }, 500);
    }

    /**
     * Cancelling works because PendingIntent matching ignores extras, so an intent to the same
     * receiver with the reminder's notification id as request code matches the alarm scheduled on
     * save. With deleteFromDb false only the alarm is cancelled; with true the row with the
     * reminder's database id is deleted too.
     */
    public  void removeAlaram(Reminder reminder,boolean deleteFromDb) {
        Intent intent = new Intent(mContext, MyBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, reminder.getNotificationId(), intent, 0);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        if(deleteFromDb) {
            DBHelper mDbHelper = General.getInstance().getInjector().provideMeDataBase();
            mDbHelper.delete(reminder.getDbID());
        }
    }

    /**
     * The picked time is shared by onTimeSet, the picker's preset and the save step; the fields
     * start at zero.
     */
    int hourOfDay,minute,second;
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String time = hourOfDay + ":" + minute;
        String hour = hourOfDay +"";
        if(hourOfDay<10)
            hour = "0"+hourOfDay;
        String min = minute +"";
        if(minute<10)
            min = "0"+minute;
        // Zero-padded to "HH:mm", so 7 and 5 give "07:05", the five-character form that
        // onActivityCreated splits at fixed positions.
        String fullTimeString = hour+":"+min;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.second = second;
        edtTime.setText(fullTimeString);
    }
}
