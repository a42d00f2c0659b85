/*
 * Carries one tracklog note in transfer form, built either from a Note or field by field. The
 * setters turn absent data into null: an empty comment, an empty image array, a zero duration and
 * a poi id of -1 each leave their field null. The boxed fields sectionStart, fileLat and fileLon
 * stay null unless the note supplies them.
 */
package hu.belmevo.feed.model;

import android.text.TextUtils;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.util.Marker;

import org.springframework.util.ObjectUtils;

public class TracklogItemVO implements Marker {
    private String comment;
    private double lat;
    private double lon;
    private long creationTime;
    private String[] images;
    private String voiceRef;
    private Boolean sectionStart;
    private Double duration;
    private Long poiRef;
    private Double fileLat;
    private Double fileLon;

    public TracklogItemVO() {
    }

    /**
     * lat, lon and creationTime are copied directly; only the optional values pass through the
     * setters that apply these null rules.
     */
    public TracklogItemVO(Note note) {
        setComment(note.getComment());
        lat = note.getLatitude();
        lon = note.getLongitude();
        creationTime = note.getCreationTime();
        setPoiRef(note.getPoiId());
        setImages(note.getImagePaths());
        voiceRef = note.getImageRefText();
        setDurationMs(note.getDuration());
        // Set only to TRUE, never FALSE, so an unflagged note has a null sectionStart.
        if (note.hasFlag()) {
            sectionStart = Boolean.TRUE;
        }
        if (note.hasFileLocation() ) {
            fileLat = note.getFileLatitude();
            fileLon = note.getFileLongitude();
        }
    }

    public void setImages(String[] images) {
        if (!ObjectUtils.isEmpty(images)) {
            this.images = images;
        }
    }

    /**
     * Converts milliseconds to seconds as a double: 2500 becomes 2.5, while 0 or a negative value
     * gives null.
     */
    public void setDurationMs(int durationMs) {
        this.duration = (durationMs > 0) ? (durationMs / 1000.0) : null;
    }

    public void setComment(String comment) {
        this.comment = TextUtils.isEmpty(comment) ? null : comment;
    }

    /**
     * -1 maps to null; any other id, such as 42, is boxed as is.
     */
    public void setPoiRef(long poiId) {
        this.poiRef = (-1 == poiId) ? null : poiId;
    }

    public String getComment() {
        return comment;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public Long getPoiRef() {
        return poiRef;
    }

    public String[] getImages() {
        return images;
    }

    public String getVoiceRef() {
        return voiceRef;
    }

    public Double getDuration() {
        return duration;
    }

    public Boolean getSectionStart() {
        return sectionStart;
    }

    public Double getFileLat() {
        return fileLat;
    }

    public Double getFileLon() {
        return fileLon;
    }

}
