/*
 * Sets the eventBus field of an existing StartupCommandChooser from a stored EventBus provider.
 * This happens either through injectMembers or through the static injectEventBus helper, which
 * takes its own provider.
 */
package hu.belmevo.apploader;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class StartupCommandChooser_MembersInjector implements MembersInjector<StartupCommandChooser> {
  private final Provider<EventBus> eventBusProvider;

  public StartupCommandChooser_MembersInjector(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StartupCommandChooser> create(Provider<EventBus> eventBusProvider) {  
    return new StartupCommandChooser_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(StartupCommandChooser instance) {  
    // A null instance is rejected before the provider is asked for an EventBus.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant has no null check, so a null instance fails on the
   * field write.
   */
  public static void injectEventBus(StartupCommandChooser instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
