/*
 * Base dialog fragment that takes the event bus, MasterGson and keyboard manager from the app-wide
 * General injector. It gives subclasses loader, keyboard, double-click and child-fragment helpers.
 * The bus and MasterGson are fetched directly in onCreate so the dialog can register on the bus at
 * once. The component's inject call in onActivityCreated then fills the @Inject fields, imm
 * included, and onDestroy undoes the bus registration. The window is made title-less with a
 * transparent background, so only the subclass layout shows.
 */
package com.app.general.general;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.generalbase.MasterGson;
import com.app.general.General;
import com.app.general.di.component.NetworkComponent;
import com.app.general.helpers.PostFromAnyThreadBus;

import javax.inject.Inject;

public class AbstractDialog extends DialogFragment {
  @Inject  public PostFromAnyThreadBus mBus;
  @Inject  public MasterGson masterGson;
  @Inject InputMethodManager imm;
  /**
   * Set false on attach and on resume, true on detach; it tells callers whether the dialog is
   * currently detached from its activity.
   */
  boolean isViewDetached;
  private long mLastClickTime = 0;
  public static final int timeBetweenClick = 400; //Milliseconds

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBus = General.getInstance().getInjector().provideBus();
    masterGson = General.getInstance().getInjector().provideMasterGson();
    // A registration failure is printed and swallowed, so the dialog still gets created.
    try {
      mBus.register(this);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onDestroy() {
    try {
      mBus.unregister(this);
    } catch (Exception e) {
      e.printStackTrace();
    }

    super.onDestroy();
  }

  /**
   * Example: a click recorded at 1000 ms followed by one at 1300 ms gives 300 < 400, so it returns
   * false and keeps 1000. A click at 1450 ms gives 450, so it returns true and records 1450.
   */
  public boolean onClickPerformed() {
    if ((SystemClock.elapsedRealtime() - mLastClickTime) < timeBetweenClick) {
      return false;
    }
    mLastClickTime = SystemClock.elapsedRealtime();
    return true;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    NetworkComponent mComponent = General.getInstance().getInjector();
    // Assigns the @Inject fields again, replacing the bus and MasterGson set in onCreate with what
    // the component provides. imm is only set here, so hideKeyBoard depends on this step having
    // run.
    mComponent.inject(this);
  }

  public void showLoader() {
    if (getActivity() != null) {
      try {

        // Only a BaseActivity host has a loader; other hosts get nothing, and any exception from
        // the loader is caught and ignored.
        if (getActivity() instanceof BaseActivity) {
          Loader mLoader = ((BaseActivity) getActivity()).getmLoader();
          if (!mLoader.isShowing())
            ((BaseActivity) getActivity()).getmLoader().show();
        }
      } catch (Exception e) {

      }

    }
  }


  public void hideLoader() {
    if (getActivity() != null) {
      if (getActivity() instanceof BaseActivity) {

        Loader mLoader = ((BaseActivity) getActivity()).getmLoader();
        // Runs only for a BaseActivity host, and dismisses only a loader that is showing; unlike
        // showLoader, exceptions are not caught here.
        if (mLoader.isShowing()) {
          mLoader.dismiss();
        }

      }
    }
  }

  public void hideKeyBoard(View view) {
    if (getActivity() != null && view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }


  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog d = super.onCreateDialog(savedInstanceState);
    // requestFeature must run before the dialog receives content, so it comes right after the
    // dialog is created.
    d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    return d;
  }

  public void openChild(int id, Fragment mFragment, String tag) {
    // executePendingTransactions runs the commit at once, so the child can be found by tag as soon
    // as this returns.
    getChildFragmentManager().beginTransaction().add(id, mFragment, tag).commit();
    getChildFragmentManager().executePendingTransactions();
  }

  public void openChild(int id, Fragment mFragment) {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the child back stack. The new
    // child is then added without a back stack entry and committed synchronously.
    getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    getChildFragmentManager().beginTransaction().add(id, mFragment).commit();
    getChildFragmentManager().executePendingTransactions();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    isViewDetached = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    isViewDetached = false;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    isViewDetached = true;
  }

  public boolean isViewDetached() {
    return isViewDetached;
  }

}
