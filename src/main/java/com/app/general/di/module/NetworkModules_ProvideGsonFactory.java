/*
 * Supplies the Gson binding by calling NetworkModules.provideGson and rejecting a null result;
 * MasterGson and both Retrofit bindings are built on it.
 */
package com.app.general.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Each get() asks the module again. A null from provideGson becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class NetworkModules_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModules module;

  public NetworkModules_ProvideGsonFactory(NetworkModules module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson get() {
    // provideGson always constructs a new Gson, so any reuse comes from the @Singleton scope, not
    // from this factory.
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(NetworkModules module) {
    return new NetworkModules_ProvideGsonFactory(module);
  }
}
