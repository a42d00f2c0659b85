/*
 * A mutable analytics record that Jackson serializes using the short JSON keys set by its
 * @JsonProperty annotations. Optional fields use boxed types, so any value never set stays null
 * rather than defaulting to zero or false. Several setters derive ids and labels from domain
 * objects (city, bundle, tour, poi) instead of taking raw values. Uri and transactionId are held
 * in memory only and are kept out of the JSON.
 */
package hu.belmevo.analytics;

import android.location.Location;
import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.util.Marker;

import java.util.EnumMap;

public class PGAEvent implements Marker {

    /**
     * Every Poi that is not a PoiRecord is recorded by setPoi under this id.
     */
    public static final Long FOURSQUARE_POI_ID = -1L;
    /**
     * Built once during class initialization. Any category not put into this map resolves to null
     * in setPoiCategory.
     */
    private static final EnumMap<Poi.PoiCategory, String> CATEGORY_IDS = mapCategories();

    /**
     * A primitive, so it serializes as 0 unless setTimestamp is called; the constructor does not
     * set it.
     */
    private long timestamp;
    private Double latitude;
    private Double longitude;
    private PGAEventType eventType;
    private String appVersion;
    private Long selectedCityId;
    private Long userCityId;
    private Long tourId;
    private String bundleId;
    private Long poiId;
    private String poiCategory;
    private Uri uri;
    private Boolean online;
    private Boolean success;
    private String campaign;
    private Boolean firstRun;
    private Boolean locationEnabled;
    private String lang;
    private Integer intParam1;
    private Integer intParam2;
    private String remark;
    private String transactionId;

    /**
     * Only appVersion is filled in here; every other field starts unset.
     */
    public PGAEvent(String appVersion) {
        this.appVersion = appVersion;
    }
    @JsonProperty("time")
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Both accessors carry the same key, so "time" is used both when writing and when reading.
     */
    @JsonProperty("time")
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    /**
     * Latitude and longitude have no setters of their own. Both are filled together by
     * setLocation.
     */
    @JsonProperty("lat")
    public Double getLatitude() {
        return latitude;
    }

    @JsonProperty("lon")
    public Double getLongitude() {
        return longitude;
    }

    public void setLocation(Location location) {
        // The Location is dereferenced directly, so passing null throws a NullPointerException.
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    /**
     * Serialized under "evt" as the enum constant's name, since PGAEventType does not override
     * toString (for example "Tap"). A null eventType throws here during serialization.
     */
    @JsonProperty("evt")
    public String getEventTypeAsString() {
        return eventType.toString() ;
    }

    /**
     * Ignoring the enum getter keeps Jackson from writing a second event-type property next to
     * "evt".
     */
    @JsonIgnore
    public PGAEventType getEventType() {
        return eventType;
    }

    public void setEventType(PGAEventType eventType) {
        this.eventType = eventType;
    }
    @JsonProperty("appVer")
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @JsonProperty("ctxCity")
    public Long getSelectedCityId() {
        return selectedCityId;
    }

    public void setSelectedCityId(Long selectedCityId) {
        this.selectedCityId = selectedCityId;
    }

    public void setSelectedCity(City city) {
        // A null city clears the id. setBundle and setTour work differently: given null, they
        // leave the previous value in place.
        this.selectedCityId = city == null
                ? null
                : Long.valueOf(city.getCityId());
    }

    @JsonProperty("usrCity")
    public Long getUserCityId() {
        return userCityId;
    }

    public void setUserCityId(Long userCityId) {
        this.userCityId = userCityId;
    }

    @JsonProperty("bundle")
    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setBundle(Bundle2 bundle) {
        if (bundle != null) {
            this.bundleId = bundle.getBundleId();
        }
    }

    @JsonProperty("tour")
    public Long getTourId() {
        return tourId;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

    public void setTour(TourRecord tour) {
        if (tour != null) {
            this.tourId = tour.getId();
        }
    }


    @JsonProperty("poi")
    public Long getPoiId() {
        return poiId;
    }

    public void setPoiId(Long poiId) {
        this.poiId = poiId;
    }

    @JsonProperty("poiCat")
    public String getPoiCategory() {
        return poiCategory;
    }

    public void setPoiCategory(Poi.PoiCategory poiCategory) {
        // A category missing from CATEGORY_IDS, including null, leaves poiCategory as null.
        this.poiCategory = CATEGORY_IDS.get(poiCategory);
    }

    public void setPoi(Poi poi) {
        if (poi != null) {
            // Example: a PoiRecord records its own id, while any other Poi records -1. In both
            // cases the category label and the uri are copied as well.
            this.poiId = poi instanceof PoiRecord
                    ? ((PoiRecord) poi).getId()
                    : FOURSQUARE_POI_ID.longValue();

            setPoiCategory(poi.getCategory());
            this.uri = poi.getUri();
        }
    }

    /**
     * The uri stays in memory only and is not written to the JSON.
     */
    @JsonIgnore
    public Uri getUri() {
        return uri;
    }

    @JsonProperty("ol")
    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    @JsonProperty("success")
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    private static EnumMap<Poi.PoiCategory, String> mapCategories() {
        EnumMap<Poi.PoiCategory, String> map = new EnumMap<>(Poi.PoiCategory.class);
        map.put(Poi.PoiCategory.Attraction, "Attraction");
        map.put(Poi.PoiCategory.Food, "Food");
        map.put(Poi.PoiCategory.Club, "Club");
        map.put(Poi.PoiCategory.Shopping, "Shopping");
        map.put(Poi.PoiCategory.Bar, "Bar");
        // This is the only entry whose label differs from the constant's name.
        map.put(Poi.PoiCategory.Art, "ArtsAndCulture");
        map.put(Poi.PoiCategory.Event, "Event");
        map.put(Poi.PoiCategory.Leisure, "Leisure");
        map.put(Poi.PoiCategory.Accommodation, "Accommodation");

        return map;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    @JsonProperty("campaign")
    public String getCampaign() {
        return campaign;
    }

    @JsonProperty("firstRun")
    public Boolean getFirstRun() {
        return firstRun;
    }

    public void setFirstRun(Boolean firstRun) {
        this.firstRun = firstRun;
    }

    @JsonProperty("locAuth")
    public Boolean getLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(Boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    @JsonProperty("lang")
    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @JsonProperty("intParam1")
    public Integer getIntParam1() {
        return intParam1;
    }

    public void setIntParam1(Integer intParam1) {
        this.intParam1 = intParam1;
    }

    @JsonProperty("intParam2")
    public Integer getIntParam2() {
        return intParam2;
    }

    public void setIntParam2(Integer intParam2) {
        this.intParam2 = intParam2;
    }

    @JsonProperty("remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Both accessors are ignored, so transactionId is neither written nor read by Jackson.
     */
    @JsonIgnore
    public String getTransactionId() {
        return transactionId;
    }

    @JsonIgnore
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
