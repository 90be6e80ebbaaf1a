/*
 * Drives the home screen, the two dice and the practice screens of TestActivity with clicks and
 * virtual time on the main looper. Each test checks what the screens show and store. Every test
 * starts from a fresh activity with the user name Ann stored. The current screen is the fragment
 * in R.id.container, and texts, colours and visibility are read from views by id. Per-virtue
 * counts live in preferences under HomeFrag.VIRTUE plus an index from 0 to 5, and home derives its
 * level from them.
 */
package com.jalvono.generaltestingapp.frag;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.general.helpers.DataToPref;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.pojo.Virtue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, the dice and the practice flow, driven through TestActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeFlowTest {

    /**
     * Dice face drawables in virtue order, indexed by mainVirtueint to check the rolled face.
     */
    private static final int[] FACES = {R.drawable.wisdom, R.drawable.equanimity, R.drawable.compassion,
            R.drawable.self_controll, R.drawable.resilience, R.drawable.higher_awareness};
    private TestActivity activity;

    @Before
    public void start() {
        // Stored before setup, so home shows it as the name.
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), "USERNAME", "Ann");
        activity = Robolectric.setupActivity(TestActivity.class);
    }

    @Test
    public void rollTapPractiseNextAndBackToDashboard() {
        // After 12 s both rolls and their slide-ins are over, so the dice view is gone and the tap
        // area shows.
        run(12000);
        assertEquals(View.GONE, view(R.id.dice).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_tap_tap).getVisibility());
        // Resource id the second dice image was loaded from, which must be the face of the virtue
        // opened below.
        int face = shadowOf(((ImageView) view(R.id.dice2)).getDrawable()).getCreatedFromResId();
        String sub = text(R.id.tv_sub_title);
        Fragment home = screen();

        click(R.id.ll_tap_tap);
        VirtueTaskFrag task = (VirtueTaskFrag) screen();
        // mainVirtueint and subVirtueint are the pair the task screen received; virtues() gives
        // the texts expected for them.
        Virtue virtue = virtues()[task.mainVirtueint];
        assertEquals(FACES[task.mainVirtueint], face);
        assertEquals(virtue.subVirtures.get(task.subVirtueint).name, sub);
        // Practising once, with no count stored before, stores the count "1" for that virtue.
        assertEquals("1", DataToPref.getSharedPreferanceData(activity, HomeFrag.VIRTUE + task.mainVirtueint));
        assertEquals(virtue.mainTitle, text(R.id.tv_title));
        assertEquals(sub, text(R.id.tv_sub_title));
        assertEquals(virtue.subVirtures.get(task.subVirtueint).defination, text(R.id.tv_def));
        assertTrue(view(R.id.img_anim).getBackground() instanceof AnimationDrawable);

        click(R.id.next);
        assertTrue(screen() instanceof NextScreen);
        assertTrue(text(R.id.txt0).contains("“" + virtue.mainTitle + "”"));
        assertEquals("“Every day in every way, my “" + sub + "” is getting better and better”.\n\n", text(R.id.txt1));

        click(R.id.tv_dash);
        assertTrue(screen() instanceof HomeFrag);
        // Dashboard builds a new HomeFrag with a single back-stack entry, and the dice start over.
        assertNotSame(home, screen());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.GONE, view(R.id.ll_tap_tap).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.dice).getVisibility());
    }

    @Test
    public void tapBeforeBothDiceRolledOnlyShowsAnError() {
        // Before any roll, a tap only shows the first error.
        click(R.id.ll_tap_tap);
        assertEquals("Please click on virtue dice", ShadowToast.getTextOfLatestToast());
        // The first face shows before the second dice rolls: tap in between.
        for (int t = 0; t < 6000 && view(R.id.dice2).getVisibility() != View.VISIBLE; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("", text(R.id.tv_sub_title));
        click(R.id.ll_tap_tap);
        assertEquals("Please click on virtue dice2", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof HomeFrag);
        for (int j = 0; j < 6; j++) {
            // A refused tap stores no count for any virtue.
            assertEquals("", DataToPref.getSharedPreferanceData(activity, HomeFrag.VIRTUE + j));
        }
    }

    @Test
    public void levelAndStarsFollowTheBandsOfTheSixStoredCounts() {
        assertEquals("Ann", text(R.id.tvName));
        // Pairs on either side of each band edge: with band = (k + 1) / 2, 168 gives band 0 and
        // 169 band 1, 336 band 1 and 337 band 2, up to 1009 in band 6.
        int[] totals = {168, 169, 336, 337, 504, 505, 672, 673, 840, 841, 1008, 1009};
        String[] levels = {"NOVICE", "APPRENTICE", "ADEPT", "MAVEN", "MASTER", "GRAND MASTER", "SUPERA SELF"};
        for (int k = 0; k < totals.length; k++) {
            // Five counts of 100 at most and the rest in the sixth; VIRTTUE3 stays unset.
            int rest = totals[k];
            for (int j = 0; j < 6; j++) {
                // For 337 the counts are 100, 100, 100, unset, 37, 0; for 1009 the sixth holds
                // 609.
                int n = j == 3 ? 0 : j == 5 ? rest : Math.min(100, rest);
                rest -= n;
                DataToPref.setSharedPreferanceData(activity, HomeFrag.VIRTUE + j, j == 3 ? "" : "" + n);
            }
            // Rebuilds home so it reads the new counts.
            activity.clearnAndOpenDeshBoard();
            idle();
            int band = (k + 1) / 2;
            assertEquals("LEVEL : " + levels[band], text(R.id.tvlevel));
            // The rating equals the band index, from 0 to 6 stars.
            assertEquals(band, ((RatingBar) view(R.id.reting)).getRating(), 0f);
        }
        // A count that is not a number leaves the level unread, but the dice still roll.
        DataToPref.setSharedPreferanceData(activity, HomeFrag.VIRTUE + 0, "many");
        activity.clearnAndOpenDeshBoard();
        idle();
        assertEquals("LEVEL : NOVICE", text(R.id.tvlevel));
        run(12000);
        assertEquals(View.VISIBLE, view(R.id.ll_tap_tap).getVisibility());
    }

    @Test
    public void taskPanelsOpenCloseAndTurnDoneAndTheDayIsRecorded() {
        // An entry from another day, to show the new entry is appended after it.
        DataToPref.setSharedPreferanceData(activity, "Calender", "{\"cal\":[{\"date\":86400000,\"msg\":\"old\"}]}");
        // Virtue 1 with sub-virtue 2 opens EQUANIMITY and records today.
        activity.openVerture(1, 2);
        idle();
        assertEquals("EQUANIMITY", text(R.id.tv_title));
        Calendar today = Calendar.getInstance();
        // Today at 00:00 local time, which is the date the app stores, with an empty note.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals("{\"cal\":[{\"date\":86400000,\"msg\":\"old\"},{\"date\":" + today.getTimeInMillis() + ",\"msg\":\"\"}]}",
                DataToPref.getSharedPreferanceData(activity, "Calender"));

        // Opening a panel closes the others, and a second tap on the open panel closes it; the
        // breath tab changes colour while it is open.
        click(R.id.tv_breath);
        assertPanels(View.GONE, View.VISIBLE, View.GONE);
        assertEquals(Color.parseColor("#C7F010"), colour(R.id.tv_breath));
        click(R.id.tv_relex);
        assertPanels(View.VISIBLE, View.GONE, View.GONE);
        assertEquals(Color.parseColor("#02aeed"), colour(R.id.tv_breath));
        click(R.id.tv_relex);
        assertPanels(View.GONE, View.GONE, View.GONE);
        click(R.id.tv_relex);
        assertPanels(View.VISIBLE, View.GONE, View.GONE);
        click(R.id.tv_feel);
        // Done closes FEEL and marks its tab; after that FEEL no longer opens, and clicking it
        // still closes BREATHE.
        click(R.id.tv_feel_done);
        assertPanels(View.GONE, View.GONE, View.GONE);
        assertEquals(Color.parseColor("#1A75AA"), colour(R.id.tv_feel));
        click(R.id.tv_breath);
        click(R.id.tv_feel);
        assertPanels(View.GONE, View.GONE, View.GONE);
        assertEquals(Color.parseColor("#1A75AA"), colour(R.id.tv_feel));
        assertEquals(Color.parseColor("#02aeed"), colour(R.id.tv_breath));

        ExpandableListView expand = (ExpandableListView) view(R.id.expand);
        ExpandableListAdapter adapter = expand.getExpandableListAdapter();
        assertEquals("RELAX", adapter.getGroup(0));
        assertTrue(((String) adapter.getChild(0, 0)).startsWith("When it is appropriate"));
        assertEquals("BREATHE", adapter.getGroup(1));
        assertTrue(((String) adapter.getChild(1, 0)).startsWith("Take 3 or more slow, deep breaths"));
        assertTrue(((String) adapter.getChild(1, 0)).contains("“Honesty and Trust”"));
        assertEquals("FEEL", adapter.getGroup(2));
        assertTrue(((String) adapter.getChild(2, 0)).startsWith("You may close your eyes"));
        // Only one group stays expanded: expanding group 2 collapses group 0.
        expand.expandGroup(0);
        expand.expandGroup(2);
        assertFalse(expand.isGroupExpanded(0));
        assertTrue(expand.isGroupExpanded(2));
    }

    @Test
    public void backReturnsToTheScreenBeforeAndTwiceAtHomeExits() {
        // Leaving home mid-roll and coming back later: the dice roll again.
        run(1000);
        // Settings opens the reminder list while the first roll is still pending; the 6 s spent
        // there let the roll's timers run away from home.
        click(R.id.img_setting);
        assertTrue(screen() instanceof AddReminderListChild);
        run(6000);
        activity.onBackPressed();
        idle();
        // After back, a full 12 s leads to the tap area again.
        run(12000);
        assertEquals(View.VISIBLE, view(R.id.ll_tap_tap).getVisibility());

        click(R.id.ll_tap_tap);
        click(R.id.next);
        // Back from NextScreen returns to the task screen, and that screen's back arrow returns
        // home.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof VirtueTaskFrag);
        click(R.id.img_back);
        assertTrue(screen() instanceof HomeFrag);
        // Back at home the dice roll anew: the last visit's virtue counts for nothing.
        click(R.id.ll_tap_tap);
        assertEquals("Please click on virtue dice", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof HomeFrag);

        // The first back at home only warns. After 2.2 s the warning has lapsed, so the next back
        // warns again, and the one right after it exits.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        run(2200);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void assertPanels(int relax, int breathe, int feel) {
        // Expected visibility of the RELAX, BREATHE and FEEL panels, in that order.
        assertEquals(relax, view(R.id.ll_relex).getVisibility());
        assertEquals(breathe, view(R.id.ll_breath).getVisibility());
        assertEquals(feel, view(R.id.ll_feel).getVisibility());
    }

    private static Virtue[] virtues() {
        // A fresh VirtueHelper gives the virtues in order 0 to 5, matching mainVirtueint.
        VirtueHelper h = new VirtueHelper();
        return new Virtue[]{h.getVirtue1(), h.getVirtue2(), h.getVirtue3(), h.getVirtue4(), h.getVirtue5(), h.getVirtue6()};
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int colour(int id) {
        // Tab backgrounds are ColorDrawables, and the cast fails for any other background.
        return ((ColorDrawable) view(id).getBackground()).getColor();
    }

    /** Clicks go through ButterKnife's debouncing listener, which re-arms on the next loop pass. */
    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Small steps let the dice delays and the slide-in animations run frame by frame. */
    private static void run(int ms) {
        // ms is rounded up to a multiple of 200, so run(1000) takes five steps.
        for (int t = 0; t < ms; t += 200) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }
}
