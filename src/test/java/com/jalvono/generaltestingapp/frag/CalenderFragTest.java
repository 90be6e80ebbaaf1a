/*
 * Checks the diary calendar end to end through TestActivity. Reminders are seeded as JSON under
 * the Calender preference, virtues are opened with openVerture, and the calendar is reached
 * through the drawer's fourth row. Each test reads markers back from CompactCalendarView, taps day
 * cells with synthetic touches and drives the note dialog. It then compares the stored JSON,
 * parsed with Gson, with what the screen shows. TODAY and EARLIER are midnight dates built by day,
 * so stored timestamps match whole days on the calendar.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.general.helpers.DataToPref;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.Gson;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.pojo.CalenderReminder;
import com.jalvono.generaltestingapp.pojo.CalenderReminderContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalenderFragTest {

    /**
     * day(0, 0) keeps today's date and only clears the time, giving today at 00:00.
     */
    private static final Date TODAY = day(0, 0);
    /**
     * The 10th of the previous month, a day every month has, which is shown after one scrollLeft.
     */
    private static final Date EARLIER = day(-1, 10);

    @Test
    public void storedDatesAndTodaysPractiseShowAsGreenMarkersUnderAMonthHeader() {
        // Seeded before the activity is created, so the diary finds this entry when it is first
        // opened.
        store("{\"cal\":[{\"date\":" + EARLIER.getTime() + ",\"msg\":\"earlier\"}]}");
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        // Opening a virtue records today with an empty note, and that entry gives today's marker
        // checked below.
        activity.openVerture(0, 0);
        CompactCalendarView cal = openDiary(activity);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CalenderFrag);
        assertEquals(header(TODAY), header(activity));
        assertMarker(cal, TODAY, "");
        // scrollLeft moves one month back, to EARLIER's month, and the header must follow both
        // there and back.
        cal.scrollLeft();
        assertEquals(header(EARLIER), header(activity));
        assertMarker(cal, EARLIER, "earlier");
        cal.scrollRight();
        assertEquals(header(TODAY), header(activity));
    }

    @Test
    public void aMarkedDaysNoteIsEditedSavedAndReadBackWhileAnUnmarkedDayOpensNothing() {
        store("{\"cal\":[{\"date\":" + TODAY.getTime() + ",\"msg\":\"old\"}]}");
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        CompactCalendarView cal = openDiary(activity);

        // Another day of this month with no entry: the 1st, or the 2nd when today is the 1st.
        tap(cal, day(0, TODAY.getDate() == 1 ? 2 : 1));
        assertNull(ShadowDialog.getLatestDialog());

        Dialog dialog = tap(cal, TODAY);
        assertEquals("Add Note", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("old", note(dialog));
        // edit unlocks the field before typing; YES must close the dialog and write the note to
        // storage and to the marker.
        edit(dialog, "calm", R.id.buttonYes);
        assertFalse(dialog.isShowing());
        assertEquals("calm", stored().get(0).getMsg());
        assertMarker(cal, TODAY, "calm");

        // The diary is opened again, so the note comes back from what was saved.
        assertEquals("calm", note(tap(openDiary(activity), TODAY)));
    }

    /** Opening a virtue twice a day stores two entries: YES rewrites both, NO nothing, other days stay. */
    @Test
    public void sameDayEntriesAreRewrittenTogetherOnYesAndLeftOnNo() {
        store("{\"cal\":[{\"date\":" + EARLIER.getTime() + ",\"msg\":\"keep\"}]}");
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        activity.openVerture(0, 0);
        // A second virtue on the same day stores a second entry for today, hence two events.
        activity.openVerture(1, 2);
        CompactCalendarView cal = openDiary(activity);
        assertEquals(2, cal.getEvents(TODAY).size());

        // Raw JSON taken before NO, to show the answer leaves storage unchanged down to the text.
        String before = DataToPref.getSharedPreferanceData(activity, "Calender");
        edit(tap(cal, TODAY), "dropped", R.id.buttonNo);
        assertEquals(before, DataToPref.getSharedPreferanceData(activity, "Calender"));
        assertEquals(2, cal.getEvents(TODAY).size());

        edit(tap(cal, TODAY), "calm", R.id.buttonYes);
        List<CalenderReminder> saved = stored();
        // The earlier entry stays first, followed by today's two entries, both rewritten.
        assertEquals(3, saved.size());
        assertEquals("keep", saved.get(0).getMsg());
        assertEquals("calm", saved.get(1).getMsg());
        assertEquals("calm", saved.get(2).getMsg());
        assertMarker(cal, TODAY, "calm");
    }

    /** Nothing stored yet: the diary opens empty and still scrolls; the first virtue starts the list. */
    @Test
    public void aNewUsersDiaryOpensEmptyAndTheFirstVirtueStartsTheList() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        CompactCalendarView cal = openDiary(activity);
        assertTrue(cal.getEventsForMonth(TODAY).isEmpty());
        // With nothing stored, tapping today must open no dialog.
        tap(cal, TODAY);
        assertNull(ShadowDialog.getLatestDialog());
        cal.scrollLeft();
        assertEquals(header(EARLIER), header(activity));

        activity.openVerture(0, 0);
        assertMarker(openDiary(activity), TODAY, "");
        // The first virtue creates the list with its single entry.
        assertEquals(1, stored().size());
    }

    /**
     * Returns 00:00 today when dayOfMonth is 0 or less; otherwise 00:00 on that day of the month
     * months away. It sets day 1, then steps the month, then sets the wanted day, so on 31 March
     * day(-1, 10) gives 10 February.
     */
    private static Date day(int months, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (dayOfMonth > 0) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, months);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
        return c.getTime();
    }

    private static void store(String json) {
        // Writes straight to the preference the diary reads, through the application context.
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), "Calender", json);
    }

    private static List<CalenderReminder> stored() {
        // Parses the stored JSON into the same container type the app stores.
        return new Gson().fromJson(DataToPref.getSharedPreferanceData(RuntimeEnvironment.getApplication(),
                "Calender"), CalenderReminderContainer.class).getReminders();
    }

    private static String header(Date date) {
        // Expected header text: short month name, a dash and the year, in the default locale.
        return new SimpleDateFormat("MMM - yyyy").format(date);
    }

    private static String header(TestActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvYear)).getText().toString();
    }

    private static void assertMarker(CompactCalendarView cal, Date date, String note) {
        // Exactly one event must mark the day, green, with the note as its data.
        List<Event> events = cal.getEvents(date);
        assertEquals(1, events.size());
        assertEquals(Color.GREEN, events.get(0).getColor());
        assertEquals(note, events.get(0).getData());
    }

    private static String note(Dialog dialog) {
        return ((EditText) dialog.findViewById(R.id.etv_msg)).getText().toString();
    }

    /** Unlocks the note with the pencil, types it and answers with the given button. */
    private static void edit(Dialog dialog, String text, int button) {
        dialog.findViewById(R.id.buttonSubmit).performClick();
        ((EditText) dialog.findViewById(R.id.etv_msg)).setText(text);
        dialog.findViewById(button).performClick();
    }

    /** The drawer's Diary row (3). */
    private static CompactCalendarView openDiary(TestActivity activity) {
        // Runs pending main-looper work first, so the drawer's rows are laid out and position 3
        // has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.nav_drawer).findViewById(R.id.my_recycler_view);
        drawer.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CompactCalendarView) activity.findViewById(R.id.compactcalendar_view);
    }

    /**
     * Touches the cell of a day of the shown month (Monday first), once the calendar has been drawn,
     * as it is on screen; returns the dialog this opens, if any.
     */
    private static Dialog tap(CompactCalendarView cal, Date date) {
        // Draws to an offscreen bitmap so the width and day height read below are those of a drawn
        // calendar.
        cal.draw(new Canvas(Bitmap.createBitmap(cal.getWidth(), cal.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.setTime(cal.getFirstDayOfCurrentMonth());
        // Offset of the 1st from the Monday column; for a month starting on a Wednesday it is (4 -
        // 2 + 7) % 7 = 2, so the 10th is cell 11, in row 1 and column 4.
        int cell = date.getDate() - 1 + (first.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        float w = cal.getWidth() / 7f, h = cal.getHeightPerDay();
        // Centre of that cell; one extra row of height h is added, so day row 0 sits below the top
        // row.
        float x = w / 2 + (cell % 7) * w, y = h / 2 + (cell / 7 + 1) * h;
        long t = SystemClock.uptimeMillis();
        // DOWN and then UP 50 ms later at the same point read as a tap, not a scroll.
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // If the tap opens nothing, the latest dialog stays whatever it was before, which may be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
