/*
 * Shows a month calendar that marks each stored reminder as a green event, and lets the user
 * rewrite the note of a marked day. Once the activity exists, reminders are read as JSON under the
 * shared-preference key "Calender". A day click opens an input dialog whose confirm handler
 * re-reads that JSON, changes the matching reminder's message, swaps the day's calendar event and
 * writes the JSON back. The month label is set at start and reset on each month scroll with one
 * shared formatter.
 */
package com.jalvono.generaltestingapp.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.CalenderReminder;
import com.jalvono.generaltestingapp.pojo.CalenderReminderContainer;
import com.app.general.general.AbstractFragment;
import com.app.general.helpers.DataToPref;
import com.app.general.views.CustomTextView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalenderFrag extends AbstractFragment {

    /**
     * Shared by the first label and every month scroll; the pattern gives the locale's abbreviated
     * month name, a spaced dash and the four-digit year.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());

    private static final String TAG = CalenderFrag.class.getName();

    @Override
    public void onPermissionResult(boolean isPermissionGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onBackPress() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.calendar_, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() holds the layout returned by onCreateView; the calendar is final so the
        // listener below can capture it.
        final CompactCalendarView compactCalendarView = (CompactCalendarView) getView().findViewById(R.id.compactcalendar_view);

        String monthDate = dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth());
        ((CustomTextView) getView().findViewById(R.id.tvYear)).setText(monthDate);

        compactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);
        // Today's and the selected day's markers are drawn too (the calendar hides them by default).
        compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);

        // If reading or parsing the stored JSON throws, the trace is printed, no further events
        // are added and the listener below is still installed.
        try {
            String string    = DataToPref.getSharedPreferanceData(getActivity(), "Calender");
            CalenderReminderContainer mContainer = masterGson.createPOJOfromString(string,CalenderReminderContainer.class);

            for(int i=0; i<mContainer.getReminders().size(); i++) {
                // The reminder's date becomes the event timestamp and its message the event data
                // that the click dialog later shows.
                Event ev1 = new Event(Color.GREEN, mContainer.getReminders().get(i).getDate(), mContainer.getReminders().get(i).getMsg());
                compactCalendarView.addEvent(ev1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(final Date dateClicked) {
                // Events whose timestamps fall on the clicked day; with none, no dialog opens and
                // only the log line runs.
                List<Event> eventd = compactCalendarView.getEvents(dateClicked);
                if(eventd.size()>0) {
                    // Only the first event's data prefills the dialog, so a day with several
                    // events shows a single note.
                    AlertUtils.showInputDialog(getActivity(), "Add Note",eventd.get(0).getData().toString(), new AlertUtils.AlertUtilsInputListener() {
                        @Override
                        public void onPositiveButtonClick(String input) {
                            try {
                                // Re-reads the stored JSON rather than reusing the copy loaded at
                                // start, so notes saved earlier in this session are kept.
                                String string    = DataToPref.getSharedPreferanceData(getActivity(), "Calender");
                                CalenderReminderContainer mContainer = masterGson.createPOJOfromString(string,CalenderReminderContainer.class);
                                for(int i=0; i<mContainer.getReminders().size(); i++) {
                                    // Matches by exact millisecond equality with the clicked date,
                                    // so a reminder stored at another instant of the same day is
                                    // left unchanged.
                                    if(mContainer.getReminders().get(i).getDate() == dateClicked.getTime()){
                                        mContainer.getReminders().get(i).setMsg(input);
                                        // Clears every event of that day before adding one with
                                        // the new note, so the day holds a single event
                                        // afterwards.
                                        compactCalendarView.removeEvents(dateClicked);
                                        compactCalendarView.addEvent(new Event(Color.GREEN, dateClicked.getTime(), input),true);
                                        DataToPref.setSharedPreferanceData(getActivity(),"Calender", masterGson.toJsonString(mContainer));
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            DebugLog.e(input);
                        }

                        @Override
                        public void onNegativeButtonClick() {

                        }

                        @Override
                        public void onEditButtonClick(EditText edtMsg) {
                            // Makes the dialog's note field editable and logs its current text.
                            edtMsg.setEnabled(true);
                            DebugLog.e(edtMsg.getText().toString());
                        }
                    });
                }
                Log.d(TAG, "Day was clicked: " + dateClicked + " with events " + eventd);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.d(TAG, "Month was scrolled to: " + firstDayOfNewMonth);
                // The label follows the first day of the month now on screen.
                String monthDates = dateFormatForMonth.format(firstDayOfNewMonth);
                ((CustomTextView) getView().findViewById(R.id.tvYear)).setText(monthDates);
            }
        });
    }
}
