/*
 * Singleton marker; the private constructor makes INSTANCE the only value.
 */
package com.dordalix.sdk.city.event;

public class NoCity {
  public static final NoCity INSTANCE = new NoCity();

  private NoCity() {
  }
}
