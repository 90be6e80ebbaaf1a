/*
 * Tests the daily reminder screens through TestActivity: list, add, edit, delete and the on/off
 * switch. Each change is checked on three sides: the rows shown, the rows in the screen's database
 * helper and the alarms in Robolectric's AlarmManager shadow. Reminders are usually added by
 * setting the title and calling onTimeSet directly. Alarms are matched to reminders by their
 * PendingIntent request code, which must equal the reminder's notification id. The last test fires
 * an alarm and checks the notification it posts.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.pojo.Reminder;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily reminders, reached as the app reaches them: the toolbar bell or TestActivity.openSettings,
 * the toolbar '+' (ff_bell2) for a new one, a row for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Text of the list's empty view, newline included.
     */
    private static final String EMPTY = "ADD REMINDER\nUSING + SIGN";
    private TestActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(TestActivity.class);
        // Runs pending start-up work before any test clicks.
        idle();
    }

    @Test
    public void bellShowsEmptyListAndAddRefusesMissingTitleTimeAndTakenTime() {
        click(activity.findViewById(R.id.ff_bell));
        assertEmptyMessage();
        AddReminder add = openAdd();
        // The title is checked before the time, so an empty form reports the title.
        click(add.btnAdd);
        assertEquals("please enter title", ShadowToast.getTextOfLatestToast());
        add.edtTitle.setText("Walk");
        click(add.btnAdd);
        assertEquals("please enter time", ShadowToast.getTextOfLatestToast());
        add("Walk", 7, 5);
        add = openAdd();
        add.edtTitle.setText("Run");
        // Same time as Walk, so the add is refused even under another title.
        add.onTimeSet(null, 7, 5, 0);
        click(add.btnAdd);
        assertEquals("Time is already scheduled", ShadowToast.getTextOfLatestToast());
        // Back to the list without adding, so only Walk remains.
        activity.onBackPressed();
        idle();
        assertStored("Walk");
    }

    @Test
    public void addTakesPickedTimeSchedulesDailyAlarmStoresRowAndListsIt() {
        activity.openSettings();
        idle();
        AddReminder add = openAdd();
        add.edtTitle.setText("Breathe");
        click(add.edtTime);
        // The time field opens the picker as a framework fragment tagged tdp, so it is looked up
        // with getFragmentManager, not the support manager.
        TimePickerDialog picker = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("tdp");
        View dialog = picker.getDialog().getWindow().getDecorView();
        ((RadialPickerLayout) dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(19, 5));
        click(dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals("19:05", add.edtTime.getText().toString());
        click(add.btnAdd);

        assertEquals("REMINDER SET SUCESSFULLY", ShadowToast.getTextOfLatestToast());
        assertDaily(alarms().get(0), 19, 5);
        assertStored("Breathe");
        // The list shows 12-hour time: 19:05 becomes 07:05 PM.
        assertEquals("07:05 PM", ((TextView) row(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void firstAlarmIsTomorrowOncePassedTodayOtherwise() {
        activity.openSettings();
        idle();
        // Ten minutes either side of now. assertDaily requires each first trigger within the next
        // day at that hour and minute, so the passed time must fall tomorrow and the coming one
        // today.
        Calendar passed = Calendar.getInstance();
        passed.add(Calendar.MINUTE, -10);
        Calendar coming = Calendar.getInstance();
        coming.add(Calendar.MINUTE, 10);
        add("Passed", passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE));
        add("Coming", coming.get(Calendar.HOUR_OF_DAY), coming.get(Calendar.MINUTE));
        assertDaily(alarm(list().getList().get(0)), passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE));
        assertDaily(alarm(list().getList().get(1)), coming.get(Calendar.HOUR_OF_DAY), coming.get(Calendar.MINUTE));
    }

    @Test
    public void editIsPrefilledRefusesAnothersTimeAndSaveReschedules() {
        activity.openSettings();
        idle();
        add("Walk", 6, 0);
        add("Run", 7, 0);
        // Kept to show that saving an edit gives a new notification id.
        int oldId = list().getList().get(0).getNotificationId();
        click(row(0));
        EditReminder edit = (EditReminder) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Walk", edit.edtTitle.getText().toString());
        assertEquals("06:00", edit.edtTime.getText().toString());
        assertEquals("SAVE", edit.btnAdd.getText().toString());
        assertEquals(View.VISIBLE, edit.btnDelete.getVisibility());

        // 7:00 belongs to Run, so the edit is refused.
        edit.onTimeSet(null, 7, 0, 0);
        click(edit.btnAdd);
        assertEquals("Time is already scheduled", ShadowToast.getTextOfLatestToast());
        // The reminder's own time is accepted again.
        edit.onTimeSet(null, 6, 0, 0);
        edit.edtTitle.setText("Walk fast");
        click(edit.btnAdd);

        assertEquals("REMINDER EDITED SUCCESSFULLY", ShadowToast.getTextOfLatestToast());
        assertStored("Run", "Walk fast");
        // After the edit, Walk fast is listed after Run, at index 1.
        Reminder edited = list().getList().get(1);
        assertTrue(edited.getNotificationId() != oldId);
        assertDaily(alarm(edited), 6, 0);
    }

    @Test
    public void editDeleteIconSwipeAndSwipeLayoutDeleteAndEmptiedListShowsMessage() {
        activity.openSettings();
        idle();
        add("A", 6, 0);
        add("B", 7, 0);
        add("C", 8, 0);
        add("D", 9, 0);
        click(row(3));
        click(((EditReminder) activity.getSupportFragmentManager().findFragmentById(R.id.container)).btnDelete);
        answer(R.id.buttonYes);
        // The extra 600 ms lets delayed work from the delete run before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertStored("A", "B", "C");

        // The row's delete icon asks first, and NO keeps all three.
        click(row(0).findViewById(R.id.img_del2));
        answer(R.id.buttonNo);
        assertStored("A", "B", "C");
        click(row(0).findViewById(R.id.img_del2));
        answer(R.id.buttonYes);
        assertStored("B", "C");

        RecyclerView rv = list().myRecyclerView;
        // Swipes from near the right edge of row 0 to x 0 in ten MOVE events 10 ms apart.
        float y = row(0).getTop() + row(0).getHeight() / 2f, x = rv.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // 2 s of virtual time lets the swipe settle before its confirm dialog is answered.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        answer(R.id.buttonYes);
        assertStored("C");

        // ll_delete deletes without a dialog; with C gone, the empty message returns.
        click(row(0).findViewById(R.id.ll_delete));
        assertStored();
        assertEmptyMessage();
    }

    @Test
    public void switchCancelsAndRearmsTheAlarm() {
        activity.openSettings();
        idle();
        add("Walk", 6, 30);
        View toggle = row(0).findViewById(R.id.cswitch);
        // The first click switches the reminder off and cancels its alarm; the second arms it
        // again.
        click(toggle);
        assertEquals("Alarm deactivated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms().size());
        click(toggle);
        assertEquals("Alarm Activited successfully", ShadowToast.getTextOfLatestToast());
        assertStored("Walk");
        assertDaily(alarms().get(0), 6, 30);

        // A row switched off and then bound to another reminder, as scrolling does, arms nothing.
        add("Read", 7, 0);
        // Switching Walk off leaves only Read's alarm; the rebind below must keep that count at
        // one and show no toast.
        click(row(0).findViewById(R.id.cswitch));
        int toasts = ShadowToast.shownToastCount();
        RecyclerView rv = list().myRecyclerView;
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(rv.getChildViewHolder(row(0)), 1);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, alarms().size());
    }

    @Test
    public void alarmBroadcastPostsReminderNotificationOpeningTestActivity() {
        activity.openSettings();
        idle();
        add("Drink water", 8, 0);
        int id = list().getList().get(0).getNotificationId();
        // fireAlarm sends the alarm's broadcast, and the idle lets the receiver post the
        // notification.
        alarmManager().fireAlarm(alarms().get(0));
        idle();

        // The notification is looked up by the reminder's notification id.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertEquals("REMINDER", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Drink water", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent may save several intents, and the last one is the screen that opens.
        assertEquals(TestActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets ButterKnife's click debouncer and the fragment transactions run. */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private AddReminderListChild list() {
        return (AddReminderListChild) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View row(int position) {
        // Counts attached child views, which match adapter positions only while the list is not
        // scrolled.
        return list().myRecyclerView.getChildAt(position);
    }

    private AddReminder openAdd() {
        // ff_bell2 puts an AddReminder screen in the container.
        click(activity.findViewById(R.id.ff_bell2));
        return (AddReminder) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Adds through the screen; the time comes as the picker hands it over. */
    private void add(String title, int hour, int minute) {
        AddReminder add = openAdd();
        add.edtTitle.setText(title);
        add.onTimeSet(null, hour, minute, 0);
        click(add.btnAdd);
    }

    private void answer(int button) {
        // Fails unless the delete confirm dialog is showing with its question.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to delete this reminder?", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(button));
    }

    private void assertEmptyMessage() {
        TextView empty = (TextView) list().getView().findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(EMPTY, empty.getText().toString());
    }

    /** The list shows these titles, and each has its database row and its armed alarm. */
    private void assertStored(String... titles) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list().myRecyclerView.getChildCount(); i++) {
            shown.add(((TextView) row(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList(titles), shown);
        // getAllData by class name counts every stored Reminder row.
        assertEquals(titles.length, list().getDbHelper().getAllData(Reminder.class.getName()).size());
        assertEquals(titles.length, alarms().size());
        for (Reminder reminder : list().getList()) {
            // alarm() throws if any listed reminder has no alarm carrying its id.
            alarm(reminder);
        }
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private List<ScheduledAlarm> alarms() {
        return alarmManager().getScheduledAlarms();
    }

    private ScheduledAlarm alarm(Reminder reminder) {
        for (ScheduledAlarm alarm : alarms()) {
            // The request code is the reminder's notification id, which is what tells alarms
            // apart.
            if (shadowOf(alarm.operation).getRequestCode() == reminder.getNotificationId()) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + reminder.getTitle());
    }

    /** A daily RTC_WAKEUP alarm at the next hour:minute whose broadcast carries its NOTIFICATION_ID. */
    private void assertDaily(ScheduledAlarm alarm, int hour, int minute) {
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        long now = System.currentTimeMillis();
        // The first trigger lies between 1 s before now and one day ahead, so it is the next
        // occurrence and never one a day later.
        assertTrue(alarm.getTriggerAtMs() > now - 1000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Local hour and minute must match, e.g. 19 and 5 for 19:05.
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyBroadcastReceiver.class.getName(), broadcast.getComponent().getClassName());
        // The broadcast carries the same id under NOTIFICATION_ID (-1 if absent), so the receiver
        // can post under it.
        assertEquals(shadowOf(alarm.operation).getRequestCode(), broadcast.getIntExtra("NOTIFICATION_ID", -1));
    }
}
