/*
 * Wraps a single int fixed at construction and returns it unchanged.
 */
package hu.belmevo.log.flurry.params;

public class IntValue {

  private final int value;

  public IntValue(final int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
