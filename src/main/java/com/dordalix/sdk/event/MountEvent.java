package com.dordalix.sdk.event;

/**
 * Signal that the external media of the device has either been mounted or unmounted.
 *
 */
public class MountEvent {
  /**
   * Whether the drive is mounted.
   */
  private final boolean mounted;

  /**
   * Constructor.
   *
   * @param mounted The mount status of the drive.
   */
  public MountEvent(boolean mounted) {
    // Subscribers read this value through isMounted() to tell a mount from an unmount.
    this.mounted = mounted;
  }

  /**
   * @return The mount status of the drive.
   */
  public boolean isMounted() {
    return mounted;
  }
}
