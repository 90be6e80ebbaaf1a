/*
 * Builds the InputMethodManager binding: get() resolves a Context from the provider, passes it to
 * AndroidModules.provideInputMethodManager, and null-checks the service it returns.
 */
package com.app.general.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider and the module again. A null from provideInputMethodManager becomes a
 * NullPointerException instead of reaching the injection site.
 */
public final class AndroidModules_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AndroidModules module;
  private final Provider<Context> contextProvider;

  public AndroidModules_ProvideInputMethodManagerFactory(AndroidModules module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Like the module check, this is only enforced when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public InputMethodManager get() {
    // The Context is fetched first; a failure in that provider, such as its own null check, stops
    // here before the module runs.
    InputMethodManager provided = module.provideInputMethodManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor with the same two arguments.
   */
  public static Factory<InputMethodManager> create(AndroidModules module, Provider<Context> contextProvider) {
    return new AndroidModules_ProvideInputMethodManagerFactory(module, contextProvider);
  }
}
