/*
 * Builds an AppRatingController on demand for the dependency graph by taking an Activity, a
 * FragmentHelper, an AppRatingModel and an EventBus from the four providers held since
 * construction and passing them to ActivityModule.provideAppRatingController. Nothing is cached,
 * so each get() asks the module to produce a controller again. A null result is rejected rather
 * than handed on to the consumer.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.apprate.AppRatingModel;

import javax.inject.Provider;

public final class AppRatingControllerProvider implements Factory<AppRatingController> {
  private static final boolean assertionsOff;
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<AppRatingModel> appRatingDependencyProvider;
  private final Provider<EventBus> eventBusProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Delegates to appRatingController(), so callers going through the Provider interface and direct
   * callers get the same null-checked result.
   */
  @Override
  public AppRatingController get() {
    return appRatingController();
  }

  public AppRatingControllerProvider(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<AppRatingModel> appRatingDependencyProvider, Provider<EventBus> eventBusProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!assertionsOff && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
    if (!assertionsOff && appRatingDependencyProvider == null) {
      throw new AssertionError();
    }
    this.appRatingDependencyProvider = appRatingDependencyProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Java evaluates the four get() calls left to right before the module method is entered, so a
   * failure inside any provider surfaces before the module sees anything. Whether each dependency
   * is new or shared depends on the provider passed in. If the module returns null,
   * Preconditions.checkNotNull throws NullPointerException with the message below.
   */
  public AppRatingController appRatingController() {
    return Preconditions.checkNotNull(module.provideAppRatingController(activityProvider.get(), fragmentHelperProvider.get(), appRatingDependencyProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it returns the instance typed as Factory so
   * the caller depends only on that interface.
   */
  public static Factory<AppRatingController> create(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<AppRatingModel> appRatingDependencyProvider, Provider<EventBus> eventBusProvider) {
    return new AppRatingControllerProvider(module, activityProvider, fragmentHelperProvider, appRatingDependencyProvider, eventBusProvider);
  }
}
