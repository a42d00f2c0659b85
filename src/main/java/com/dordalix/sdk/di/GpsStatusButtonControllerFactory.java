/*
 * Builds a GpsStatusButtonController from two EventBus providers, a FragmentHelper and a Boolean,
 * and leaves the construction itself to SdkActivityModuleBase.provideGpsStatusButtonController.
 * The providers are stored at construction, and each get resolves all of them afresh.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.location.view.GpsStatusButtonController;

import de.greenrobot.event.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpsStatusButtonControllerFactory implements Factory<GpsStatusButtonController> {
  private final SdkActivityModuleBase module;
  private final Provider<EventBus> eventBusProvider;
  /**
   * This has the same type as eventBusProvider, so only its position in the constructor and in the
   * module call tells the two buses apart. Swapping those arguments in create would still compile
   * and would pass the wrong bus.
   */
  private final Provider<EventBus> stickyEventBusProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<Boolean> enabledProvider;

  public GpsStatusButtonControllerFactory(
      SdkActivityModuleBase module, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> stickyEventBusProvider, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<Boolean> enabledProvider) {  
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert stickyEventBusProvider != null;
    this.stickyEventBusProvider = stickyEventBusProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public GpsStatusButtonController get() {    
    // Argument order matches the module method: plain bus, sticky bus, fragment helper, then the
    // Boolean. A null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGpsStatusButtonController(eventBusProvider.get(), stickyEventBusProvider.get(), fragmentHelperProvider.get(), enabledProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpsStatusButtonController> create(
      SdkActivityModuleBase module, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> stickyEventBusProvider, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<Boolean> enabledProvider) {  
    return new GpsStatusButtonControllerFactory(module, eventBusProvider, stickyEventBusProvider, fragmentHelperProvider, enabledProvider);
  }
}
