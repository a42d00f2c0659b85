/*
 * Exposes GoogleAnalytics as an injectable value by giving the Android Application from its
 * provider to ApplicationModule.provideGoogleAnalytics.
 */
package hu.belmevo.di;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public GoogleAnalyticsFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleAnalytics get() {
    return provideGoogleAnalytics();
  }

  public GoogleAnalytics provideGoogleAnalytics() {
    // The Application is read and the module invoked on each call, so any reuse of a single
    // GoogleAnalytics object depends on what the module returns. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGoogleAnalytics(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleAnalytics> create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new GoogleAnalyticsFactory(module, applicationProvider);
  }
}
