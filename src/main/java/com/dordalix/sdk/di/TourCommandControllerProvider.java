package com.dordalix.sdk.di;

import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.fragment.FragmentHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

/**
 * Factory for TourDialogController. It takes two providers of the same type EventBus. These are
 * told apart only by their position, so swapping the eventBus and asyncEventBus arguments would
 * still compile but would wire the buses the wrong way round.
 */
public final class TourCommandControllerProvider implements Factory<TourDialogController> {
  private final SdkActivityModuleBase module;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<EventBus> eventBus;
  private final Provider<EventBus> asyncEventBus;

  public TourCommandControllerProvider(SdkActivityModuleBase module, Provider<FragmentHelper> fragmentHelper, Provider<EventBus> eventBus, Provider<EventBus> asyncEventBus) {  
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

  public static Factory<TourDialogController> create(SdkActivityModuleBase module, Provider<FragmentHelper> fragmentHelper, Provider<EventBus> eventBus, Provider<EventBus> asyncEventBus) {  
    return new TourCommandControllerProvider(module, fragmentHelper, eventBus, asyncEventBus);
  }
}
