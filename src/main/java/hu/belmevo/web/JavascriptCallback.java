/*
 * Empty marker interface that declares no methods.
 */
package hu.belmevo.web;

public interface JavascriptCallback {
}
