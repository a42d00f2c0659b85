/*
 * Holds one user rating of a ratable item and converts it between three forms: a database row read
 * through a CursorReader, ContentValues written back under the same column names, and JSON through
 * Jackson annotations. The setters for comment, nickname and title trim the text and turn null
 * into "". The cursor constructor defaults those three texts to "" as well. Setting the creation
 * time also rebuilds a cached display date, so the two stay in step unless
 * setFormattedCreationTime replaces the date afterwards. The pending flag is kept as 0 or 1 so it
 * can go straight into its column.
 */
package com.dordalix.sdk.rating.pojo;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.util.Marker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RatingItem implements Marker {
    /**
     * JSON key for the client id; the database column for the same value is "clientId".
     */
    private static final String CLIENT_ID = "imeiHash";
    private static final String NICK_NAME = "nick";

    private long timeStamp;
    private int rating;
    private String comment = "";
    private String name;
    private String title = "";
    private String clientId;
    /**
     * Stored as an int for the "pending" column; isPending treats only 1 as true.
     */
    private int pending = 0;
    /**
     * Display form of timeStamp; null when timeStamp is 0 or negative.
     */
    private String date;
    private long ratableId;

    public RatingItem() {
    }

    /**
     * Column names differ from the JSON keys, e.g. "nickname" here against "nick" in JSON. The
     * creation time goes through setCreationTime so the display date is built too, and the 0
     * default leaves that date null.
     */
    public RatingItem(Cursor cursor) {
        final CursorReader reader = new CursorReader(cursor);
        rating = reader.getInt("rating");
        comment = reader.getString("comment", "");
        name = reader.getString("nickname", "");
        setCreationTime(reader.getLong("creationTime", 0L));
        clientId = reader.getString("clientId");
        title = reader.getString("title", "");
        ratableId = reader.getLong("ratableId");
        pending = reader.getInt("pending", 0);
    }

    /**
     * The long is formatted as epoch milliseconds in the default locale's medium date style.
     */
    private String formatDate(long creationTime) {
        return SimpleDateFormat.getDateInstance(DateFormat.MEDIUM).format(creationTime);
    }

    @JsonProperty("rating")
    public int getRating() {
        return rating;
    }

    @JsonProperty("rating")
    public void setRating(int rating) {
        this.rating = rating;
    }

    @JsonProperty("comment")
    public void setComment(String comment) {
        // Trims the text. A deserialized null comment becomes "".
        this.comment = comment == null ? "" : comment.trim();
    }

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @JsonProperty(CLIENT_ID)
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @JsonProperty(CLIENT_ID)
    public String getClientId() {
        return clientId;
    }

    @JsonProperty("creationTime")
    public void setCreationTime(long timeStamp) {
        this.timeStamp = timeStamp;
        // Only positive times get a display date.
        date = this.timeStamp > 0 ? formatDate(this.timeStamp) : null;
    }

    @JsonIgnore
    public void setFormattedCreationTime(String date) {
        this.date = date;
    }

    @JsonProperty("creationTime")
    public long getCreationTime() {
        return timeStamp;
    }

    @JsonIgnore
    public String getFormatedCreationTime() {
        return date;
    }

    @JsonProperty(NICK_NAME)
    public void setNickname(String name) {
        this.name = name == null ? "" : name.trim();
    }

    @JsonProperty(NICK_NAME)
    public String getNickName() {
        return name;
    }

    @JsonProperty("title")
    public void setTitle(String name) {
        this.title = name == null ? "" : name.trim();
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    /**
     * Joins with a space and then trims, so an empty part leaves no stray space; title "" and
     * comment "Nice" give "Nice".
     */
    public String getTitleAndComment() {
        return TextUtils.concat(title, " ", comment).toString().trim();
    }

    public void setPending(boolean pending) {
        this.pending = pending ? 1 : 0;
    }

    public boolean isPending() {
        return pending == 1;
    }

    public void setRatableId(long ratableId) {
        this.ratableId = ratableId;
    }

    /**
     * Clears and reuses the given ContentValues, or creates one when null, and returns the filled
     * object. The keys match the columns the cursor constructor reads.
     */
    public ContentValues getValues(ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            values.clear();
        }
        values.put("rating", rating);
        values.put("comment", comment);
        values.put("clientId", clientId);
        values.put("creationTime", timeStamp);
        values.put("title", title);
        values.put("nickname", name);
        values.put("ratableId", ratableId);
        values.put("pending", pending);
        return values;
    }

    @JsonProperty("ratable")
    public long getRatableId() {
        return ratableId;
    }
}
