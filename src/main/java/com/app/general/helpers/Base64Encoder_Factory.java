/*
 * Lets the graph create Base64Encoder through its no-argument constructor; the factory holds no
 * state, so one constant serves every component.
 */
package com.app.general.helpers;

import dagger.internal.Factory;

/**
 * Each get() builds a new Base64Encoder. The enum constant is the one shared factory.
 */
public enum Base64Encoder_Factory implements Factory<Base64Encoder> {
  INSTANCE;

  @Override
  public Base64Encoder get() {
    return new Base64Encoder();
  }

  public static Factory<Base64Encoder> create() {
    return INSTANCE;
  }
}
