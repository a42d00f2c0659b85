/*
 * Signals that no hardware sensor of a requested type could be chosen.
 */
package com.dordalix.sdk.sensor;

public class SensorUnavailableException extends Exception {

}
