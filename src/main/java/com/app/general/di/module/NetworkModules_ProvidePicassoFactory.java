/*
 * Builds the Picasso instance for injection by calling the module's providePicasso with an
 * Application and an OkHttpClient. Both are taken fresh from their providers on each get call. A
 * null result is turned into a NullPointerException instead of being handed on.
 */
package com.app.general.di.module;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModules_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetworkModules module;
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModules_ProvidePicassoFactory(NetworkModules module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  /**
   * Nothing is cached here, so each call fetches both arguments again and runs the module method
   * again.
   */
  @Override public Picasso get() {  
    Picasso provided = module.providePicasso(applicationProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Picasso> create(NetworkModules module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {  
    return new NetworkModules_ProvidePicassoFactory(module, applicationProvider, clientProvider);
  }
}
