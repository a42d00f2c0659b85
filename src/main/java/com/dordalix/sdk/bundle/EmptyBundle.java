/*
 * Shared marker object; the private constructor leaves INSTANCE as the only instance.
 */
package com.dordalix.sdk.bundle;

public class EmptyBundle {
  public static final EmptyBundle INSTANCE = new EmptyBundle();

  private EmptyBundle() {
  }
}
