/*
 * Supplies the Application binding from AndroidModules.provideApp, which both the HTTP client and
 * Picasso bindings take as input.
 */
package com.app.general.di.module;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Each get() asks the module again. A null from provideApp becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class AndroidModules_ProvideAppFactory implements Factory<Application> {
  private final AndroidModules module;

  public AndroidModules_ProvideAppFactory(AndroidModules module) {
    assert module != null;
    this.module = module;
  }

  @Override public Application get() {
    // provideApp returns General.getInstance() directly, so a null here means that call returned
    // null.
    Application provided = module.provideApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<Application> create(AndroidModules module) {
    return new AndroidModules_ProvideAppFactory(module);
  }
}
