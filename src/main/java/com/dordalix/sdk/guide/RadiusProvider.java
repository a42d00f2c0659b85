/*
 * Supplies an integer radius. NONE always returns 0.
 */
package com.dordalix.sdk.guide;

public interface RadiusProvider {
  public RadiusProvider NONE = new RadiusProvider() {
    @Override
    public int getRadius() {
      return 0;
    }
  };

  int getRadius();
}
