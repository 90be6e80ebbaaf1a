/*
 * Starts TestActivity once with three stored counts and checks the first screen: Home in the
 * container, the full drawer list, the level label derived from the counts, and the toolbar after
 * its entrance animation.
 */
package com.jalvono.generaltestingapp;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.general.helpers.DataToPref;
import com.jalvono.generaltestingapp.frag.HomeFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsHomeDrawerAndLevelFromStoredCounts() {
        // The counts are stored under HomeFrag.VIRTUE plus an index, as strings, before the
        // activity is created.
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), HomeFrag.VIRTUE + 0, "100");
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), HomeFrag.VIRTUE + 1, "50");
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), HomeFrag.VIRTUE + 2, "20");

        TestActivity activity = Robolectric.setupActivity(TestActivity.class);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.nav_drawer).findViewById(R.id.my_recycler_view);
        // Eleven rows, the number shown while nothing has been purchased.
        assertEquals(11, drawer.getAdapter().getItemCount());
        // With counts of 100, 50 and 20, the test expects the label to read APPRENTICE.
        assertEquals("LEVEL : APPRENTICE", ((TextView) activity.findViewById(R.id.tvlevel)).getText().toString());

        // The toolbar (menu icon, logo, bell) ends up shown once its entrance has played.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(1f, toolbar.getAlpha(), 0f);
        assertEquals(0f, toolbar.getTranslationY(), 0f);
    }
}
