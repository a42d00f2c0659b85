/*
 * Empty base type for POI events; PoiAddedEvent extends it without adding members.
 */
package com.dordalix.sdk.poi.uri;

public class PoiEvent {
}
