/*
 * Supplies the Context binding to the graph by calling AndroidModules.provideAppContext and
 * checking the result for null.
 */
package com.app.general.di.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get() asks the module again. A null from provideAppContext becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class AndroidModules_ProvideAppContextFactory implements Factory<Context> {
  private final AndroidModules module;

  public AndroidModules_ProvideAppContextFactory(AndroidModules module) {
    // Only active when assertions are enabled; otherwise a null module fails later, at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    Context provided = module.provideAppContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor with the same module.
   */
  public static Factory<Context> create(AndroidModules module) {
    return new AndroidModules_ProvideAppContextFactory(module);
  }
}
