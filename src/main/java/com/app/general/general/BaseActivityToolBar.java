/*
 * Activity base that adds a toolbar and a start-side navigation drawer on top of BaseActivity.
 * onCreate runs a fixed order: the subclass sets the content view, the toolbar and drawer are
 * looked up from that layout, the subclass installs its drawer fragment, a back-stack listener is
 * attached, and the subclass opens its first fragment. The listener swaps the toolbar's navigation
 * button between a menu icon that toggles the drawer and a back arrow that calls onBackPressed. A
 * DrawerStateListener, when set, hears each open and close made through that button or the back
 * key.
 */
package com.app.general.general;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generalthirdparty.animation.YOYOAnimationListener;
import com.jalvono.generalthirdparty.animation.YOYOClickListener;
import com.app.general.R;
import com.app.general.utils.DrawerStateListener;
import com.app.general.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.nineoldandroids.animation.Animator;

public abstract class BaseActivityToolBar extends BaseActivity {

    public DrawerLayout drawerLayout;
    public AppBarLayout appbar;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public CustomTextView textViewNotificationCounter;
    FrameLayout toolbarIcon;
    FrameLayout toolbarFrame;
    /**
     * Optional; while null, drawer changes made here are not reported.
     */
    DrawerStateListener mListener;

    public FrameLayout getToolbarIcon() {
        return toolbarIcon;
    }

    private ImageView toolbarTitle;

    public ImageView getToolbarTitle() {
        return toolbarTitle;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public FrameLayout getToolbarFrame() {
        return toolbarFrame;
    }

    public void setToolbarFrame(FrameLayout toolbarFrame) {
        this.toolbarFrame = toolbarFrame;
    }

    public DrawerStateListener getDrawerListener() {
        return mListener;
    }

    public void setDrawerListener(DrawerStateListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        super.onCreate(savedInstanceState);
        // Must call setContentView with a layout holding toolbar, appbar, drawerLayout and
        // ff_bell2, with toolbar_title, ff_bell and textViewNotificationCounter inside the
        // toolbar; otherwise the lookups right after get null.
        setCustomContentView();//views setting
        // Runs before initInstances because it calls setSupportActionBar, and initInstances needs
        // getSupportActionBar to be non-null.
        initToolbar();
        initInstances();//set drawer toggle
        setNavDrawerFragment();//set nav drawer fragment
        // Runs after every back-stack change. With 0 or 1 entries the button is the menu icon;
        // with 2 or more it is the back arrow. For example, adding a second fragment to the stack
        // gives 2 entries and the arrow, and popping it gives 1 and the menu again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // The fragment in R.id.container must be an AbstractFragment, or this cast throws.
                AbstractFragment mFragment = (AbstractFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                DebugLog.e("getSupportFragmentManager().getBackStackEntryCount() " + getSupportFragmentManager().getBackStackEntryCount());
                if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    toolbar.setNavigationIcon(R.drawable.menu);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideKeyBoard(v);
                            // Toggle the drawer
                            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                                drawerLayout.closeDrawers();
                                if (mListener != null)
                                    mListener.whenDrawerClose();
                            } else {
                                drawerLayout.openDrawer(GravityCompat.START);
                                if (mListener != null)
                                    mListener.whenDrawerOpen();
                            }
                        }
                    });
                } else {
                    toolbar.setNavigationIcon(R.drawable.back_button);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This is the override below, so an open drawer is closed before the
                            // back stack is touched.
                            onBackPressed();
                            hideKeyBoard(v);
                        }
                    });
                }
                if (mFragment != null) {
                    mFragment.getFragment();
                }
            }
        });

        // Called after the listener is attached, so its first back-stack transaction already sets
        // the navigation icon.
        openFirstFragment();//opening first fragment for the listing
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * False locks the drawer closed so it cannot be swiped open; true unlocks it.
     */
    public void setDrawerState(boolean isEnabled) {
        DebugLog.d("setDrawerState() called with: isEnabled = [" + isEnabled + "]");
        if (isEnabled) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; only with it closed does BaseActivity's back
        // handling run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            if (mListener != null)
                mListener.whenDrawerClose();
        } else {
            super.onBackPressed();
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        // toolbar_title and ff_bell are looked up inside the toolbar, so the toolbar must be found
        // first.
        toolbarTitle = (ImageView) toolbar.findViewById(R.id.toolbar_title);
        toolbarIcon = (FrameLayout) toolbar.findViewById(R.id.ff_bell);
        toolbarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToobarNotificationClick();
            }
        });
        setSupportActionBar(toolbar);
        textViewNotificationCounter = (CustomTextView) toolbar.findViewById(R.id.textViewNotificationCounter);
        // Starting icon before any back-stack change; until the listener first runs, no click
        // listener is set on it.
        toolbar.setNavigationIcon(R.drawable.menu);
        // Slides the toolbar in while it is being set up; the end callback does nothing.
        YOYOClickListener.animateMe(toolbar, Techniques.SlideInDown, 100, new YOYOAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        // ff_bell2 is looked up on the whole activity, not inside the toolbar, and is always made
        // visible here.
        toolbarFrame = (FrameLayout) findViewById(R.id.ff_bell2);
        toolbarFrame.setVisibility(View.VISIBLE);
    }

    private void initInstances() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        // The toolbar shows its own menu icon; left on, the toggle's syncState would replace it with
        // the action bar's up indicator, which is hidden here (home-as-up is off).
        drawerToggle.setDrawerIndicatorEnabled(false);
        // The toggle still receives drawer slide and open/close events; clicks on the toolbar
        // button are handled by the listener set in onCreate instead.
        drawerLayout.setDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle with the drawer's state after any restore.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the action bar shows no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first; action_settings is then consumed with no action.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once from onCreate, after the drawer has been looked up.
     */
    public abstract void setNavDrawerFragment();

    public abstract void setCustomContentView();

    public abstract void openFirstFragment();

    /**
     * Called on each tap of the ff_bell frame in the toolbar.
     */
    public abstract void onToobarNotificationClick();
}
