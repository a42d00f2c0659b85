/*
 * Enumerates two rating source values, DEVICE and USER.
 */
package hu.belmevo.model;

public enum RatingSource {
    DEVICE,
    USER
}
