/*
 * Supplies RemoteImageOwnerProxy: create always returns the one shared, stateless factory, while
 * get returns a new proxy each time.
 */
package com.dordalix.sdk.download;

import dagger.internal.Factory;

public final class RemoteImageOwnerProxy_Factory implements Factory<RemoteImageOwnerProxy> {
  private static final RemoteImageOwnerProxy_Factory instance = new RemoteImageOwnerProxy_Factory();

  @Override
  public RemoteImageOwnerProxy get() {
    return new RemoteImageOwnerProxy();
  }

  public static Factory<RemoteImageOwnerProxy> create() {
    return instance;
  }
}
