package com.dordalix.sdk.event;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourRecord;

/**
 * An event to push a location onto the bus.
 */
public class LocationEvent {
  /**
   * Records which constructor built the event, and so what type the payload has.
   */
  public enum SourceType {
    poi, tour
  }

  public enum TravelMode {
    /**
     * The codes are fixed values stored in the constants and do not follow ordinal().
     */
    Pedestrian(0),
    Car(1),
    PublicTransport(2);

    private final int code;

    private TravelMode(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }

  private final SourceType source;
  private final long id;
  private final Object payload;
  private final TravelMode travelMode;
  private final GeoPoint model;

  /**
   * Construct a LocationEvent.
   *
   * @param poi The POI which is backing this event.
   * @param travelMode The travel mode of this event.
   */
  public LocationEvent(PoiRecord poi, TravelMode travelMode) {
    // The POI is both the payload and the source of the id and location; a null poi throws
    // NullPointerException.
    this(SourceType.poi, poi.getId(), poi, travelMode, poi.getLocation());
  }

  /**
   * Construct a LocationEvent.
   *
   * @param tour The tour which is backing this event.
   * @param travelMode The travel mode of this event.
   */
  public LocationEvent(TourRecord tour, TravelMode travelMode) {
    // Uses the tour's start location, not any later point on the tour.
    this(SourceType.tour, tour.getId(), tour, travelMode, tour.getStartLocation());
  }

  /**
   * Constructor.
   *
   * @param source The type of content this event represents.
   * @param id The id of the content this event represents.
   * @param payload Any object that the receiver may want to inspect in order to get additional
   *        information from the sender. For POIs, this is the POI itself.
   * @param travelMode The travel mode of this event.
   * @param model The geo point of this event.
   */
  public LocationEvent(SourceType source, long id, Object payload, TravelMode travelMode,
      GeoPoint model) {
    // None of the arguments is checked for null here.
    this.source = source;
    this.id = id;
    this.payload = payload;
    this.travelMode = travelMode;
    this.model = model;
  }

  /**
   * Get the source of information.
   *
   * @return The type of the object that sent this event.
   */
  public SourceType getSource() {
    return source;
  }

  /**
   * Get the id of the object represented in this event.
   *
   * @return An id that represents the object of this event.
   */
  public long getId() {
    return id;
  }

  /**
   * Get the payload belonging to this event.
   *
   * @return An object of the type of sender.
   */
  public Object getPayload() {
    return payload;
  }

  /**
   * Get the travelMode of the event.
   *
   * @return A TravelMode instance.
   */
  public TravelMode getTravelMode() {
    return travelMode;
  }

  /**
   * The location given at construction.
   */
  public GeoPoint getModel() {
    return model;
  }
}
