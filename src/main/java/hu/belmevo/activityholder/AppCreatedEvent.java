/*
 * Marker event with no data; new instances can be created freely.
 */
package hu.belmevo.activityholder;

/**
 * Has no state or behaviour of its own.
 */
public class AppCreatedEvent
{
    public AppCreatedEvent()
    {}
}
