/*
 * Provides a TourUpgradeListener by resolving a StartTourControllerImpl and passing it to
 * ActivityModule.provideStartTourController each time get() is called. The implementation is
 * fetched again on every call and the module result is null-checked, so injected listeners are
 * never null.
 */
package hu.belmevo.di;

import com.dordalix.sdk.tour.controller.TourUpgradeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.tour.controller.StartTourControllerImpl;

import javax.inject.Provider;

public final class StartTourControllerFactory implements Factory<TourUpgradeListener> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<StartTourControllerImpl> controllerProvider;


  public StartTourControllerFactory(ActivityModule module,
      Provider<StartTourControllerImpl> controllerProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TourUpgradeListener get() {
    return provideStartTourController();
  }

  /**
   * get() delegates here with no extra work, so calling this method directly gives the same
   * result; a null from the module throws a NullPointerException carrying the message below.
   */
  public TourUpgradeListener provideStartTourController() {
    return
        Preconditions.checkNotNull(
            module.provideStartTourController(controllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourUpgradeListener> create(ActivityModule module,
      Provider<StartTourControllerImpl> controllerProvider) {
    return new StartTourControllerFactory(module, controllerProvider);
  }
}
