/*
 * Fills the seven @Inject fields of an AbstractFragment. The Fragment supertype injector runs
 * first. Then Gson, Picasso, InputMethodManager, MasterGson, the bus, DateUtills and DBHelper are
 * fetched from their providers in that order and assigned. Each injectMembers call asks every
 * provider again, so whether a fragment gets a shared or a new object depends on how each provider
 * was built.
 */
package com.app.general.general;

import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.generalbase.MasterGson;
import com.jalvono.generaldatetime.DateUtills;
import com.jalvono.generalsqlite.db.DBHelper;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFragment_MembersInjector implements MembersInjector<AbstractFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<InputMethodManager> immProvider;
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<PostFromAnyThreadBus> mBusProvider;
  private final Provider<DateUtills> dateUtillsProvider;
  private final Provider<DBHelper> mDbHelperProvider;

  /**
   * Parameter order must match the create method below; all eight are required, though the asserts
   * check that only when assertions are enabled.
   */
  public AbstractFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<Gson> mGsonProvider, Provider<Picasso> mPicassoProvider, Provider<InputMethodManager> immProvider, Provider<MasterGson> masterGsonProvider, Provider<PostFromAnyThreadBus> mBusProvider, Provider<DateUtills> dateUtillsProvider, Provider<DBHelper> mDbHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert immProvider != null;
    this.immProvider = immProvider;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert dateUtillsProvider != null;
    this.dateUtillsProvider = dateUtillsProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  @Override
  public void injectMembers(AbstractFragment instance) {  
    // A null fragment is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.mGson = mGsonProvider.get();  
    instance.mPicasso = mPicassoProvider.get();  
    instance.imm = immProvider.get();  
    instance.masterGson = masterGsonProvider.get();  
    instance.mBus = mBusProvider.get();  
    instance.dateUtills = dateUtillsProvider.get();  
    // mDbHelper has package access, which this class can assign because it shares
    // AbstractFragment's package.
    instance.mDbHelper = mDbHelperProvider.get();  
  }

  /**
   * Static factory taking the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<AbstractFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<Gson> mGsonProvider, Provider<Picasso> mPicassoProvider, Provider<InputMethodManager> immProvider, Provider<MasterGson> masterGsonProvider, Provider<PostFromAnyThreadBus> mBusProvider, Provider<DateUtills> dateUtillsProvider, Provider<DBHelper> mDbHelperProvider) {  
      return new AbstractFragment_MembersInjector(supertypeInjector, mGsonProvider, mPicassoProvider, immProvider, masterGsonProvider, mBusProvider, dateUtillsProvider, mDbHelperProvider);
  }
}
