/*
 * Dagger factory for ScoutReverseGeocoder. Each call to get builds a new geocoder from whatever
 * the Scout provider returns at that moment, so any sharing comes from the Scout binding and not
 * from this class.
 */
package hu.belmevo.map;

import dagger.internal.Factory;

import hu.belmevo.map.skobbler.Scout;

import javax.inject.Provider;

/**
 * Builds ScoutReverseGeocoder from the provided Scout.
 */
public final class ScoutReverseGeocoder_Factory implements Factory<ScoutReverseGeocoder> {
  private final Provider<Scout> scoutProvider;

  public ScoutReverseGeocoder_Factory(Provider<Scout> scoutProvider) {
    assert scoutProvider != null;
    this.scoutProvider = scoutProvider;
  }

  @Override
  public ScoutReverseGeocoder get() {
    return new ScoutReverseGeocoder(scoutProvider.get());
  }

  public static Factory<ScoutReverseGeocoder> create(Provider<Scout> scoutProvider) {
    return new ScoutReverseGeocoder_Factory(scoutProvider);
  }
}
