package com.dordalix.sdk.event;

import android.net.NetworkInfo;

/**
 * Represents the status of the network connection.
 *
 */
public class NetworkStatus {
  private final NetworkInfo info;

  /**
   * Constructor.
   *
   * @param info The current network connection status.
   */
  public NetworkStatus(NetworkInfo info) {
    this.info = info;
  }

  /**
   * Determine whether the current network is roaming.
   *
   * @return True if the info is non-null and indicates roaming.
   */
  public boolean isRoaming() {
    // A null info, meaning no active network, reads as not roaming.
    return null != this.info && this.info.isRoaming();
  }

  /**
   * Determine whether the current network is connected.
   *
   * @return True if the info is non-null and indicates being connected.
   */
  public boolean isConnected() {
    // A null info, meaning no active network, reads as disconnected.
    return null != this.info && this.info.isConnected();
  }
}
