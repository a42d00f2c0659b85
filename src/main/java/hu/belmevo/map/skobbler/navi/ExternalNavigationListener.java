/*
 * Receives a confirmed external navigation destination, or a cancellation.
 */
package hu.belmevo.map.skobbler.navi;

public interface ExternalNavigationListener {

    void openNavigation(double lat, double lon);

    void onCancelled();

}
