/*
 * Location availability, posted sticky by the location registration and read back by GuideService.
 */
package hu.belmevo.location;

public enum LocationState {

    ACTIVE,
    INACTIVE;

}
