/*
 * Declares storage for Foursquare data keyed by a city id. It saves Recommendation and
 * CompleteVenue objects under a POI category, and reads stored venues back by city or by id. It
 * also returns a venue's tips, the latest venue, and an int for a city and date.
 */
package hu.belmevo.poi;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.util.ResultIterable;

import fi.jalbevia.foursquare.api.entities.CompleteVenue;
import fi.jalbevia.foursquare.api.entities.Recommendation;

import java.util.Date;

public interface DaoFoursquarePoi extends DatabaseInitializer {
    void saveRecommendation(Recommendation recommendation, Poi.PoiCategory cat, long cityId);

    void saveVenue(CompleteVenue venue, Poi.PoiCategory category, long cityId);

    ResultIterable<VenuePoi> getVenuesByCity(long cityId);

    ResultIterable<Tip> getTipsForVenue(VenuePoi venuePoi);

    VenuePoi getVenueById(String id);

    int countVenues(long cityId, Date olderThan);

    VenuePoi getLatestVenue(long cityId);
}
