/*
 * Supplies SpannableHelper objects to Dagger; create and the constructor both store a Context
 * provider, and get builds from it.
 */
package com.app.general.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpannableHelper_Factory implements Factory<SpannableHelper> {
  private final Provider<Context> contextProvider;

  public SpannableHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpannableHelper get() {  
    // Each call builds a new instance and asks the provider again, so nothing is cached here.
    return new SpannableHelper(contextProvider.get());
  }

  public static Factory<SpannableHelper> create(Provider<Context> contextProvider) {  
    return new SpannableHelper_Factory(contextProvider);
  }
}
