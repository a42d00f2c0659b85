/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package hu.belmevo.log.flurry.params;

public class BlankParams {
  public static final BlankParams INSTANCE = new BlankParams();

  private BlankParams() {
    // enforce singleton
  }
}
