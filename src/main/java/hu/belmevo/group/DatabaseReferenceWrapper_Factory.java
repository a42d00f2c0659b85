/*
 * Dagger factory that builds a DatabaseReferenceWrapper from the provided EventBus. Every get()
 * constructs a new wrapper, and each new wrapper starts its own sign-in.
 */
package hu.belmevo.group;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DatabaseReferenceWrapper_Factory
  implements Factory<DatabaseReferenceWrapper> {

  private final Provider<EventBus> eventBusProvider;

  public DatabaseReferenceWrapper_Factory(Provider<EventBus> eventBusProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DatabaseReferenceWrapper get() {
    return new DatabaseReferenceWrapper(eventBusProvider.get());
  }

  public static Factory<DatabaseReferenceWrapper> create(
    Provider<EventBus> eventBusProvider) {
    return new DatabaseReferenceWrapper_Factory(eventBusProvider);
  }
}
