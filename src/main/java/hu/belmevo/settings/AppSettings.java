/*
 * Contract for reading and setting the data-roaming and enabled flags, plus a mock-location query.
 */
package hu.belmevo.settings;

public interface AppSettings {

    void setDataRoamingAllowed(boolean allow);
    boolean isDataRoamingAllowed();
    void setEnabled(boolean enabled);
    boolean isDataRoamingSet();
    boolean isEnabled();
    boolean isMockLocationsEnabled();
}
