package hu.belmevo.apploader;

/**
 * Represents an exception during app loading.
 */
public class AppLoaderException extends Exception {

}
