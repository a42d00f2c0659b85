/*
 * Exposes the CrashlyticsCore made by ApplicationModule.provideCrashlyticsCore, which takes no
 * dependencies, so the factory holds only the module.
 */
package hu.belmevo.di;

import com.crashlytics.android.core.CrashlyticsCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsCoreFactory implements Factory<CrashlyticsCore> {
  private final ApplicationModule module;

  public CrashlyticsCoreFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CrashlyticsCore get() {
    return provideCrashlyticsCore();
  }

  public CrashlyticsCore provideCrashlyticsCore() {
    // Each get() calls the module again, and a null result throws NullPointerException instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideCrashlyticsCore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashlyticsCore> create(ApplicationModule module) {
    return new CrashlyticsCoreFactory(module);
  }
}
