/*
 * Supplies the OkHttpClient binding: get() pulls the Application from its provider and passes it
 * to NetworkModules.provideHttpClient, whose result is null-checked.
 */
package com.app.general.di.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() asks the provider and the module again. A null from provideHttpClient becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class NetworkModules_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModules module;
  private final Provider<Application> applicationProvider;

  public NetworkModules_ProvideHttpClientFactory(NetworkModules module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    // Active only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public OkHttpClient get() {
    // Every call builds a new client and a new Cache over the same directory, so the @Singleton
    // scope is what keeps one client in use.
    OkHttpClient provided = module.provideHttpClient(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<OkHttpClient> create(NetworkModules module, Provider<Application> applicationProvider) {
    return new NetworkModules_ProvideHttpClientFactory(module, applicationProvider);
  }
}
