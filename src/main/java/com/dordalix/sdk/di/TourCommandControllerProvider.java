package com.dordalix.sdk.di;

import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.fragment.FragmentHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.c;

/**
 * Factory for TourDialogController. It takes two providers of the same event bus type c. These are
 * told apart only by their position, so swapping the eventBus and asyncEventBus arguments would
 * still compile but would wire the buses the wrong way round.
 */
public final class TourCommandControllerProvider implements Factory<TourDialogController> {
  private final SdkActivityModuleBase module;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<c> eventBus;
  private final Provider<c> asyncEventBus;

  public TourCommandControllerProvider(SdkActivityModuleBase module, Provider<FragmentHelper> fragmentHelper, Provider<c> eventBus, Provider<c> asyncEventBus) {  
    assert module != null;
    this.module = module;
    assert fragmentHelper != null;
    this.fragmentHelper = fragmentHelper;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert asyncEventBus != null;
    this.asyncEventBus = asyncEventBus;
  }

  @Override
  public TourDialogController get() {  
    // The second and third arguments must stay in the order eventBus, then asyncEventBus, to match
    // provideTourCommandController.
    return Preconditions.checkNotNull(
        module.provideTourCommandController(fragmentHelper.get(), eventBus.get(), asyncEventBus.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourDialogController> create(SdkActivityModuleBase module, Provider<FragmentHelper> fragmentHelper, Provider<c> eventBus, Provider<c> asyncEventBus) {  
    return new TourCommandControllerProvider(module, fragmentHelper, eventBus, asyncEventBus);
  }
}
