package hu.belmevo.apploader;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.network.WifiAvailable;

import hu.belmevo.bundle.forced.ForcedBundle;
import hu.belmevo.remote.RemoteService;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.springframework.web.client.HttpStatusCodeException;

/**
 * Fetches the forced bundle from the server while wifi is available.
 *
 * An HTTP status error stops further attempts; any other error lets the next call try again.
 */
@Singleton
public class ForcedBundleProvider implements Condition, Provider {
  private final RemoteService remote;
  private final WifiAvailable wifiAvailable;

  private ForcedBundle bundle;
  /**
   * Becomes false after a successful fetch or after an HTTP status error.
   */
  private boolean needsFetch = true;

  @Override
  public Object get() {
    return getForcedBundle();
  }

  @Inject
  public ForcedBundleProvider(RemoteService remote, WifiAvailable wifiAvailable) {
    this.remote = remote;
    this.wifiAvailable = wifiAvailable;
  }

  public synchronized ForcedBundle getForcedBundle() {
    // No network call is made without wifi; the cached bundle, possibly null, is returned instead.
    if (needsFetch && wifiAvailable.isSatisfied()) {
      try {
        bundle = remote.getForcedBundle();
        needsFetch = false;
      } catch (Throwable error) {
        // Only an HTTP status failure wrapped as the cause stops refetching; other errors allow a
        // retry on the next call.
        if (error.getCause() instanceof HttpStatusCodeException) {
          // the server answered with an error status: don't ask again
          needsFetch = false;
        }
      }
    }

    return bundle;
  }

  @Override
  public boolean isSatisfied() {
    // This may trigger a network fetch, and it is false while no bundle has been fetched.
    return getForcedBundle() != null;
  }
}
