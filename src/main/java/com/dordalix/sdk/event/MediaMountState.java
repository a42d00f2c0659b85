package com.dordalix.sdk.event;

/**
 * Represents the state of the system media mount.
 *
 */
public class MediaMountState {
  /**
   * Package-private so classes in this package can read it without the getter.
   */
  final boolean mounted;

  /**
   * Constructor.
   *
   * @param mounted If the external storage is mounted.
   */
  public MediaMountState(boolean mounted) {
    this.mounted = mounted;
  }

  /**
   * Get whether the external storage is mounted.
   *
   * @return True if external storage is mounted.
   */
  public boolean isMounted() {
    // Only reports the value given at construction; it is not updated later.
    return mounted;
  }
}
