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
    // No getter exists, so subscribers can only react to the event's type, not read this value.
    this.mounted = mounted;
  }
}
