package com.dordalix.viatorsdk.model;

/**
 * A booking the user made earlier, as the bookings list returns it.
 */
public class Booking extends Itinerary {
}
