/*
 * Builds TicketsControllerImpl instances for Dagger from one Provider per constructor argument.
 * The providers are stored once by the constructor or by create, and each get() call asks every
 * provider again and returns a new controller. Nothing is cached here, so any reuse of instances
 * depends on the providers passed in.
 */
package hu.belmevo.tickets;

import android.app.Activity;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsControllerImpl_Factory implements Factory<TicketsControllerImpl> {
  /**
   * Set to true in the static block, which makes every `!$assertionsOff && ...` check below
   * short-circuit to false, so null providers are stored without error.
   */
  private static final boolean $assertionsOff;
  private final Provider<Activity> activityProvider;
  private final Provider<CitySelection> citySelectionProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<Condition> nativeViatorEnabledProvider;
  private final Provider<Condition> shouldHideTicketsProvider;

  static {
    // Because this is fixed at true, the AssertionError branches in the constructor can never run.
    $assertionsOff = true;
  }

  public TicketsControllerImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<CitySelection> citySelectionProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<Condition> nativeViatorEnabledProvider,
      Provider<Condition> shouldHideTicketsProvider) {
    // The null check is skipped here; a null provider is only noticed when get() calls it.
    if (!$assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!$assertionsOff && citySelectionProvider == null) {
      throw new AssertionError();
    }
    this.citySelectionProvider = citySelectionProvider;
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsOff && nativeViatorEnabledProvider == null) {
      throw new AssertionError();
    }
    this.nativeViatorEnabledProvider = nativeViatorEnabledProvider;
    if (!$assertionsOff && shouldHideTicketsProvider == null) {
      throw new AssertionError();
    }
    this.shouldHideTicketsProvider = shouldHideTicketsProvider;
  }

  @Override
  public TicketsControllerImpl get() {
    // Providers are called in constructor parameter order, once per get(), so each call yields a
    // separate TicketsControllerImpl.
    return new TicketsControllerImpl(
        activityProvider.get(),
        citySelectionProvider.get(),
        eventBusProvider.get(),
        nativeViatorEnabledProvider.get(),
        shouldHideTicketsProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor directly, typed as the Factory
   * interface.
   */
  public static Factory<TicketsControllerImpl> create(
      Provider<Activity> activityProvider,
      Provider<CitySelection> citySelectionProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<Condition> nativeViatorEnabledProvider,
      Provider<Condition> shouldHideTicketsProvider) {
    return new TicketsControllerImpl_Factory(
        activityProvider,
        citySelectionProvider,
        eventBusProvider,
        nativeViatorEnabledProvider,
        shouldHideTicketsProvider);
  }
}
