/*
 * Dagger factory that creates a new TellAFriendTaskImpl on every get() call, taking the Activity,
 * EventBus and AssetHelper from their providers at that moment. The provider checks in the
 * constructor are assert statements, which run only when assertions are enabled.
 */
package com.dordalix.sdk.mail;

import android.app.Activity;

import com.dordalix.sdk.util.AssetHelper;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TellAFriendTaskImpl_Factory implements Factory<TellAFriendTaskImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AssetHelper> assetHelperProvider;

  public TellAFriendTaskImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AssetHelper> assetHelperProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert assetHelperProvider != null;
    this.assetHelperProvider = assetHelperProvider;
  }

  @Override
  public TellAFriendTaskImpl get() {
    // Each call returns a new task with no share info set, so reportBundle or setTour has to be
    // called on it before run().
    return new TellAFriendTaskImpl(
        activityProvider.get(), eventBusProvider.get(), assetHelperProvider.get());
  }

  public static Factory<TellAFriendTaskImpl> create(
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AssetHelper> assetHelperProvider) {
    return new TellAFriendTaskImpl_Factory(activityProvider, eventBusProvider, assetHelperProvider);
  }
}
