/*
 * Supplies HomeActivityController instances through dagger's Factory interface. Each get() asks
 * the activity, fragment manager and settings providers for their current values and passes them
 * to the controller's constructor, so this factory never keeps a controller between calls.
 */
package hu.belmevo;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import hu.belmevo.settings.AppSettings;

import javax.inject.Provider;

/**
 * Builds a new HomeActivityController per get().
 */
public final class HomeActivityController_Factory implements Factory<HomeActivityController> {
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<AppSettings> settingsProvider;

  public HomeActivityController_Factory(Provider<Activity> activityProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<AppSettings> settingsProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HomeActivityController get() {
    // The providers are asked on each call rather than in the constructor, so every controller
    // gets the values current at that moment.
    return new HomeActivityController(activityProvider.get(), fragmentManagerProvider.get(),
        settingsProvider.get());
  }

  /**
   * Static entry point doing the same as the constructor, typed as the Factory interface.
   */
  public static Factory<HomeActivityController> create(Provider<Activity> activityProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<AppSettings> settingsProvider) {
    return new HomeActivityController_Factory(activityProvider, fragmentManagerProvider,
        settingsProvider);
  }
}
