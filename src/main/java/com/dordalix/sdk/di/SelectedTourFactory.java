/*
 * Returns a TourSelection by handing the SelectedTourImpl from the injected Provider to
 * SdkApplicationModule.provideSelectedTour, repeating both calls on every request since nothing is
 * cached.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.tour.model.SelectedTourImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectedTourFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<SelectedTourImpl> selectedTourProvider;

  /**
   * Neither argument may be null; the asserts enforce that only when assertions are enabled,
   * otherwise a null shows up as NullPointerException in provide.
   */
  public SelectedTourFactory(SdkApplicationModule module, Provider<SelectedTourImpl> selectedTourProvider) {  
    assert module != null;
    this.module = module;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.tour.model.TourSelection provide() {  
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideSelectedTour(selectedTourProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dordalix.sdk.tour.model.TourSelection> create(SdkApplicationModule module, Provider<SelectedTourImpl> selectedTourProvider) {  
    return new SelectedTourFactory(module, selectedTourProvider);
  }
}
