/*
 * Jackson-mapped tour record. Each getter and setter pair binds one JSON key through
 * @JsonProperty, several under keys that differ from the field name, while the selected language
 * stays out of JSON and is set by the caller. getValues flattens the bound fields into a
 * ContentValues row, reusing a passed instance after clearing it. Roaming POI ids, paths and
 * autoGroup are parsed but not written to that row.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.dordalix.sdk.util.Marker;

import java.util.Collections;
import java.util.Set;

public class TourJsonObject implements Marker {
    /**
     * Key constants used by both methods of a pair, so reading and writing share one JSON name.
     */
    private static final String TOUR_ROAMING_POI_IDS = "roamingPoiRefs";

	private static final String CITY_ID = "cityId";

	private static final String ID = "id";

	private static final String AUTO_GROUP = "autoGroup";

	private long id;
	private String name;
	private String shortdesc;

	private String longdesc;
    private String length;
    private String duration;

	private double lat;
	private double lon;
	private long zoom;

	private long startPathRef;

	
	private String videoId;

	/**
	 * Boxed so an absent JSON value stays null; getValues puts it as is, null included, as it does
	 * html.
	 */
	private Boolean buyForOfflineUse;
	/**
	 * Defaults to an immutable empty set, so the getter is non-null when the JSON lacks the key;
	 * the setter stores whatever set it receives.
	 */
	private Set<Long> roamingPoiIds = Collections.emptySet();
	/**
	 * Raw media tree; getValues stores its text form under media.
	 */
	private JsonNode images;
	/**
	 * Not read from JSON; written to the row only when non-empty.
	 */
	private String lang;
	
	/**
	 * Written to the row under city, not cityId.
	 */
	private long cityId;
    private PathJsonObject[] paths;
	private Boolean html;
	private boolean autoGroup;
	
	/**
	 * Jackson needs this no-argument constructor to create the object before calling the setters.
	 */
	public TourJsonObject() {
		// no actions
	}

	/**
	 * The method names differ from the key, so both carry the annotation to bind shortDesc;
	 * setLongDesc and getLongdesc do the same for longDesc.
	 */
	@JsonProperty("shortDesc")
	public String getShort_desc() {
		return shortdesc;
	}

	@JsonProperty("shortDesc")
	public void setShort_desc(String shortdesc) {
		this.shortdesc = shortdesc;
	}

	@JsonProperty("longDesc")
	public String getLongdesc() {
		return longdesc;
	}

	@JsonProperty("longDesc")
	public void setLongDesc(String longdesc) {
		this.longdesc = longdesc;
	}

	@JsonProperty("length")
	public String getLength() {
		return length;
	}

	@JsonProperty("length")
	public void setLength(String length) {
		this.length = length;
	}

	@JsonProperty("duration")
	public String getDuration() {
		return duration;
	}

	@JsonProperty("duration")
	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * Binds the birdsEye keys to short field names; the row uses the JSON key names.
	 */
	@JsonProperty("birdsEyeLat")
	public double getLat() {
		return lat;
	}

	@JsonProperty("birdsEyeLat")
	public void setLat(double lat) {
		this.lat = lat;
	}

	@JsonProperty("birdsEyeLon")
	public double getLon() {
		return lon;
	}

	@JsonProperty("birdsEyeLon")
	public void setLon(double lon) {
		this.lon = lon;
	}

	@JsonProperty("birdsEyeZoomLevel")
	public long getZoom() {
		return zoom;
	}

	@JsonProperty("birdsEyeZoomLevel")
	public void setZoom(long zoom) {
		this.zoom = zoom;
	}


	@JsonProperty("startPathRef")
	public long getStartPathRef() {
		return startPathRef;
	}

	@JsonProperty("startPathRef")
	public void setStartPathRef(long startPathRef) {
		this.startPathRef = startPathRef;
	}

	@JsonProperty("html")
	public Boolean getHtml() {
		return html;
	}

	@JsonProperty("html")
	public void setHtml(Boolean format) {
		this.html = format;
	}

	@JsonProperty("videoId")
	public String getVideoId() {
		return videoId;
	}

	@JsonProperty("videoId")
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}


	@JsonProperty("buyForOlUse")
	public Boolean getBuyForOfflineUse() {
		return buyForOfflineUse;
	}

	@JsonProperty("buyForOlUse")
	public void setBuyForOfflineUse(Boolean buyForOfflineUse) {
		this.buyForOfflineUse = buyForOfflineUse;
	}

	@JsonProperty(TOUR_ROAMING_POI_IDS)
	public Set<Long> getRoamingPoiIds() {
    	return roamingPoiIds;
    }

	@JsonProperty(TOUR_ROAMING_POI_IDS)
    public void setRoamingPoiIds(Set<Long> set) {
		roamingPoiIds = set;
    }

	@JsonProperty("media")
	public JsonNode getImages() {
		return images;
	}

	@JsonProperty("media")
	public void setImages(JsonNode images) {
		this.images = images;
	}

	@JsonProperty(CITY_ID)
	public long getCityId() {
		return cityId;
	}

	@JsonProperty(CITY_ID)
	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	@JsonProperty(ID)
	 public long getId() {
		return id;
	}

	@JsonProperty(ID)
	public void setId(long id) {
		this.id = id;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("name")
	public String getName() {
		return name;
	}

	@JsonProperty("paths")
	public PathJsonObject[] getPaths() {
	    return paths;
	}

	@JsonProperty("paths")
	public void setPaths(PathJsonObject[] paths) {
	    this.paths = paths;
	}

	@JsonProperty(AUTO_GROUP)
	public boolean isAutoGroup() {
		return autoGroup;
	}

	@JsonProperty(AUTO_GROUP)
	public void setAutoGroup(boolean autoGroup) {
		this.autoGroup = autoGroup;
	}

	@JsonIgnore
	public void setSelectedLanguage(String lang) {
		this.lang = lang;
	}

	@JsonIgnore
	public String getSelectedLanguage() {
		return lang;
	}
	
	/**
	 * Fills the given row, or a new one when it is null, and returns it. duration, length, videoId
	 * and media are put only when non-null and lang only when non-empty, so those keys are then
	 * missing rather than null. name, both descriptions, html and buyForOlUse are put even when
	 * null. Example: id 7, cityId 3 and no lang give _id 7 and city 3 with no lang key.
	 */
	public ContentValues getValues(ContentValues values) {
	    values = clearOrCreateContentValues(values);
	    values.put("_id", Long.valueOf(id));
	    values.put("name", name);
	    values.put("shortDesc", shortdesc);
	    values.put("longDesc", longdesc);
	    if (duration != null) {
            values.put("duration", duration);
        }
        if (length != null) {
            values.put("length", length);
        }
        values.put("birdsEyeLat", Double.valueOf(lat));
        values.put("birdsEyeLon", Double.valueOf(lon));
        values.put("birdsEyeZoomLevel", Long.valueOf(zoom));
	    values.put("startPathRef", Long.valueOf(startPathRef));
	    if (videoId != null) {
	    	values.put("videoId", videoId);
	    }
	    values.put("html", html);
        values.put("buyForOlUse",
	        buyForOfflineUse);

	    if (images != null) {
	    	values.put("media",
	    			images.toString());
	    }
	    values.put("city", Long.valueOf(cityId));
	    if (!TextUtils.isEmpty(lang)) {
	    	values.put("lang", lang);
	    }
		return values;
	}

	/**
	 * Clearing a reused row drops keys left from an earlier call that this call may skip, such as
	 * videoId.
	 */
	private ContentValues clearOrCreateContentValues(ContentValues values) {
		if (values != null) {
			values.clear();
		}
		else {
	        values = new ContentValues();
		}
		return values;
	}
}
