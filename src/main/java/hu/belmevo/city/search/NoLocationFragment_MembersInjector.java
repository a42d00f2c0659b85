/*
 * Dagger members injector for NoLocationFragment: it fills the base fragment's event bus first and
 * then the location-enabled condition, taking a new value from each provider on every injection.
 */
package hu.belmevo.city.search;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NoLocationFragment_MembersInjector implements MembersInjector<NoLocationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Condition> locationEnabledProvider;

  public NoLocationFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Condition> locationEnabledProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert locationEnabledProvider != null;
    this.locationEnabledProvider = locationEnabledProvider;
  }

  public static MembersInjector<NoLocationFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Condition> locationEnabledProvider) {
    return new NoLocationFragment_MembersInjector(eventBusProvider, locationEnabledProvider);
  }

  @Override
  public void injectMembers(NoLocationFragment instance) {
    // Injecting into null fails right away with a clear message instead of failing later in a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector fills the base fragment's fields, so base fields are filled before
    // this class's own field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    injectLocationEnabled(instance, locationEnabledProvider);
  }

  public static void injectLocationEnabled(
      NoLocationFragment instance, Provider<Condition> locationEnabledProvider) {
    // Public and static so other generated injectors can fill this field without building an
    // injector instance.
    instance.locationEnabled = locationEnabledProvider.get();
  }
}
