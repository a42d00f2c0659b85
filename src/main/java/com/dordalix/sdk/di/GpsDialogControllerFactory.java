/*
 * Builds a GpsDialogController by drawing five dependencies from their providers and passing them
 * to SdkActivityModuleBase.provideGpsDialogController. The static create method and the
 * constructor do the same thing: both only store the module and the providers. No dependency is
 * resolved until get runs.
 */
package com.dordalix.sdk.di;

import android.app.Activity;
import android.location.LocationManager;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.location.GpsDialogController;

import de.greenrobot.event.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpsDialogControllerFactory implements Factory<GpsDialogController> {
  private final SdkActivityModuleBase module;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<Boolean> flagProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The asserts fire only when Java assertions are enabled. With them off, a null provider is
   * stored without complaint and only shows up as a NullPointerException inside get.
   */
  public GpsDialogControllerFactory(
      SdkActivityModuleBase module, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<Boolean> flagProvider, 
      Provider<LocationManager> locationManagerProvider, 
      Provider<Activity> activityProvider, 
      Provider<EventBus> eventBusProvider) {  
    assert module != null;
    this.module = module;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GpsDialogController get() {    
    // Providers are queried left to right in the module method's parameter order: fragment helper,
    // flag, location manager, activity, then event bus. All five are obtained before the module
    // runs, and a null controller is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGpsDialogController(fragmentHelperProvider.get(), flagProvider.get(), locationManagerProvider.get(), activityProvider.get(), eventBusProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpsDialogController> create(
      SdkActivityModuleBase module, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<Boolean> flagProvider, 
      Provider<LocationManager> locationManagerProvider, 
      Provider<Activity> activityProvider, 
      Provider<EventBus> eventBusProvider) {  
    return new GpsDialogControllerFactory(module, fragmentHelperProvider, flagProvider, locationManagerProvider, activityProvider, eventBusProvider);
  }
}
