/*
 * Sets GpsCompass's injected headingFactory from a provider, taking a new get() on each
 * injectMembers call.
 */
package com.dordalix.sdk.direction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GpsCompass_MembersInjector implements MembersInjector<GpsCompass> {
  /**
   * Fixed to true, so the constructor's null check never throws.
   */
  private static final boolean $assertionsOff;
  private final Provider<HeadingFactory> headingFactoryProvider;

  static {
    $assertionsOff = true;
  }

  public GpsCompass_MembersInjector(Provider<HeadingFactory> headingFactoryProvider) {
    if (!$assertionsOff && headingFactoryProvider == null) {
      throw new AssertionError();
    }
    this.headingFactoryProvider = headingFactoryProvider;
  }

  public static MembersInjector<GpsCompass> create(Provider<HeadingFactory> headingFactoryProvider) {
    return new GpsCompass_MembersInjector(headingFactoryProvider);
  }

  @Override
  public void injectMembers(GpsCompass instance) {
    // A null instance is rejected with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.headingFactory = headingFactoryProvider.get();
  }

  /**
   * A static form that sets the same field without checking the instance for null.
   */
  public static void injectHeadingFactory(
      GpsCompass instance, Provider<HeadingFactory> headingFactoryProvider) {
    instance.headingFactory = headingFactoryProvider.get();
  }
}
