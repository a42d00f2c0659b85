package com.dordalix.sdk.event;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forward broadcasts to the event bus.
 *
 */
@Singleton
public class BroadcastDispatcher extends BroadcastReceiver {
  private final Application application;
  private final EventBus bus;
  private final ConnectivityManager connectivity;

  /**
   * Constructor.
   *
   * @param application The application context used to register for the intent broadcasts.
   * @param bus The event channel to post messages to.
   */
  @Inject
  public BroadcastDispatcher(Application application,
      EventBus bus, ConnectivityManager connectivity) {
    this.application = application;
    this.bus = bus;
    this.connectivity = connectivity;

    // Posted before registering, so subscribers hold the current state even if no broadcast
    // arrives later.
    postInitialState();
    registerReceiver();
  }

  /**
   * Post the current media and connectivity state on the bus.
   */
  private void postInitialState() {
    // initial media state
    String mediaState = Environment.getExternalStorageState();
    // Only MEDIA_MOUNTED counts as mounted; read-only and every other state are reported as not
    // mounted.
    boolean mounted = Environment.MEDIA_MOUNTED.equals(mediaState);
    postMediaState(mounted);

    postNetworkState();
  }

  /**
   * Post the media state on the bus after substituting with the supplied mounted value for
   * whether storage is available.
   *
   * @param mounted The mount state to override the current global state.
   */
  private void postMediaState(boolean mounted) {
    bus.postSticky(new MountEvent(mounted));
  }

  /**
   * Register to receive relevant intent broadcasts.
   */
  private void registerReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // Media broadcasts carry a file uri, which only a filter with the file scheme matches; that
    // filter in turn no longer matches the connectivity broadcast, which has no data.
    IntentFilter mediaFilter = new IntentFilter();
    mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
    mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
    mediaFilter.addDataScheme("file");
    // Registered on the Application context, so the receiver stays registered for the life of the
    // process; nothing here unregisters it.
    application.registerReceiver(this, filter);
    application.registerReceiver(this, mediaFilter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Only the three actions added in registerReceiver() are handled; any other action is ignored.
    String action = intent.getAction();
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
      postNetworkState();
    } else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
      // The broadcast action is trusted as the mount state instead of querying storage again.
      postMediaState(true);
    } else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
      postMediaState(false);
    }
  }

  /**
   * Post the current network status to the event bus.
   */
  private void postNetworkState() {
    // getActiveNetworkInfo() may return null when no network is active; NetworkStatus treats null
    // as neither connected nor roaming.
    bus.postSticky(new NetworkStatus(connectivity
        .getActiveNetworkInfo()));
  }
}
