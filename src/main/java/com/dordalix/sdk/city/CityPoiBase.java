/*
 * A PoiEvent subtype that adds nothing, so only its type tells it apart.
 */
package com.dordalix.sdk.city;

import com.dordalix.sdk.poi.uri.PoiEvent;

public class CityPoiBase extends PoiEvent {
}
