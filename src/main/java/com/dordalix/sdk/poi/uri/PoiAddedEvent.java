package com.dordalix.sdk.poi.uri;

/**
 * Event posted when POIs have been added to a city.
 */
public class PoiAddedEvent extends PoiEvent {

}
