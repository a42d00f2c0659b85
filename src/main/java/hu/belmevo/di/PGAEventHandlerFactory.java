/*
 * Exposes a GoogleAnalyticsAwareDaoEvent under the EventDao type: get() pulls one from the
 * provider and passes it to RootApplicationModule.providePGAEventHandler, and the returned
 * EventDao goes to the caller.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.analytics.dao.EventDao;
import hu.belmevo.analytics.dao.GoogleAnalyticsAwareDaoEvent;

import javax.inject.Provider;

public final class PGAEventHandlerFactory implements dagger.internal.Factory<EventDao> {
  private final RootApplicationModule module;
  private final Provider<GoogleAnalyticsAwareDaoEvent> destinationProvider;

  public PGAEventHandlerFactory(RootApplicationModule module, Provider<GoogleAnalyticsAwareDaoEvent> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * Nothing is cached between calls, so the provider and the module method run again on every
   * request. A null EventDao throws a NullPointerException.
   */
  @Override public EventDao get() {  
    return Preconditions.checkNotNull(
        module.providePGAEventHandler(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDao> create(RootApplicationModule module, Provider<GoogleAnalyticsAwareDaoEvent> destinationProvider) {  
    return new PGAEventHandlerFactory(module, destinationProvider);
  }
}
