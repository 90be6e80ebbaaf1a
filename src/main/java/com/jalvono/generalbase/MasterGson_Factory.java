/*
 * Dagger factory for MasterGson. It keeps no instance: each get() asks the Gson provider for its
 * current Gson and wraps it in a new MasterGson, so how the Gson is scoped decides whether callers
 * share one.
 */
package com.jalvono.generalbase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MasterGson around the provider's current Gson.
 */
public final class MasterGson_Factory implements Factory<MasterGson> {
  private final Provider<Gson> gsonProvider;

  public MasterGson_Factory(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MasterGson get() {
    return new MasterGson(gsonProvider.get());
  }

  public static Factory<MasterGson> create(Provider<Gson> gsonProvider) {
    return new MasterGson_Factory(gsonProvider);
  }
}
