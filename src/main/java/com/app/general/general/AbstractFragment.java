/*
 * Abstract base for the app's fragments that injects shared services and ties event-bus
 * registration and Rx subscriptions to the lifecycle. onActivityCreated makes the first
 * CompositeSubscription, runs injection and looks up the host activity. onStart registers on the
 * bus, and onResume replaces a spent subscription and looks up the host again. onStop unregisters
 * and unsubscribes. Subclasses supply the view, title, permission result and back-press handling,
 * and get helpers for loaders, toasts, keyboard, double-click guarding and adding child fragments.
 */
package com.app.general.general;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generalbase.MasterGson;
import com.jalvono.generaldatetime.DateUtills;
import com.jalvono.generalsqlite.db.DBHelper;
import com.app.general.General;
import com.app.general.R;
import com.app.general.base.view.BaseView;
import com.app.general.di.component.NetworkComponent;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractFragment extends Fragment implements BaseView {


    public static final int timeBetweenClick = 400; //Milliseconds
    @Inject
    public Picasso mPicasso;
    @Inject
    public DateUtills dateUtills;
    @Inject
    public PostFromAnyThreadBus mBus;
    @Inject
    public InputMethodManager imm;
    @Inject
    public MasterGson masterGson;
    public boolean debouncer = true;
    /**
     * Cleared in onViewCreated and onResume, set in onDestroyView, so it reports whether the view
     * is currently torn down.
     */
    private boolean isViewDetached;

    protected ImageView imageviewNotification;
    @Inject
    public Gson mGson;
    private long mLastClickTime = 0;
    private int permissioOnResultCode;

    /**
     * Host activity taken from BaseActivity's component, refreshed in onActivityCreated and
     * onResume. It is null before the first of these, when hideLoader does nothing and
     * getApplicationContext falls back to General.
     */
    protected BaseActivity mBaseActivity;
    @Inject
    DBHelper mDbHelper;
    private Observable observable;
    private CompositeSubscription subscription;

    public DBHelper getDbHelper() {
        return mDbHelper;
    }

    public void setDbHelper(DBHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    /**
     * returns false if clicked again within {@value timeBetweenClick} milliseconds
     *
     * @return
     */
    public boolean onClickPerformed() {
        // Example: a click recorded at 1000 ms followed by one at 1300 ms gives 300 < 400, so it
        // returns false and keeps 1000. A click at 1450 ms gives 450, so it returns true and
        // records 1450. The first click passes once 400 ms have elapsed since boot.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < timeBetweenClick) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;

    }


    /**
     * Reached through getFragment; each subclass sets its own title here.
     */
    public abstract void setTitleForFragment();

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewDetached = false;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        isViewDetached = true;
        super.onDestroyView();
    }

    public boolean isViewDetached() {
        // Logs the flag at error level on every call.
        DebugLog.e("isViewDetached() returned: " + isViewDetached);
        return isViewDetached;
    }

    @Override
    public void showLoader() {
        // Looks the host up through getActivity rather than mBaseActivity. A loader already
        // showing is left as is, and exceptions are printed, not thrown.
        if (getActivity() != null) {
            try {

                if (getActivity() instanceof BaseActivity) {
                    Loader mLoader = ((BaseActivity) getActivity()).getmLoader();
                    if (!mLoader.isShowing())
                        ((BaseActivity) getActivity()).showLoader();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void showError(String msg) {
        // Uses mBaseActivity as the Toast context, so it relies on onActivityCreated having set
        // it.
        Toast.makeText(mBaseActivity, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void hideLoader() {
        if (mBaseActivity != null) {

            Loader mLoader = mBaseActivity.getmLoader();
            if (mLoader.isShowing()) {
                mLoader.dismiss();
            }
        }
    }

    public Context getApplicationContext() {
        // Before onActivityCreated has set the host, the app-wide General instance is returned as
        // the context.
        return mBaseActivity != null ? mBaseActivity : General.getInstance();
    }

    public void hideKeyBoard(View view) {
        if (getActivity() != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    ActionBar getActionBar() {
        // Casts the host to AppCompatActivity, so any other host throws ClassCastException;
        // getSupportActionBar can return null when the activity has no action bar.
        return ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
    }


    public void setTitle(String title) {
        // Hides the keyboard against the activity's content view first. On a BaseActivityToolBar
        // host it then hides the bell and routes the bell's clicks to onToobarNotificationClick.
        if (getActivity() != null)
            hideKeyBoard(getActivity().findViewById(android.R.id.content));
        if (getActivity() instanceof BaseActivityToolBar) {

            ((BaseActivityToolBar) getActivity()).toolbar.findViewById(R.id.ff_bell).setVisibility(View.GONE);
            ((BaseActivityToolBar) getActivity()).toolbar.findViewById(R.id.ff_bell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((BaseActivityToolBar) getActivity()).onToobarNotificationClick();

                }
            });
        }


    }

    protected boolean isFragmentVisible(String tag) {
        // Searches the activity's fragment manager, not this fragment's child manager, so children
        // added through openChild are not found; it needs an attached activity.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    public int getPermissionResultRequestCode() {
        return permissioOnResultCode;
    }

    public void setPermissionResultRequestCode(int permissionOnResultCode) {
        this.permissioOnResultCode = permissionOnResultCode;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First subscription for this fragment; onResume keeps it while it has not been
        // unsubscribed.
        subscription = new CompositeSubscription();
        NetworkComponent mComponent = General.getInstance().getInjector();
        mComponent.inject(this);
        mBaseActivity = BaseActivity.provideMeComponent().provideActivity();
    }




    public void openChild(int id, Fragment mFragment, String tag) {
        getChildFragmentManager().beginTransaction().add(id, mFragment, tag).commit();
        getChildFragmentManager().executePendingTransactions();
    }

    public void openChild(int id, Fragment mFragment, String tag, boolean addToBackStack) {
        // The back stack entry has no name, so a back press or a later null-name pop removes it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().add(id, mFragment, tag);
        if (addToBackStack)
            ft.addToBackStack(null);
        ft.commit();

        getChildFragmentManager().executePendingTransactions();
    }
    public void openChild(int id, Fragment mFragment) {
        // Pops every child back stack entry (null name, inclusive) before adding, and the add
        // itself gets no back stack entry.
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().add(id, mFragment).commit();
        getChildFragmentManager().executePendingTransactions();
    }

    public void getFragment() {
        setTitleForFragment();
    }

    @Override
    public abstract  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    public CompositeSubscription getSubscription() {
        return subscription;
    }

    @CallSuper
    @Override
    public void onStop() {
        try {
            // Matches the register in onStart; a failure is printed and the unsubscribe below
            // still runs.
            mBus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unsubscribes everything added so far. getSubscription returns this spent instance until
        // the next onResume.
        subscription.unsubscribe();
        super.onStop();
    }


    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering on each start means the fragment receives bus events only between
            // onStart and onStop.
            mBus.register(this);
        } catch (Exception e) {
            DebugLog.e("onStart: exception while registering bus");
            e.printStackTrace();
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        // A CompositeSubscription cannot be reused after unsubscribe in onStop, since later adds
        // are unsubscribed at once. So a fresh one is made on resume once the last one is spent;
        // one still in use keeps what was added before this resume.
        if (subscription == null || subscription.isUnsubscribed())
            subscription = new CompositeSubscription();
        super.onResume();
        // Looked up again on each resume, so mBaseActivity follows whatever the component returns
        // at that time.
        mBaseActivity = BaseActivity.provideMeComponent().provideActivity();
        isViewDetached = false;
    }

    public abstract void onPermissionResult(boolean granted);

    @Override
    public abstract void onBackPress();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
