package com.dordalix.sdk.event;

/**
 * An event that carries an enabled state.
 */
public class ToggleEvent {
  /**
   * Final, so each change of state needs a new event instance.
   */
  private final boolean enabled;

  /**
   * Constructor.
   *
   * @param enabled The new enabled state.
   */
  public ToggleEvent(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Get the enabled state.
   *
   * @return True if enabled, false if disabled.
   */
  public boolean isEnabled() {
    return enabled;
  }
}
