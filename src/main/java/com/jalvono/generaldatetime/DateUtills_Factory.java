/*
 * Dagger factory for DateUtills: a single enum constant whose get builds a new instance on each
 * call.
 */
package com.jalvono.generaldatetime;

import dagger.internal.Factory;

public enum DateUtills_Factory implements Factory<DateUtills> {
  INSTANCE;

  @Override
  public DateUtills get() {
    return new DateUtills();
  }

  public static Factory<DateUtills> create() {
    return INSTANCE;
  }
}
