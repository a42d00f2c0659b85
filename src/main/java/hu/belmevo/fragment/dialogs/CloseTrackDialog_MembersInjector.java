/*
 * Sets the four injected fields of CloseTrackDialog from providers captured at construction.
 * injectMembers writes all of them in one call, while each static inject method sets a single
 * field from the provider it is given. Every injection calls get again, so the dialog holds
 * whatever instances the providers hand out at that moment.
 */
package hu.belmevo.fragment.dialogs;

import com.dordalix.sdk.db.DatabaseProvider;

import dagger.MembersInjector;

import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.FeedItemUploadTask;

import javax.inject.Provider;

public final class CloseTrackDialog_MembersInjector implements MembersInjector<CloseTrackDialog> {
	private final Provider<FeedItemHolder> activeFeedItemHolderProvider;

	private final Provider<DatabaseProvider> databaseProxyProvider;

	private final Provider<FeedItemExporter> feedControllerProvider;

	private final Provider<FeedItemUploadTask.FeedItemUploadListener> shareListenerProvider;

	public CloseTrackDialog_MembersInjector(Provider<FeedItemHolder> activeFeedItemHolderProvider,
			Provider<DatabaseProvider> databaseProxyProvider,
			Provider<FeedItemExporter> feedControllerProvider,
			Provider<FeedItemUploadTask.FeedItemUploadListener> shareListenerProvider) {
      // Each assert checks one provider, and only with assertions enabled; without them a null
      // provider is stored and fails at the first injectMembers call.
      assert activeFeedItemHolderProvider != null;
    this.activeFeedItemHolderProvider = activeFeedItemHolderProvider;
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert feedControllerProvider != null;
    this.feedControllerProvider = feedControllerProvider;
    assert shareListenerProvider != null;
    this.shareListenerProvider = shareListenerProvider;
	}

	public static MembersInjector<CloseTrackDialog> create(
			Provider<FeedItemHolder> activeFeedItemHolderProvider,
			Provider<DatabaseProvider> databaseProxyProvider,
			Provider<FeedItemExporter> feedControllerProvider,
			Provider<FeedItemUploadTask.FeedItemUploadListener> shareListenerProvider) {
		return new CloseTrackDialog_MembersInjector(activeFeedItemHolderProvider, databaseProxyProvider, feedControllerProvider, shareListenerProvider);
	}

	/**
	 * Must run before onCreateDialog, because loadFeedItem uses databaseProxy, and before any
	 * button or cancel, which use the holder, exporter and listener.
	 */
	@Override
	public void injectMembers(CloseTrackDialog instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The four assignments are independent of each other, so their order has no effect.
		instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
		instance.databaseProxy = databaseProxyProvider.get();
		instance.feedController = feedControllerProvider.get();
		instance.shareListener = shareListenerProvider.get();
	}

	/**
	 * Static single-field setters skip the null check on instance that injectMembers performs, so
	 * a null dialog fails on the field write itself.
	 */
	public static void injectActiveFeedItemHolder(CloseTrackDialog instance, Provider<FeedItemHolder> activeFeedItemHolderProvider) {
		instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
	}

	public static void injectDatabaseProxy(CloseTrackDialog instance, Provider<DatabaseProvider> databaseProxyProvider) {
		instance.databaseProxy = databaseProxyProvider.get();
	}

	public static void injectFeedController(CloseTrackDialog instance, Provider<FeedItemExporter> feedControllerProvider) {
		instance.feedController = feedControllerProvider.get();
	}

	public static void injectShareListener(CloseTrackDialog instance, Provider<FeedItemUploadTask.FeedItemUploadListener> shareListenerProvider) {
		instance.shareListener = shareListenerProvider.get();
	}
}
