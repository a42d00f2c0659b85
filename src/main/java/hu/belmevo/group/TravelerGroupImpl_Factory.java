/*
 * Supplies TravelerGroupImpl instances. get() calls each of the three providers and constructs a
 * new instance every time, and each instance registers itself with the EventBus in its
 * constructor. create() only wraps the constructor.
 */
package hu.belmevo.group;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TravelerGroupImpl_Factory implements Factory<TravelerGroupImpl> {
  private final Provider<DatabaseReferenceWrapper> databaseWrapperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public TravelerGroupImpl_Factory(
      Provider<DatabaseReferenceWrapper> databaseWrapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert databaseWrapperProvider != null;
    this.databaseWrapperProvider = databaseWrapperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TravelerGroupImpl get() {
    return new TravelerGroupImpl(
        databaseWrapperProvider.get(),
        eventBusProvider.get(),
        preferencesProvider.get());
  }

  public static Factory<TravelerGroupImpl> create(
      Provider<DatabaseReferenceWrapper> databaseWrapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new TravelerGroupImpl_Factory(databaseWrapperProvider, eventBusProvider, preferencesProvider);
  }
}
