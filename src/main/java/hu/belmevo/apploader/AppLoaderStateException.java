/*
 * Checked exception with no members beyond those inherited from Exception.
 */
package hu.belmevo.apploader;

public class AppLoaderStateException extends Exception {
}
