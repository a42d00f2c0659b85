/*
 * Declares an empty class with no fields or methods.
 */
package hu.belmevo.log.flurry.params;

public class BaseParams {
}
