/*
 * Dagger factory that builds a new ABTestingWithOptimizely on each get() call, pulling the
 * Application and EventBus from their providers at that moment.
 */
package hu.belmevo.util;

import android.app.Application;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ABTestingWithOptimizely_Factory implements Factory<ABTestingWithOptimizely> {
  private static final boolean $assertionsDisabled;

  static {
      // With this flag fixed to true, the null checks in the constructor never throw, so a null
      // provider is stored as given.
      $assertionsDisabled = true;
  }

  private final Provider<Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  public ABTestingWithOptimizely_Factory(final Provider<Application> applicationProvider, final Provider<EventBus> eventBusProvider) {
      if ((!ABTestingWithOptimizely_Factory.$assertionsDisabled) && (applicationProvider == null)) {
          throw new AssertionError();
      }
      this.applicationProvider = applicationProvider;
      if ((!ABTestingWithOptimizely_Factory.$assertionsDisabled) && (eventBusProvider == null)) {
          throw new AssertionError();
      }
      this.eventBusProvider = eventBusProvider;
  }

  @Override
    public ABTestingWithOptimizely get() {
      // Nothing is cached here: each call constructs a new object. Because that constructor
      // registers with the bus, each call also adds another registered subscriber.
      return new ABTestingWithOptimizely(this.applicationProvider.get(), this.eventBusProvider.get());
  }

  public static Factory<ABTestingWithOptimizely> create(final Provider<Application> applicationProvider, final Provider<EventBus> eventBusProvider) {
      return new ABTestingWithOptimizely_Factory(applicationProvider, eventBusProvider);
  }

  public static ABTestingWithOptimizely newABTestingWithOptimizely(final Application application, final EventBus eventBus) {
      return new ABTestingWithOptimizely(application, eventBus);
  }
}
