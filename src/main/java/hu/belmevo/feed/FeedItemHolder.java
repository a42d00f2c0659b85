/*
 * Gives the current feed item and lets callers register and unregister result callbacks.
 */
package hu.belmevo.feed;

import com.dordalix.sdk.threading.ResultCallback;

import hu.belmevo.feed.model.FeedItem;

public interface FeedItemHolder {
  FeedItem getCurrentItem();

  void addListener(ResultCallback callback);

  void removeListener(ResultCallback callback);
}
