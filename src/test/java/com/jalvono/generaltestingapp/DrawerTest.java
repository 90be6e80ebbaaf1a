/*
 * Drives TestActivity the way a user would, checking what the drawer, the toolbar, the player
 * controls and the purchase rows each do. Robolectric does not draw, so frames() advances the
 * main-looper clock and calls the drawer's computeScroll to let slides finish, and every tap is
 * followed by it. Billing state and dialogs outlive a single activity, so tearDown resets them
 * after every test. Media playback is scripted through ShadowMediaPlayer, and the network test
 * registers on the bus shared through the General singleton.
 */
package com.jalvono.generaltestingapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.general.General;
import com.app.general.events.NetworkChangeEvent;
import com.app.general.helpers.DataToPref;
import com.jalvono.billing.InAppBilling;
import com.jalvono.generaltestingapp.frag.AddReminderListChild;
import com.jalvono.generaltestingapp.frag.CalenderFrag;
import com.jalvono.generaltestingapp.frag.HomeFrag;
import com.jalvono.generaltestingapp.frag.RowFoveoActivityFeedFragment;
import com.jalvono.generaltestingapp.frag.StaticsFrg;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer and toolbar of TestActivity, the player screen its rows open, the purchase rows and
 * the connectivity receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The address the Website and Tutorial rows and Home's website icon are all expected to open.
     */
    private static final String SITE = "http://www.vendor-home.example";

    /**
     * Created afresh in setUp; the purchase test replaces it to check that the purchase survives a
     * restart.
     */
    private TestActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(TestActivity.class);
        // Lets the start-up animations and layout settle, so every test starts from a still
        // screen.
        frames();
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks for the whole process in a posted task: let it run.
        shadowOf(getMainLooper()).idle();
        // The purchase flag is static, so leaving it set would carry a bought state into the next
        // test.
        InAppBilling.setPurchased(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The last dialog may still be showing after an error test.
        if (dialog != null)
            dialog.dismiss();
    }

    /** Runs the looper in steps; the drawer's slide settles in computeScroll, which drawing calls. */
    private void frames() {
        // Ten steps of 100 ms give one second of clock time per call.
        for (int i = 0; i < 10; i++) {
            activity.drawerLayout.computeScroll();
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private boolean drawerOpen() {
        return activity.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private View menuIcon() {
        // Returns the first ImageButton child of the toolbar, or null if there is none.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++)
            if (activity.toolbar.getChildAt(i) instanceof ImageButton)
                return activity.toolbar.getChildAt(i);
        return null;
    }

    private RecyclerView rows() {
        return (RecyclerView) activity.findViewById(R.id.nav_drawer).findViewById(R.id.my_recycler_view);
    }

    /** Opens the drawer and taps the row at position, as a user does. */
    private void tapRow(int position) {
        // Opening first so the rows are laid out and on screen before the tap.
        activity.drawerLayout.openDrawer(GravityCompat.START);
        frames();
        assertTrue(drawerOpen());
        // The row's holder exists only once it is laid out, and an unbound position would give a
        // null holder here.
        rows().scrollToPosition(position);
        frames();
        rows().findViewHolderForAdapterPosition(position).itemView.performClick();
        frames();
        // Every row, whatever it opens, is expected to leave the drawer closed.
        assertFalse("row " + position + " closes the drawer", drawerOpen());
    }

    /** Picasso decodes on its own threads: waits (5 s at most) while the clock moves 10 ms a step. */
    private static boolean showsIcon(ImageView view, int resId) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            // Matches on the resource the decoded bitmap came from, since the drawable object
            // itself changes with each load.
            if (view.getDrawable() instanceof BitmapDrawable
                    && shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId() == resId)
                return true;
            Thread.sleep(10);
        }
        return false;
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void menuIconTogglesDrawerAndBackClosesItFirst() {
        assertNotNull("the toolbar shows its menu icon", menuIcon());
        menuIcon().performClick();
        // The same icon opens the drawer, then closes it on the second tap.
        frames();
        assertTrue(drawerOpen());
        menuIcon().performClick();
        frames();
        assertFalse(drawerOpen());

        menuIcon().performClick();
        frames();
        // Back while the drawer is open must only close it: no exit toast, no finish, and Home
        // stays.
        activity.onBackPressed();
        frames();
        assertFalse(drawerOpen());
        assertNull("no exit prompt while the drawer was open", ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(screen() instanceof HomeFrag);
    }

    @Test
    public void rowsInOrderOpenTheirTargets() {
        // Eleven titles in row order, matching the adapter count checked below.
        String[] titles = {"MENU", "Introduction", "DashBoard", "Diary", "Website", "Tutorial", "Profile",
                "Settings", "Voice Introduction", "Buy Full Version", "Restore"};
        // Only the first nine rows; the purchase rows are covered in their own test. A null target
        // means the row opens the site in a browser instead of a screen.
        Class<?>[] targets = {HomeFrag.class, RowFoveoActivityFeedFragment.class, HomeFrag.class,
                CalenderFrag.class, null, null, StaticsFrg.class, AddReminderListChild.class,
                RowFoveoActivityFeedFragment.class};
        assertEquals(titles.length, rows().getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // Scrolls to each row first, because off-screen rows have no holder to read.
            rows().scrollToPosition(i);
            frames();
            TextView title = (TextView) rows().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.nav_txt);
            assertEquals(titles[i], title.getText().toString());
        }
        for (int i = 0; i < targets.length; i++) {
            Fragment before = screen();
            tapRow(i);
            // getNextStartedActivity consumes the intent, so each row sees only what its own tap
            // started.
            Intent view = shadowOf(activity).getNextStartedActivity();
            if (targets[i] == null) {
                assertEquals(titles[i], Intent.ACTION_VIEW, view.getAction());
                assertEquals(SITE, view.getDataString());
                // A web row leaves the current screen in place.
                assertEquals(before, screen());
            } else {
                assertNull(view);
                assertEquals(titles[i], targets[i], screen().getClass());
                // The MENU row keeps the very same Home instance rather than creating a new one.
                if (i == 0)
                    assertEquals(before, screen());
            }
            // After DashBoard exactly one back-stack entry is expected to remain.
            if (i == 2)
                assertEquals("DashBoard clears the back stack", 1,
                        activity.getSupportFragmentManager().getBackStackEntryCount());
        }
        // Home's own website icon opens the same page.
        activity.clearnAndOpenDeshBoard();
        frames();
        activity.findViewById(R.id.img_website).performClick();
        assertEquals(SITE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void playIconLoadsThenTogglesBackToStop() throws InterruptedException {
        // Registers a 60-second track that takes 3 s to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(""), new ShadowMediaPlayer.MediaInfo(60000, 3000));
        // Row 8 is Voice Introduction, which opens the player screen.
        tapRow(8);
        ImageView play = (ImageView) activity.findViewById(R.id.img_media_player);
        TextView time = (TextView) activity.findViewById(R.id.tv_duration);
        play.performClick();
        // The pause icon appears while the track is still loading, with the button hidden and the
        // second progress bar shown.
        assertTrue(showsIcon(play, R.drawable.pause));
        assertEquals("hidden while loading", View.INVISIBLE, play.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarMedia).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarMedia2).getVisibility());

        // Three seconds of clock time cover the 3 s preparation.
        frames();
        frames();
        frames();
        assertEquals("shown once prepared", View.VISIBLE, play.getVisibility());
        String playing = time.getText().toString();
        // The 60000 ms duration is shown as "1:00".
        assertTrue(playing, playing.endsWith(" / 1:00"));
        // One more second of playback must change the shown time.
        frames();
        assertNotEquals("the time moves while playing", playing, time.getText().toString());

        // A tap while playing stops the track and brings back the play icon.
        play.performClick();
        assertTrue(showsIcon(play, R.drawable.play_icon_foveo));
        String stopped = time.getText().toString();
        frames();
        assertEquals("stopped: no more progress", stopped, time.getText().toString());
        // After a stop, the next tap prepares the track again, hiding the button as in the first
        // load.
        play.performClick();
        assertEquals("stopped, the next tap loads again", View.INVISIBLE, play.getVisibility());
    }

    @Test
    public void sourceThatCannotBeOpenedEndsInUnableToPlay() {
        // Opening this source throws, so playback fails before any preparation.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such source"));
        // Row 1 opens the same player screen as row 8.
        tapRow(1);
        View play = activity.findViewById(R.id.img_media_player);
        play.performClick();
        frames();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("Unable to play this audio",
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // After the failure the button is visible again so the user can retry.
        assertEquals("the button comes back", View.VISIBLE, play.getVisibility());
    }

    @Test
    public void anyErrorWhilePlayingTellsTheUserAndTheButtonShowsPlayAgain() throws InterruptedException {
        ShadowMediaPlayer.MediaInfo track = new ShadowMediaPlayer.MediaInfo(60000, 3000);
        // Playback fails 500 ms in, after the 3 s preparation.
        track.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(""), track);
        tapRow(8);
        ImageView play = (ImageView) activity.findViewById(R.id.img_media_player);
        play.performClick();
        assertTrue(showsIcon(play, R.drawable.pause));
        // Four seconds cover the 3 s preparation plus the 500 ms until the error.
        frames();
        frames();
        frames();
        frames();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("Unable to play this audio",
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.VISIBLE, play.getVisibility());
        // After the error the icon goes back from pause to play.
        assertTrue(showsIcon(play, R.drawable.play_icon_foveo));
    }

    @Test
    public void purchaseRowsStayWhileUnpaidAndGoOncePaid() {
        // Row 9 is Buy Full Version; the expected toast says in-app billing is not available.
        tapRow(9);
        assertEquals("In-app billing is not available", ShadowToast.getTextOfLatestToast());
        tapRow(10);
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast());
        // Nothing is stored under INAPP until a purchase is restored.
        assertEquals("", DataToPref.getSharedPreferanceData(activity, "INAPP"));
        assertEquals(11, rows().getAdapter().getItemCount());

        // Static state, reset in tearDown.
        InAppBilling.setPurchased(true);
        tapRow(10);
        // The restore stores the purchase and removes both purchase rows, taking the list from 11
        // rows to 9.
        assertEquals("full_version", DataToPref.getSharedPreferanceData(activity, "INAPP"));
        assertEquals(9, rows().getAdapter().getItemCount());
        // A new activity reads the stored purchase and still shows 9 rows.
        activity = Robolectric.setupActivity(TestActivity.class);
        assertEquals("a new start keeps the purchase", 9, rows().getAdapter().getItemCount());
    }

    @Test
    public void networkChangeReceiverPostsAvailability() {
        final List<Boolean> seen = new ArrayList<>();
        Object subscriber = new Object() {
            @Subscribe
            public void onNetworkChange(NetworkChangeEvent event) {
                seen.add(event.isNetworkAvailable());
            }
        };
        // The bus is shared through the General singleton, so the subscriber is removed again
        // before the assertion.
        General.getInstance().getInjector().provideBus().register(subscriber);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        // The network reported first is a disconnected Wi-Fi connection, then a connected one.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the receiver and the bus delivery run on the main looper before the next change.
        frames();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        frames();

        General.getInstance().getInjector().provideBus().unregister(subscriber);
        // One event per broadcast, in order: unavailable, then available.
        assertEquals("[false, true]", seen.toString());
    }
}
