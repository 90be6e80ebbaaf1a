package com.jalvono.generaltestingapp;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.general.helpers.DataToPref;
import com.jalvono.generaltestingapp.frag.HomeFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsHomeDrawerAndLevelFromStoredCounts() {
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), HomeFrag.VIRTUE + 0, "100");
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), HomeFrag.VIRTUE + 1, "50");
        DataToPref.setSharedPreferanceData(RuntimeEnvironment.getApplication(), HomeFrag.VIRTUE + 2, "20");

        TestActivity activity = Robolectric.setupActivity(TestActivity.class);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.nav_drawer).findViewById(R.id.my_recycler_view);
        assertEquals(11, drawer.getAdapter().getItemCount());
        assertEquals("LEVEL : APPRENTICE", ((TextView) activity.findViewById(R.id.tvlevel)).getText().toString());
    }
}
