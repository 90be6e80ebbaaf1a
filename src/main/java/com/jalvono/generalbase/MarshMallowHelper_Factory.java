/*
 * Lets the graph construct MarshMallowHelper with no arguments; reuse of one helper depends on its
 * @Singleton scope, not on this factory.
 */
package com.jalvono.generalbase;

import dagger.internal.Factory;

/**
 * Each get() builds a new MarshMallowHelper. The enum constant is the one shared factory.
 */
public enum MarshMallowHelper_Factory implements Factory<MarshMallowHelper> {
  INSTANCE;

  @Override
  public MarshMallowHelper get() {
    return new MarshMallowHelper();
  }

  public static Factory<MarshMallowHelper> create() {
    return INSTANCE;
  }
}
