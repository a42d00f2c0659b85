/*
 * Base for parameter values that expose their content as a string.
 */
package hu.belmevo.log.flurry.params;

public abstract class ParamValue {
  public abstract String getValue();
}
