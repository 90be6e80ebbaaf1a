/*
 * Dagger factory that builds a new DBHelper from the Context provider on each get(), then runs the
 * members injector on it before returning it. Construction has to come first because the injector
 * fills fields on an object that already exists. The factory keeps no reference to what it builds.
 */
package com.jalvono.generalsqlite.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() opens a new DBHelper on the provider's current Context, then injects its members.
 */
public final class DBHelper_Factory implements Factory<DBHelper> {
  private final MembersInjector<DBHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public DBHelper_Factory(MembersInjector<DBHelper> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {
    DBHelper instance = new DBHelper(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DBHelper> create(MembersInjector<DBHelper> membersInjector, Provider<Context> contextProvider) {
    return new DBHelper_Factory(membersInjector, contextProvider);
  }
}
