package com.dordalix.sdk.poi;

import android.net.Uri;

import com.dordalix.sdk.AppResources;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.model.GeoPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Poi extends Identifiable, MediaItem {

  /**
   * Each category holds a stable key used in stored data and query conditions, plus its drawable
   * and string resource ids.
   */
  public static enum PoiCategory {
    /**
     * Positional order is key, list icon, marker, filter name and white icon; it differs from the
     * field order, so new constants must follow the constructor.
     */
    Attraction("poicategory.attraction", AppResources.DrawableRes.poi_attr, AppResources.DrawableRes.pin_normal,
        AppResources.AppStrings.filter_attraction, AppResources.DrawableRes.attractions_white),
    Food("poicategory.food", AppResources.DrawableRes.poi_category_restaurant,
        AppResources.DrawableRes.poi_category_restaurant_icon, AppResources.AppStrings.filter_food,
        AppResources.DrawableRes.restaurant_white),
    Club("poicategory.club", AppResources.DrawableRes.poi_category_club, AppResources.DrawableRes.poi_category_club_icon,
        AppResources.AppStrings.filter_club, AppResources.DrawableRes.club_white),
    Shopping("poicategory.shopping", AppResources.DrawableRes.poi_category_shopping,
        AppResources.DrawableRes.poi_category_shopping_icon, AppResources.AppStrings.filter_shopping,
        AppResources.DrawableRes.shopping_white),
    Bar("poicategory.bar", AppResources.DrawableRes.poi_category_bar, AppResources.DrawableRes.poi_category_bar_icon,
        AppResources.AppStrings.filter_bar, AppResources.DrawableRes.bar_white),
    Art("poicategory.artsAndCulture", AppResources.DrawableRes.poi_category_culture,
        AppResources.DrawableRes.poi_category_culture_icon, AppResources.AppStrings.filter_arts_and_culture,
        AppResources.DrawableRes.culture_white),
    Event("poicategory.event", AppResources.DrawableRes.poi_category_events,
        AppResources.DrawableRes.poi_category_event_icon, AppResources.AppStrings.filter_event,
        AppResources.DrawableRes.events_white),
    Leisure("poicategory.leisure", AppResources.DrawableRes.poi_category_leisure,
        AppResources.DrawableRes.poi_category_leisure_icon, AppResources.AppStrings.filter_leisure,
        AppResources.DrawableRes.activities_white),
    Accommodation("poicategory.accommodation", AppResources.DrawableRes.poi_category_accommodation,
        AppResources.DrawableRes.poi_category_accomodation_icon, AppResources.AppStrings.filter_accommodation,
        AppResources.DrawableRes.accomodation_white);

    private final String key;
    private final int listIconRes;
    private final int filterNameRes;
    private final int markerRes;
    private final int whiteIconRes;
    /**
     * Declared after the constants, so values() is already filled when the map is built.
     */
    private static final Map<String, PoiCategory> byKey = buildKeyMap();

    private static Map<String, PoiCategory> buildKeyMap() {
      Map<String, PoiCategory> map = new HashMap<String, PoiCategory>();
      for (PoiCategory category : values()) {
        map.put(category.key, category);
      }
      return map;
    }

    /**
     * Parameter order is not field order: the third argument is the marker and the fourth is the
     * filter name.
     */
    private PoiCategory(String key, int listIconRes, int markerRes, int filterNameRes, int whiteIconRes) {
      this.key = key;
      this.listIconRes = listIconRes;
      this.markerRes = markerRes;
      this.filterNameRes = filterNameRes;
      this.whiteIconRes = whiteIconRes;
    }

    @Override
    public String toString() {
      return key;
    }

    public String getKey() {
      return key;
    }

    public int getMarkerRes() {
      return markerRes;
    }

    public static PoiCategory fromKey(String key) {
      // An unknown or null key gives null, not an exception.
      return byKey.get(key);
    }

    public int getWhiteIconRes() {
      return whiteIconRes;
    }
  }

  GeoPoint getLocation();

  Uri getUri();

  PoiCategory getCategory();

  String getTitle();

  List<String> getImages();

  String getFirstImage();

  boolean isUnlocked();
}
