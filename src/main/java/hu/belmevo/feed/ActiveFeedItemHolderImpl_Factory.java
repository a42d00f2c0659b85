/*
 * Builds an ActiveFeedItemHolderImpl from three providers, one each for the DAO, the event bus and
 * the content resolver. create is the static entry point, and get resolves all three providers
 * again on every call.
 */
package hu.belmevo.feed;

import android.content.ContentResolver;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;

import javax.inject.Provider;

public final class ActiveFeedItemHolderImpl_Factory implements Factory<ActiveFeedItemHolderImpl> {
  private final Provider<DaoActiveFeedItemAsync> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ActiveFeedItemHolderImpl_Factory(
      Provider<DaoActiveFeedItemAsync> daoProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ContentResolver> contentResolverProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ActiveFeedItemHolderImpl get() {
    // No caching happens here, so each call builds a new holder, and each new holder registers
    // itself on the event bus in its constructor.
    return new ActiveFeedItemHolderImpl(
        daoProvider.get(), eventBusProvider.get(), contentResolverProvider.get());
  }

  public static Factory<ActiveFeedItemHolderImpl> create(
      Provider<DaoActiveFeedItemAsync> daoProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ContentResolver> contentResolverProvider) {
    return new ActiveFeedItemHolderImpl_Factory(daoProvider, eventBusProvider, contentResolverProvider);
  }
}
