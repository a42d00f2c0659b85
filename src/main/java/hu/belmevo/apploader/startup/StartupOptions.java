/*
 * Declares no fields or methods, so its instances carry no data.
 */
package hu.belmevo.apploader.startup;

public class StartupOptions {
}
