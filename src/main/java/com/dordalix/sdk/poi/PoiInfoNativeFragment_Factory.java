/*
 * Dagger factory for PoiInfoNativeFragment. Each get() builds a new fragment with its no-argument
 * constructor and runs the members injector over it before returning it, so every call gives a
 * separate, fully injected instance.
 */
package com.dordalix.sdk.poi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PoiInfoNativeFragment_Factory implements Factory<PoiInfoNativeFragment> {
  private final MembersInjector<PoiInfoNativeFragment> poiInfoNativeFragmentMembersInjector;

  public PoiInfoNativeFragment_Factory(
      MembersInjector<PoiInfoNativeFragment> poiInfoNativeFragmentMembersInjector) {
    // The assert is checked only when JVM assertions are enabled.
    assert poiInfoNativeFragmentMembersInjector != null;
    this.poiInfoNativeFragmentMembersInjector = poiInfoNativeFragmentMembersInjector;
  }

  @Override
  public PoiInfoNativeFragment get() {
    return MembersInjectors.injectMembers(
        poiInfoNativeFragmentMembersInjector, new PoiInfoNativeFragment());
  }

  public static Factory<PoiInfoNativeFragment> create(
      MembersInjector<PoiInfoNativeFragment> poiInfoNativeFragmentMembersInjector) {
    return new PoiInfoNativeFragment_Factory(poiInfoNativeFragmentMembersInjector);
  }
}
