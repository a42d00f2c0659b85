/*
 * Sets DeleteFeedItemDialog's controller from a Provider stored at construction, asking it for an
 * instance on each injection, so whether dialogs share a controller depends on that provider.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import hu.belmevo.feed.DeleteFeedItemController;

import javax.inject.Provider;

public final class DeleteFeedItemDialog_MembersInjector implements MembersInjector<DeleteFeedItemDialog> {
	private final Provider<DeleteFeedItemController> controllerProvider;

	public DeleteFeedItemDialog_MembersInjector(Provider<DeleteFeedItemController> controllerProvider) {
      // Only checked with assertions enabled; a null provider is otherwise stored and fails on
      // first use.
      assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
	}

	public static MembersInjector<DeleteFeedItemDialog> create(Provider<DeleteFeedItemController> controllerProvider) {
		return new DeleteFeedItemDialog_MembersInjector(controllerProvider);
	}

	@Override
	public void injectMembers(DeleteFeedItemDialog instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.controller = controllerProvider.get();
	}

	/**
	 * Single-field setter that, unlike injectMembers, does not reject a null instance.
	 */
	public static void injectController(DeleteFeedItemDialog instance, Provider<DeleteFeedItemController> controllerProvider) {
		instance.controller = controllerProvider.get();
	}
}
