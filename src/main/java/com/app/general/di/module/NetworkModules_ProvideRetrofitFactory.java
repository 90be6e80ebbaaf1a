/*
 * Supplies the unqualified Retrofit: get() resolves the client and Gson, hands them to
 * NetworkModules.provideRetrofit, and refuses a null result.
 */
package com.app.general.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() asks the providers and the module again. A null from provideRetrofit becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class NetworkModules_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModules module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkModules_ProvideRetrofitFactory(NetworkModules module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    // These asserts check only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override public Retrofit get() {
    // Any exception from Retrofit.Builder, such as one for an invalid base URL, propagates
    // unchanged out of this call to whoever asked for the Retrofit.
    Retrofit provided = module.provideRetrofit(clientProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<Retrofit> create(NetworkModules module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModules_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }
}
