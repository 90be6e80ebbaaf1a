/*
 * Performs member injection for NetworkChangeReceiver: it runs the BroadcastReceiver injector
 * first, then sets mBus from the bus provider, so the receiver can post events once injected.
 */
package com.app.general.utils;

import android.content.BroadcastReceiver;

import com.app.general.helpers.PostFromAnyThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NetworkChangeReceiver's package-private mBus directly, after the supertype's members.
 */
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<PostFromAnyThreadBus> mBusProvider;

  public NetworkChangeReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<PostFromAnyThreadBus> mBusProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // A null receiver fails here with a clear message rather than inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so the superclass's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // With a scoped bus provider this is the same bus the use cases post to.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<NetworkChangeReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<PostFromAnyThreadBus> mBusProvider) {
    return new NetworkChangeReceiver_MembersInjector(supertypeInjector, mBusProvider);
  }
}
