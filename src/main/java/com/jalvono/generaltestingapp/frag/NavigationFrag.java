/*
 * Builds the navigation drawer's menu in memory and shows it through NavAdapter. Each build
 * creates a new adapter. Row clicks go to the NavDrawerInterface set on the fragment, as a row
 * position.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.NavItem;
import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.general.AbstractRecycleViewFragment;
import com.app.general.helpers.DataToPref;

import java.util.ArrayList;
import java.util.List;

public class NavigationFrag extends AbstractRecycleViewFragment<NavItem> {

    /**
     * Set through setAnInterface. It must be set before any row is clicked, because the click
     * handler calls it without a check.
     */
    NavDrawerInterface anInterface;

    @Override
    public void onBackPress() {

    }

    @Override
    public void notifyAdapter(NavItem mObject) {

    }

    /**
     * Rebuilds the menu, for example after the INAPP preference changes; the page arguments are
     * ignored by callWs.
     */
    public void notifyDatastateChange() {
        callWs(0, 0);
    }

    @Override
    public void setAdapter(List<NavItem> mObject) {
        hideLoader();
        pbLoading.setVisibility(View.GONE);
        // A new adapter replaces the old one on each call, so the RecyclerView shows the list just
        // built.
        NavAdapter adapter = new NavAdapter(getActivity(), mObject);
        adapter.setOnItemClickedListener(new AbstractRecycleViewAdapter.ItemClickedListener<NavItem>() {
            @Override
            public void onItemClicked(int position, NavItem object) {
                // The position counts the "MENU" header as 0, so "Introduction" arrives as 1.
                anInterface.onItemClick(position);
            }
        });
        myRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }


    @Override
    public void callWs(int page, int totalItemCount) {
        // The list is built locally and page and totalItemCount are not read.
        List<NavItem> navItems = new ArrayList<>();
        navItems.add(new NavItem("MENU", R.drawable.introduction));
        navItems.add(new NavItem("Introduction", R.drawable.introduction));
        navItems.add(new NavItem("DashBoard", R.drawable.dashboard));
        navItems.add(new NavItem("Diary", R.drawable.calender));
        navItems.add(new NavItem("Website", R.drawable.info));
        navItems.add(new NavItem("Tutorial", R.drawable.tutorial));
        navItems.add(new NavItem("Profile", R.drawable.profile));
        navItems.add(new NavItem("Settings", R.drawable.settings));
        navItems.add(new NavItem("Voice Introduction", R.drawable.voice_introduction));
        String inapp = DataToPref.getSharedPreferanceData(getActivity(), "INAPP");
        DebugLog.e(inapp);
        // The two purchase rows are appended only when the INAPP preference equals the empty
        // string, giving 11 rows instead of 9.
        if (inapp.equals("")) {
            navItems.add(new NavItem("Buy Full Version", R.drawable.remove_ads));
            navItems.add(new NavItem("Restore", R.drawable.restore_ads));
        }
        setAdapter(navItems);
    }

    @Override
    public void setTitleForFragment() {

    }


    public void setAnInterface(NavDrawerInterface anInterface) {
        this.anInterface = anInterface;
    }

    /**
     * Receives the adapter position of a clicked menu row, header included.
     */
    public interface NavDrawerInterface {
        void onItemClick(int position);
    }
}
