/*
 * Produces a ReverseGeocoder for injection from two candidate implementations, a
 * ScoutReverseGeocoder and a GoogleReverseGeocoder. Both are passed to
 * ActivityModule.provideReverseGeocoder on every get(). Which one is used, or how they are
 * combined, is decided inside the module; this factory just resolves both and null-checks the
 * result.
 */
package hu.belmevo.di;

import com.dordalix.sdk.map.GoogleReverseGeocoder;
import com.dordalix.sdk.map.ReverseGeocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.map.ScoutReverseGeocoder;

import javax.inject.Provider;

public final class ReverseGeocoderFactory implements Factory<ReverseGeocoder> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<ScoutReverseGeocoder> scoutGeocoderProvider;


  private final Provider<GoogleReverseGeocoder> googleGeocoderProvider;


  public ReverseGeocoderFactory(ActivityModule module,
      Provider<ScoutReverseGeocoder> scoutGeocoderProvider,
      Provider<GoogleReverseGeocoder> googleGeocoderProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && scoutGeocoderProvider == null) {
      throw new AssertionError();
    }
    this.scoutGeocoderProvider = scoutGeocoderProvider;
        if (!$assertionsOff && googleGeocoderProvider == null) {
      throw new AssertionError();
    }
    this.googleGeocoderProvider = googleGeocoderProvider;
  }

  @Override
  public ReverseGeocoder get() {
    return provideReverseGeocoder();
  }

  /**
   * Both providers are resolved on every call, scout first and then Google, even if the module
   * ends up using only one of them; a null return throws a NullPointerException.
   */
  public ReverseGeocoder provideReverseGeocoder() {
    return
        Preconditions.checkNotNull(
            module.provideReverseGeocoder(
                scoutGeocoderProvider.get(),
                googleGeocoderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order matches the constructor: the scout provider comes before the Google provider.
   */
  public static Factory<ReverseGeocoder> create(ActivityModule module,
      Provider<ScoutReverseGeocoder> scoutGeocoderProvider,
      Provider<GoogleReverseGeocoder> googleGeocoderProvider) {
    return new ReverseGeocoderFactory(module, scoutGeocoderProvider, googleGeocoderProvider);
  }
}
