/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package hu.belmevo.log.flurry.params;

public class UnsetParams {
  public static final UnsetParams INSTANCE = new UnsetParams();

  private UnsetParams() {
    // enforce singleton
  }
}
