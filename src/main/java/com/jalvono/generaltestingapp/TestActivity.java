/*
 * Main activity built on BaseActivityToolBar. It supplies the layout and the drawer fragment, then
 * sends drawer rows, toolbar clicks and billing results to screens that openScreen places in
 * R.id.container. A back-stack listener shows the toolbar's add frame only while the reminders
 * list is on top. The same frame's click takes the list from that screen to start AddReminder.
 * Purchase results are saved in preferences and the drawer is told through notifyDatastateChange.
 */
package com.jalvono.generaltestingapp;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.app.general.general.AbstractFragment;
import com.app.general.general.BaseActivityToolBar;
import com.app.general.helpers.DataToPref;
import com.jalvono.billing.InAppBilling;
import com.jalvono.generaltestingapp.frag.AddReminder;
import com.jalvono.generaltestingapp.frag.AddReminderListChild;
import com.jalvono.generaltestingapp.frag.CalenderFrag;
import com.jalvono.generaltestingapp.frag.EditReminder;
import com.jalvono.generaltestingapp.frag.HomeFrag;
import com.jalvono.generaltestingapp.frag.NavigationFrag;
import com.jalvono.generaltestingapp.frag.NextScreen;
import com.jalvono.generaltestingapp.frag.ReminderListAdapter;
import com.jalvono.generaltestingapp.frag.RowFoveoActivityFeedFragment;
import com.jalvono.generaltestingapp.frag.StaticsFrg;
import com.jalvono.generaltestingapp.frag.VirtueTaskFrag;
import com.jalvono.generaltestingapp.pojo.Reminder;

/**
 * The start: toolbar, drawer and the screens, each put into R.id.container on the back stack.
 */
public class TestActivity extends BaseActivityToolBar implements NavigationFrag.NavDrawerInterface,
        InAppBilling.Listener {

    private static final String WEBSITE = "http://www.vendor-home.example";
    /**
     * The single product id, used for both purchase and restore.
     */
    private static final String FULL_VERSION = "full_version";

    /**
     * One player for the whole activity. It is given to every feed screen opened from the drawer,
     * so those screens share playback.
     */
    private final CustomMediaPlayer mPlayer = new CustomMediaPlayer();
    /**
     * Built with this activity. Purchase outcomes come back through the two Listener methods
     * below.
     */
    private final InAppBilling mBilling = new InAppBilling(this);
    /**
     * Kept so onPurchased can tell the drawer to refresh.
     */
    private NavigationFrag mNavigationFrag;

    @Override
    public void setCustomContentView() {
        setContentView(R.layout.activity_test);
    }

    @Override
    public void setNavDrawerFragment() {
        mNavigationFrag = new NavigationFrag();
        mNavigationFrag.setAnInterface(this);
        // replace, not add, so calling this again swaps the drawer fragment instead of stacking a
        // second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_drawer, mNavigationFrag).commit();
        // The '+' frame belongs to the reminders screen: shown there only, it opens AddReminder.
        getToolbarFrame().setVisibility(View.GONE);
        // The click acts only when the top screen is the reminders list. Anywhere else it does
        // nothing, even if the frame were visible.
        getToolbarFrame().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
                if (current instanceof AddReminderListChild) {
                    AddReminder mAddReminder = new AddReminder();
                    // AddReminder receives the reminders the list currently shows.
                    mAddReminder.setReminders(((AddReminderListChild) current).getList());
                    openScreen(mAddReminder);
                }
            }
        });
        // Runs after every push and pop, including popping back to the list, so the frame always
        // follows the top screen. It starts hidden because the first screen is HomeFrag.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                boolean reminders = getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddReminderListChild;
                getToolbarFrame().setVisibility(reminders ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void openFirstFragment() {
        openScreen(new HomeFrag());
    }

    /**
     * The toolbar bell opens the reminders screen.
     */
    @Override
    public void onToobarNotificationClick() {
        openSettings();
    }

    /**
     * Drawer rows in NavigationFrag's order; 0 is the MENU header. Every row closes the drawer.
     */
    @Override
    public void onItemClick(int position) {
        // The drawer closes first, even for row 0 and positions that no case handles, which do
        // nothing else.
        drawerLayout.closeDrawers();
        switch (position) {
            // Rows 1 and 8 open the same feed, and rows 4 and 5 both open the site. Each feed gets
            // the shared player before it is shown.
            case 1:
            case 8:
                RowFoveoActivityFeedFragment mFeed = new RowFoveoActivityFeedFragment();
                mFeed.setPlayer(mPlayer);
                openScreen(mFeed);
                break;
            case 2:
                clearnAndOpenDeshBoard();
                break;
            case 3:
                openScreen(new CalenderFrag());
                break;
            case 4:
            case 5:
                openTutorial();
                break;
            case 6:
                openstatte();
                break;
            case 7:
                openSettings();
                break;
            case 9:
                mBilling.purchase(FULL_VERSION);
                break;
            case 10:
                mBilling.restore(FULL_VERSION);
                break;
        }
    }

    public void openVerture(int mainVirtue, int subVirtue) {
        VirtueTaskFrag mFrag = new VirtueTaskFrag();
        // The screen reads these public fields, so they are set before openScreen adds it.
        mFrag.mainVirtueint = mainVirtue;
        mFrag.subVirtueint = subVirtue;
        openScreen(mFrag);
    }

    public void openNextFrag(String mainVirtue, String subVirtue) {
        NextScreen mFrag = new NextScreen();
        mFrag.mainVirtue = mainVirtue;
        mFrag.subVirtue = subVirtue;
        openScreen(mFrag);
    }

    /**
     * Empties the back stack and shows the home screen again.
     */
    public void clearnAndOpenDeshBoard() {
        // The back stack is cleared before HomeFrag is added, so HomeFrag becomes the only entry
        // and Back leaves it.
        clearAllFragments();
        openFirstFragment();
    }

    public void openstatte() {
        openScreen(new StaticsFrg());
    }

    /**
     * The reminders list: a row opens EditReminder, the toolbar '+' opens AddReminder. The list
     * reloads from the database whenever its view comes back.
     */
    public void openSettings() {
        final AddReminderListChild mList = new AddReminderListChild();
        // The callback captures mList, so EditReminder gets the list as it is at the moment of the
        // click.
        mList.setCallback(new ReminderListAdapter.onListClickListener() {
            @Override
            public void onListItemClick(Reminder reminder) {
                EditReminder mEditReminder = new EditReminder();
                mEditReminder.setmReminder(reminder);
                mEditReminder.setReminders(mList.getList());
                openScreen(mEditReminder);
            }
        });
        openScreen(mList);
    }

    /**
     * The vendor's site, the one page of guidance the app names.
     */
    public void openTutorial() {
        // ACTION_VIEW with a web uri opens in whatever app handles web links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE)));
    }

    @Override
    public void onPurchased(String productId) {
        // Saves the product id under the "INAPP" preference key before the drawer is notified.
        DataToPref.setSharedPreferanceData(this, "INAPP", productId);
        mNavigationFrag.notifyDatastateChange();
    }

    @Override
    public void onNotPurchased(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void openScreen(AbstractFragment mFragment) {
        // The tag is the class's simple name, for example "HomeFrag". The first true adds the
        // transaction to the back stack.
        replaceFragment(mFragment, R.id.container, mFragment.getClass().getSimpleName(), true, false, false);
    }
}
