/*
 * Stores Foursquare venues and their tips in the SQLite tables "venue" and "tip", and reads them
 * back as VenuePoi and Tip objects. Both save paths fill one ContentValues through fillVenueValues
 * and upsert it. They then pass the tips to saveTips, which keeps at most four and replaces the
 * venue's stored tips in one transaction. Venue and tip ids are prefixed with the city id, so one
 * Foursquare venue saved for two cities gives two rows. Nested objects are kept as JSON text
 * written by the injected ObjectMapper.
 */
package hu.belmevo.poi;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Function;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.util.CursorIterator;
import com.dordalix.sdk.util.ResultIterable;

import fi.jalbevia.foursquare.api.entities.Category;
import fi.jalbevia.foursquare.api.entities.CompactUser;
import fi.jalbevia.foursquare.api.entities.CompactVenue;
import fi.jalbevia.foursquare.api.entities.CompleteTip;
import fi.jalbevia.foursquare.api.entities.CompleteVenue;
import fi.jalbevia.foursquare.api.entities.Location;
import fi.jalbevia.foursquare.api.entities.Photo;
import fi.jalbevia.foursquare.api.entities.PhotoGroup;
import fi.jalbevia.foursquare.api.entities.Photos;
import fi.jalbevia.foursquare.api.entities.Recommendation;
import fi.jalbevia.foursquare.api.entities.TipGroup;
import fi.jalbevia.foursquare.api.entities.Tips;
import fi.jalbevia.foursquare.api.entities.venue.Price;

import java.lang.reflect.Array;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.util.StringUtils;

public class DaoFoursquarePoiImpl extends DatabaseRepository implements DaoFoursquarePoi {

    /**
     * Maps one "tip" row to a Tip. It reads the columns that saveTip writes, and "user" holds the
     * JSON that toJson produced there.
     */
    private final Function<Cursor, Tip> tipMapper = new Function<Cursor, Tip>() {

        @Override
        public Tip apply(Cursor c) {
            CursorReader reader = new CursorReader(c);
            String id = reader.getString("id");
            String venueId = reader.getString("venue");
            String text = reader.getStringOrNull("text");
            String photo = reader.getStringOrNull("photo");
            CompactUser compactUser = reader.getObject("user", CompactUser.class);
            return new Tip(id, venueId, text, photo, compactUser);
        }
    };
    private final ObjectMapper mapper;


    @Inject
    DaoFoursquarePoiImpl(DatabaseProvider provider, ObjectMapper mapper) {
        super(provider);
        this.mapper = mapper;
    }

    @Override
    public void saveRecommendation(Recommendation recommendation, Poi.PoiCategory cat, long cityId) {
        CompactVenue venue = recommendation.getVenue();
        ContentValues values = new ContentValues();
        fillVenueValues(values, venue, cat, cityId);
        saveTips(recommendation.getTips(), venue, cityId);
    }

    /**
     * Replaces the stored tips of one venue with at most the first four given. The delete and the
     * inserts share one transaction, so if any saveTip throws, endTransaction runs without the
     * success mark and the old tips remain. An empty array still runs the delete and leaves the
     * venue with no tips.
     */
    private void saveTips(CompleteTip[] tips, CompactVenue venue, long cityId) {
        if (tips != null) {
            tips = takeFirstFour(tips);
            SQLiteDatabase db = writableDatabase();

            db.beginTransaction();
            try {
                deleteWhere("tip", "venue=?", new String[]{venueKey(venue, cityId)});
                for (CompleteTip tip : tips) {
                    // saveTip reads the venue back from the tip to fill the "venue" column, so it
                    // must be set first.
                    tip.setVenue(venue);
                    saveTip(tip, cityId);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E[] takeFirstFour(E[] array) {
        int maxSize = Math.min(4, array.length);
        E[] resized = (E[]) Array.newInstance(array.getClass().getComponentType(), maxSize);
        System.arraycopy(array, 0, resized, 0, maxSize);
        return resized;
    }

    /**
     * Writes the columns shared by both save paths and upserts the "venue" row with "id" as the
     * key column. Location, photos and categories must be non-null, because their methods are
     * called without checks.
     */
    private void fillVenueValues(ContentValues values, CompactVenue venue, Poi.PoiCategory cat, long cityId) {
        values.put("id", venueKey(venue, cityId));
        values.put("url", venue.getUrl());
        values.put("name", venue.getName());

        Location location = venue.getLocation();
        values.put("lat", location.getLat());
        values.put("lon", location.getLng());
        // The address is set only when a street address exists. City, postcode and country are
        // appended in that order, each after ", " and only if present. For example, "1 Main St"
        // with no city and postcode "123" gives "1 Main St, 123".
        if (location.getAddress() != null) {
            StringBuilder builder = new StringBuilder(location.getAddress());
            String city = location.getCity();
            if (city != null) {
                builder.append(", ");
                builder.append(city);
            }
            String postcode = location.getPostalCode();
            if (postcode != null) {
                builder.append(", ");
                builder.append(postcode);
            }
            String country = location.getCountry();
            if (country != null) {
                builder.append(", ");
                builder.append(country);
            }
            values.put("address", builder.toString());
        }
        Price price = venue.getPrice();
        if (price != null) {
            values.put("price", price.getTier());
        }
        // For example, a rating of 8.6 is stored as 4.3; the rating and price columns stay absent
        // when missing.
        Double rating = venue.getRating();
        if (rating != null) {
            //on a 10 pontos skálán per 5 pontosra lesz osztva
            values.put("rating", rating / 2);
        }
        values.put("photos", encodePhotos(venue.getPhotos()));
        values.put("hours", toJson(venue.getHours()));
        values.put("contact", toJson(venue.getContact()));
        // download_time is the save moment in epoch milliseconds, and getLatestVenue orders by it.
        values.put("download_time", System.currentTimeMillis());
        values.put("category", cat.toString());
        values.put("categories", primaryCategoryName(venue.getCategories()));
        values.put("numOfRatings", venue.getRatingSignals());
        values.put("city", cityId);
        upsert("venue", values, new String[]{"id"});
    }

    /**
     * Joins with "_" through Spring's StringUtils, so city 42 and venue "abc" give "42_abc". The
     * tip "venue" column holds this same key.
     */
    private String venueKey(CompactVenue venue, long cityId) {
        return joinKey(String.valueOf(cityId), venue.getId());
    }

    private String joinKey(String... components) {
        return StringUtils.arrayToDelimitedString(components, "_");
    }

    private String encodePhotos(Photos photos) {
        return toJson(collectPhotoUrls(photos));
    }

    @NonNull
    private List<String> collectPhotoUrls(Photos photos) {
        List<String> photoURLs = new LinkedList<>();
        for (PhotoGroup group : photos.getGroups()) {
            for (Photo p : group.getItems()) {
                photoURLs.add(p.getUrl("original"));
                if (photoURLs.size() >= 4) {
                    return photoURLs;
                }
            }
        }
        return photoURLs;
    }

    /**
     * On a serialization error it returns "null", the text Jackson writes for a null object, so
     * the column still holds JSON.
     */
    private String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            return "null";
        }
    }

    @Override
    public void saveVenue(CompleteVenue venue, Poi.PoiCategory category, long cityId) {
        ContentValues values = new ContentValues();
        values.put("shortDesc", venue.getDescription());
        values.put("tags", toJson(venue.getTags()));
        values.put("attributes", toJson(venue.getAttributes().getGroups()));
        values.put("canonical_url", venue.getCanonicalUrl());
        values.put("phrases", toJson(venue.getPhrases()));
        values.put("complete", 1);

        fillVenueValues(values, venue, category, cityId);

        // Tips from every group are flattened, and saveTips keeps the first four. With no tips the
        // array is empty, so the venue's stored tips are cleared.
        List<CompleteTip> tipGroup = collectTips(venue.getTips());

        saveTips(tipGroup.toArray(new CompleteTip[tipGroup.size()]), venue, cityId);
    }

    private List<CompleteTip> collectTips(Tips tips) {
        List<CompleteTip> tipGroup = new LinkedList<>();
        if (tips != null) {
            for (TipGroup group : tips.getGroups()) {
                for (CompleteTip tip : group.getItems()) {
                    tipGroup.add(tip);
                }
            }
        }
        return tipGroup;
    }

    /**
     * Returns the name of the first category flagged primary, or null if there is none.
     */
    private String primaryCategoryName(Category[] categories) {
        for (Category c : categories) {
            if (c.getPrimary()) {
                return c.getName();
            }
        }
        return null;
    }

    private void saveTip(CompleteTip tip, long cityId) {
        ContentValues values = new ContentValues();
        // The tip id is city-prefixed like the venue key.
        values.put("id", joinKey(String.valueOf(cityId), tip.getId()));
        values.put("text", tip.getText());
        values.put("creation_time", tip.getCreatedAt());
        values.put("user", toJson(tip.getUser()));
        values.put("photo", tip.getPhotoURL());
        values.put("city", cityId);
        values.put("download_time", System.currentTimeMillis());
        CompactVenue venue = tip.getVenue();
        if (venue != null) {
            values.put("venue", venueKey(venue, cityId));
        }
        upsert("tip", values, new String[]{"id"});
    }


    @Override
    public ResultIterable<VenuePoi> getVenuesByCity(long cityId) {
        return new VenueCursor(queryByColumnId("venue", null, "city", cityId));
    }

    @Override
    public VenuePoi getLatestVenue(long cityId) {
        // The limit rides in the order clause, so only the newest download for the city is read.
        // The result is null when the city has no venues.
        return readFirstVenue(queryWhereSelection("venue", null,
                SqlConditions.equalTo("city", Long.valueOf(cityId)), "download_time DESC Limit 1"));
    }

    @Override
    public int countVenues(long cityId, Date olderThan) {
        return deleteSelection("venue", SqlConditions.and(
                SqlConditions.equalTo("city", Long.valueOf(cityId)),
                SqlConditions.lessThan("download_time", Long.valueOf(olderThan.getTime()))));
    }

    @Override
    public VenuePoi getVenueById(String id) {
        // id must be the stored city-prefixed key, not the bare Foursquare id.
        return readFirstVenue(queryByColumnValue("venue", null, "id", id));
    }

    @Nullable
    public VenuePoi readFirstVenue(Cursor cursor) {
        CursorIterator<VenuePoi> venues = new VenueCursor(cursor);
        return venues.hasNext() ? venues.next() : null;
    }

    @Override
    public ResultIterable<Tip> getTipsForVenue(VenuePoi venue) {
        // The lookup uses the venue's city-prefixed key, which the tip "venue" column holds.
        return new CursorIterator<Tip>(queryByColumnValue("tip", null, "venue", venue.getVenueId()), Tip.class) {
            @Override
            protected Tip readRow(Cursor cursor) {
                return tipMapper.apply(cursor);
            }
        };
    }

    private static class VenueCursor extends CursorIterator<VenuePoi> {

        public VenueCursor(Cursor c) {
            super(c, VenuePoi.class);
        }

        @Override
        protected VenuePoi readRow(Cursor cursor) {
            return new VenuePoi(cursor);
        }
    }
}
