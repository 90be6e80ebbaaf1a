/*
 * Fills BaseActivity's four injected fields, masterGson, manager, imm and bus, each from its own
 * provider, after the AppCompatActivity injector has run on the same instance.
 */
package com.app.general.general;

import android.app.NotificationManager;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.generalbase.MasterGson;
import com.app.general.helpers.PostFromAnyThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<NotificationManager> managerProvider;
  private final Provider<InputMethodManager> immProvider;
  private final Provider<PostFromAnyThreadBus> busProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<MasterGson> masterGsonProvider,
      Provider<NotificationManager> managerProvider,
      Provider<InputMethodManager> immProvider,
      Provider<PostFromAnyThreadBus> busProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider is kept
    // and fails on the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;    
    assert managerProvider != null;
    this.managerProvider = managerProvider;    
    assert immProvider != null;
    this.immProvider = immProvider;    
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected at once with a NullPointerException rather than partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the fields below are set last.
    supertypeInjector.injectMembers(instance);
    // Each get runs once per injection; whether it returns a shared or a fresh object depends on
    // the provider.
    instance.masterGson = masterGsonProvider.get();
    instance.manager = managerProvider.get();
    instance.imm = immProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<MasterGson> masterGsonProvider,
      Provider<NotificationManager> managerProvider,
      Provider<InputMethodManager> immProvider,
      Provider<PostFromAnyThreadBus> busProvider) {  
    // Static factory that only forwards to the constructor.
    return new BaseActivity_MembersInjector(supertypeInjector, masterGsonProvider, managerProvider, immProvider, busProvider);
  }
}
