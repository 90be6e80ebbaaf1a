/*
 * Base activity for the app's screens. In onCreate it injects its fields from the application-wide
 * component, builds the activity component that provideMeComponent serves from a static field, and
 * creates the loader dialog that showLoader and hideLoader toggle. It joins the event bus in two
 * ways: the activity itself is a subscriber from onStart to onStop, and networkProducer answers
 * Boolean subscribers from onResume to onPause. Fragment helpers replace, add or remove fragments,
 * and most of them first check the network and show a toast instead when it is down. Back presses
 * walk the back stack before a two-press exit.
 */
package com.app.general.general;

import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generalbase.MasterGson;
import com.app.general.General;
import com.app.general.R;
import com.app.general.base.view.BaseView;
import com.app.general.di.component.ActivityComponent;
import com.app.general.di.component.DaggerActivityComponent;
import com.app.general.di.component.RareComponent;
import com.app.general.di.module.AcitiviyModule;
import com.app.general.di.scopes.ActivityScope;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.app.general.retrofit.CheckInternet;
import com.squareup.otto.Produce;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements ComponentCallbacks2, BaseView {
    /**
     * Set by the first back press at a single back-stack entry and cleared 2000 ms later; a second
     * press while it is true finishes the activity.
     */
    private boolean isExit;
    /**
     * Created in onCreate, so showLoader and hideLoader must not run before it.
     */
    private Loader mLoader;
    /**
     * False from onCreate and each onResume, true once onDestroy has run; read through
     * isActivityDestroyed.
     */
    private boolean isOnDestroyCalled;
    /**
     * Like manager, imm and bus, assigned by the inject call in onCreate.
     */
    @Inject
    public MasterGson masterGson;
    @Inject
    public NotificationManager manager;
    @Inject
    InputMethodManager imm;
    @Inject
    PostFromAnyThreadBus bus;

    /**
     * Shared by every activity of this class tree. Each onCreate and onResume overwrites it, so it
     * belongs to the activity created or resumed most recently, and onDestroy clears it only if it
     * still wraps the activity being destroyed.
     */
    @ActivityScope
    private static ActivityComponent activityComponent;

    /**
     * Returns that shared component. It is null before any activity has been created, and after
     * the one it wraps is destroyed with no newer one replacing it.
     */
    @ActivityScope
    public static ActivityComponent provideMeComponent() {
        return activityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnDestroyCalled = false;
        // Looked up from the system first; the inject call below may assign imm again from the
        // component.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        RareComponent mComponent = General.getInstance().getRareInjector();
        mComponent.inject(BaseActivity.this);
        // The module gets this activity, which is what onDestroy compares against provideActivity.
        activityComponent = DaggerActivityComponent.builder().acitiviyModule
                (new AcitiviyModule(this)).build();
        // Non-cancelable from the start; Loader's own onCreate sets the same when it is first
        // shown.
        mLoader = new Loader(this);
        mLoader.setCancelable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the activity in front holds the producer: Otto allows one producer per type.
        if (bus != null)
            bus.unregister(networkProducer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnDestroyCalled= false;
        // Rebuilt so that an activity coming back to the front becomes the one provideMeComponent
        // serves again.
        activityComponent = DaggerActivityComponent.builder().acitiviyModule
                (new AcitiviyModule(this)).build();
        // A failure to register is printed rather than allowed to stop onResume.
        try {
            if (bus != null)
                bus.register(networkProducer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current network availability, which a subscriber to Boolean gets as soon as it
     * registers, through networkProducer.
     */
    public Boolean produceAnswer() {
        if (CheckInternet.isNetworkAvailable(BaseActivity.this))
            return new Boolean(true);
        else
            return new Boolean(false);
    }

    /**
     * Otto finds @Produce only on the registered object's own class, never on a superclass such as
     * this one, so the producer is registered as an object of its own, between onResume and onPause.
     */
    private final Object networkProducer = new Object() {
        @Produce
        public Boolean produceAnswer() {
            return BaseActivity.this.produceAnswer();
        }
    };

    /**
     * A null view is ignored; otherwise the keyboard attached to the view's window is closed.
     */
    public void hideKeyBoard(View view) {
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here to onStop the activity itself is a bus subscriber, so subscriber methods on
        // its concrete class receive events; a failure to register is printed.
        try {
            if (bus != null)
                bus.register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            bus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through BaseView; it skips the override below and goes straight to the platform's
     * back handling.
     */
    @Override
    public void onBackPress() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Three cases by back-stack size. With 0 entries the activity finishes. With 1, the first
        // press shows a toast and arms isExit, and a second press within 2000 ms finishes. With 2
        // or more, one entry is popped, so 3 entries become 2 and the screen under the top
        // fragment returns.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (isExit) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_LONG).show();
                // Disarms the exit 2000 ms later, so a press after that shows the toast again.
                if (!isExit)
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isExit = false;
                        }
                    }, 2000);

                isExit = true;
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * When the device is offline, no transaction is made and only the connect_to_internet toast
     * shows; any exception from the transaction is printed, not thrown.
     */
    public void replaceFragment(Fragment mFragment,
                                int id,
                                String tag, boolean addtoBackStack, boolean animation) {
        try {
            if (CheckInternet.isNetworkAvailable(this)) {
                FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                if (animation) {
                    // The four ids are enter, exit, pop-enter and pop-exit, so the same fade runs
                    // when the entry is later popped.
                    mTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                }
                mTransaction.replace(id, mFragment);
                // The tag names the back-stack entry; without addtoBackStack a back press cannot
                // undo this replace.
                if (addtoBackStack) {
                    mTransaction.addToBackStack(tag);
                }
                mTransaction.commit();
            } else {
                Toast.makeText(this, R.string.connect_to_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * With connectivtyCheck true, this defers to the overload that checks the network; with false,
     * it replaces the fragment unconditionally.
     */
    public void replaceFragment(AbstractFragment mFragment,
                                int id,
                                String tag, boolean addtoBackStack, boolean animation, boolean connectivtyCheck) {
        if (connectivtyCheck) {
            replaceFragment(mFragment, id, tag, addtoBackStack, animation);
        } else {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            if (animation) {
                mTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            }
            mTransaction.replace(id, mFragment);
            if (addtoBackStack) {
                mTransaction.addToBackStack(tag);
            }
            mTransaction.commit();
        }

    }

    /**
     * Adds the fragment over whatever is already in the container instead of replacing it, with
     * the same offline toast and exception handling as the first replaceFragment.
     */
    public void addFragment(AbstractFragment mFragment,
                            int id,
                            String tag, boolean addtoBackStack, boolean animation) {
        try {
            if (CheckInternet.isNetworkAvailable(this)) {
                FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                if (animation) {
                    mTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                }
                mTransaction.add(id, mFragment);
                if (addtoBackStack) {
                    mTransaction.addToBackStack(tag);
                }
                mTransaction.commit();
            } else {
                Toast.makeText(this, R.string.connect_to_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True defers to the checked overload above; false adds at once without any network check.
     * Exceptions in either branch are printed.
     */
    public void addFragment(AbstractFragment mFragment,
                            int id,
                            String tag, boolean addtoBackStack, boolean animation, boolean manualCheckConnectivity) {
        try {
            if (manualCheckConnectivity) {
                addFragment(mFragment, id, tag, addtoBackStack, animation);
            } else {
                FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                if (animation) {
                    mTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                }
                mTransaction.add(id, mFragment);
                if (addtoBackStack) {
                    mTransaction.addToBackStack(tag);
                }
                mTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the given fragment, then asks for the top back-stack entry to be popped; both the
     * commit and the pop are queued and run later on the main thread.
     */
    public void clearFragment(Fragment mFragment) {
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.remove(mFragment);
        mTransaction.commit();
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Same steps as clearFragment, but an exception from them is printed instead of reaching the
     * caller.
     */
    public void clearAllFragment(Fragment mFragment) {
        try {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.remove(mFragment);
            mTransaction.commit();
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate pops synchronously, so the count falls by one each pass and the
        // loop ends at 0; fragments added without the back stack stay.
        while (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_LOW is logged; every other level goes to super alone.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            DebugLog.e("MEMORY Getting LoW");
        }
    }

    @Override
    public void hideLoader() {
        // Dismisses only a loader that is showing, so repeated calls do nothing.
        if (mLoader.isShowing())
            mLoader.dismiss();
    }

    public Loader getmLoader() {
        return mLoader;
    }

    @Override
    public void showLoader() {
        try {
            // Shows the loader only if it is not already up; any exception from showing is
            // ignored.
            if (!getmLoader().isShowing())
                getmLoader().show();
        } catch (Exception e) {
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, so isActivityDestroyed turns true only once the platform
        // teardown has returned.
        isOnDestroyCalled = true;
        // The static component lets go of this activity, unless a newer one has taken its place.
        if (activityComponent != null && activityComponent.provideActivity() == this)
            activityComponent = null;
    }

    /**
     * True once onDestroy has run on this instance.
     */
    protected boolean isActivityDestroyed() {
        return isOnDestroyCalled;
    }
}
