package com.dordalix.sdk.event;

import de.greenrobot.event.EventBus;

/**
 * Helpers that deal with sticky events.
 *
 */
public abstract class StickyEvents {
  /**
   * Private constructor to prevent instantiation.
   */
  private StickyEvents() {}

  /**
   * Find a reference to a sticky event by class.
   *
   * @param bus The event bus to consult or null if no bus is available.
   * @param type The class of the event to find.
   * @return A reference to the sticky event currently on the bus or null if none was found.
   */
  public static <T> T findStickyEvent(EventBus bus, Class<T> type) {
    // A missing bus gives the same null result as a missing event.
    if (null == bus) {
      return null;
    }
    Object result = bus.getStickyEvent(type);
    // Also covers a null result, since isInstance(null) is false, so the cast below cannot fail.
    if (!type.isInstance(result)) {
      return null;
    }
    return (T) result;
  }
}
