/*
 * Maps a boolean to the lowercase words "yes" or "no".
 */
package hu.belmevo.log.flurry.format;

public class YesNoFormatter {
  public static String format(final boolean value) {
    return value ? "yes" : "no";
  }
}
