/*
 * Holds one feed entry and moves it between a database row and a Java object. The Cursor
 * constructor and toContentValues use the same column names, so a row read here can be written
 * back unchanged. The type, owner type and visibility enums travel as ordinal numbers, and the
 * image paths travel as one joined string. Identity in equals and hashCode rests on uuid alone, so
 * two items with the same uuid count as equal whatever their other fields hold.
 */
package hu.belmevo.feed.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.model.RatingSource;

public class FeedItem {
    private volatile FeedItemType type;
    private String uuid;
    /**
     * -1 means no row id yet: toContentValues then leaves the _id column out entirely instead of
     * writing -1.
     */
    private long localId = -1;
    private String comment;
    private long creationTime;
    private String fbId;
    private volatile String imageList;
    private double lat;
    private double lon;
    private String ownerId;
    private String ownerName;
    private RatingSource ownerType;
    private Visibility visibility;
    /**
     * Like tourId and poiId, starts at -1 and is written to its column as is, -1 included.
     */
    private volatile long cityId = -1;
    private volatile long tourId = -1;
    private long poiId = -1;
    private String imeiHash;
    private long ratable = -1;
    private long uploadTime;
    /**
     * Only bit 0 is read in this class, by isPublished.
     */
    private int flags;

    private transient int cachedOwnerType = -1;
    private transient int cachedVisibility = -1;
    private transient boolean loaded = false;

    public FeedItem() {
    }

    /**
     * The enum columns hold ordinals and go through the int setters below, which throw
     * ArrayIndexOutOfBoundsException for an ordinal outside the enum. The city, tour, poi, ratable
     * and upload_time columns are read with -1 as the second argument of getLong.
     */
    public FeedItem(Cursor cursor) {
        CursorReader reader = new CursorReader(cursor);
        this.localId = reader.getLong("_id");
        this.uuid = reader.getString("uuid");
        this.setType(reader.getInt("type"));
        this.comment = reader.getStringOrNull("comment");
        this.creationTime = reader.getLong("creation_time");
        this.fbId = reader.getStringOrNull("fb_id");
        this.imageList = reader.getStringOrNull("image_list");
        this.lat = reader.getDouble("lat");
        this.lon = reader.getDouble("lon");
        this.ownerId = reader.getString("owner_id");
        this.ownerName = reader.getStringOrNull("owner_name");
        this.setOwnerType(reader.getInt("owner_type"));
        this.setVisibility(reader.getInt("visibility"));
        this.cityId = reader.getLong("city", -1);
        this.tourId = reader.getLong("tour", -1);
        this.poiId = reader.getLong("poi", -1);
        this.imeiHash = reader.getString("imei_hash");
        this.ratable = reader.getLong("ratable", -1);
        this.uploadTime = reader.getLong("upload_time", -1);
        this.flags = reader.getInt("flags");
    }

    /**
     * Clears and refills the given ContentValues, or builds a new one when null is passed, so one
     * instance can be reused across many rows without stale keys. When a non-null argument is
     * given, that same object is returned.
     */
    public ContentValues toContentValues(ContentValues values) {
        if (null != values) {
            values.clear();
        } else {
            values = new ContentValues();
        }
        if (-1 != localId) {
            values.put("_id", localId);
        }
        values.put("uuid", uuid);
        // A null enum leaves its key out instead of storing null; owner type and visibility below
        // follow the same rule.
        if (null != type) {
            values.put("type", type.ordinal());
        }
        values.put("comment", comment);
        values.put("creation_time", creationTime);
        values.put("fb_id", fbId);
        values.put("image_list", imageList);
        values.put("lat", lat);
        values.put("lon", lon);
        values.put("owner_id", ownerId);
        values.put("owner_name", ownerName);
        if (null != ownerType) {
            values.put("owner_type", ownerType.ordinal());
        }
        if (null != visibility) {
            values.put("visibility", visibility.ordinal());
        }
        values.put("city", cityId);
        values.put("tour", tourId);
        values.put("poi", poiId);
        values.put("imei_hash", imeiHash);
        values.put("ratable", ratable);
        values.put("upload_time", uploadTime);
        values.put("flags", flags);
        return values;
    }

    /**
     * Sets owner id and owner type together, so the owner is always tagged as DEVICE.
     */
    public void setDeviceOwner(String deviceId) {
        setOwnerId(deviceId);
        setOwnerType(RatingSource.DEVICE);
    }

    /**
     * Images are stored in imageList as one string: getImages splits it and setImages joins an
     * array back, both through PermissionUtil, while getImageList returns the stored joined form.
     */
    public String[] getImages() {
        return PermissionUtil.split(imageList);
    }

    public void setImages(String[] images) {
        this.imageList = PermissionUtil.join(images);
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getImageList() {
        return imageList;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setType(String type) {
        this.type = PermissionUtil.enumValueOf(FeedItemType.class, type);
    }

    public long getTourId() {
        return tourId;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setOwnerType(RatingSource rs) {
        this.ownerType = rs;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public boolean isLocal() {
        return Visibility.LOCAL == visibility;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public FeedItemType getType() {
        return type;
    }

    public void setType(FeedItemType type) {
        this.type = type;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Published means bit 0 of flags is clear: flags 2 (binary 10) gives true, and flags 3 (binary
     * 11) gives false.
     */
    public boolean isPublished() {
        return 0 == (flags & 1);
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setTourId(long tourId) {
        this.tourId = tourId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public boolean equals(Object obj) {
        // Both equals and hashCode dereference uuid, so it must be set before an item is compared
        // or put into a hash collection.
        return (obj instanceof FeedItem) ? uuid.equals(((FeedItem) obj).uuid) : false;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    /**
     * index is a stored ordinal, so reordering or inserting Visibility constants changes what old
     * rows decode to. With the current order, 3 is LOCAL.
     */
    public void setVisibility(int index) {
        this.visibility = Visibility.values()[index];
    }

    public void setOwnerType(int index) {
        this.ownerType = hu.belmevo.model.RatingSource.values()[index];
    }

    /**
     * Uses the same ordinal scheme. With the current FeedItemType order, 0 is tour, 1 is roaming
     * and 2 is rating.
     */
    public void setType(int index) {
        this.type = FeedItemType.values()[index];
    }
}
