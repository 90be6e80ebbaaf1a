/*
 * Supplies the PostFromAnyThreadBus binding from NetworkModules.provideOttoBus, with a null check
 * on the result; BaseUseCaseImpl and NetworkChangeReceiver both receive it.
 */
package com.app.general.di.module;

import com.app.general.helpers.PostFromAnyThreadBus;

import dagger.internal.Factory;

/**
 * Each get() asks the module again. A null from provideOttoBus becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class NetworkModules_ProvideOttoBusFactory implements Factory<PostFromAnyThreadBus> {
  private final NetworkModules module;

  public NetworkModules_ProvideOttoBusFactory(NetworkModules module) {
    assert module != null;
    this.module = module;
  }

  @Override public PostFromAnyThreadBus get() {
    // provideOttoBus makes a new bus each time, so posters and subscribers only meet if the
    // @Singleton scope hands them the same one.
    PostFromAnyThreadBus provided = module.provideOttoBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostFromAnyThreadBus> create(NetworkModules module) {
    return new NetworkModules_ProvideOttoBusFactory(module);
  }
}
