/*
 * Builds the NotificationManager binding: get() takes a Context from its provider, hands it to
 * AndroidModules.provideNotificationManager, and refuses a null service.
 */
package com.app.general.di.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider and the module again. A null from provideNotificationManager becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class AndroidModules_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidModules module;
  private final Provider<Context> contextProvider;

  public AndroidModules_ProvideNotificationManagerFactory(AndroidModules module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Enforced only when assertions are enabled; a null provider would otherwise fail at the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public NotificationManager get() {
    // With the Context binding scoped, every call receives the same application context while the
    // manager is looked up afresh.
    NotificationManager provided = module.provideNotificationManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<NotificationManager> create(AndroidModules module, Provider<Context> contextProvider) {
    return new AndroidModules_ProvideNotificationManagerFactory(module, contextProvider);
  }
}
