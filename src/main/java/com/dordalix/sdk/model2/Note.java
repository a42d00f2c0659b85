/*
 * A note record with final fields, exposed to the media layer as a MediaItem, plus a mutable
 * Builder that produces it. The Builder starts from defaults, from an existing Note or from a
 * provider Cursor row. build() resolves the media path and the image paths through a
 * ResourceFactory as feed resources. toContentValues() writes the fields back using the column
 * names the cursor constructor reads. Unset values use -1 or NaN sentinels, which toContentValues
 * checks before writing several of the columns.
 */
package com.dordalix.sdk.model2;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.MediaType;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.PermissionUtil;

import java.io.Serializable;

/**
 * The getters return the stored arrays themselves, so callers share them with the note.
 */
public class Note implements MediaItem, Serializable {
  private final long rowId;
  private final double latitude;
  private final double longitude;
  private final long creationTime;
  private final String comment;
  private final String voiceRef;
  private final String mediaPath;
  private final double fileLatitude;
  private final double fileLongitude;
  private final int duration;
  private final int flags;
  private final long index;
  private final long poiId;
  private final long feedItemId;
  private final String[] imageRefs;
  private final String[] imagePaths;
  private final Resource resource;
  private final String feedItemRef;

  @Override
  public Poi getPoiItem() {
    return getPoi();
  }

  /**
   * Values are stored exactly as given, with no checks, so callers must keep this positional
   * order; many arguments share a type and a misplaced one still compiles.
   */
  public Note(long rowId, double latitude, double longitude, long creationTime,
      String comment, String voiceRef, String mediaPath, double fileLatitude,
      double fileLongitude, int duration, int flags, long index, long poiId, long feedItemId,
      String[] imageRefs, String[] imagePaths, Resource resource, String feedItemRef) {
    this.rowId = rowId;
    this.latitude = latitude;
    this.longitude = longitude;
    this.creationTime = creationTime;
    this.comment = comment;
    this.voiceRef = voiceRef;
    this.mediaPath = mediaPath;
    this.fileLatitude = fileLatitude;
    this.fileLongitude = fileLongitude;
    this.duration = duration;
    this.flags = flags;
    this.index = index;
    this.poiId = poiId;
    this.feedItemId = feedItemId;
    this.imageRefs = imageRefs;
    this.imagePaths = imagePaths;
    this.resource = resource;
    this.feedItemRef = feedItemRef;
  }

  public String[] getImageRefs() {
    return imageRefs;
  }

  public String[] getImagePaths() {
    return imagePaths;
  }

  public long getRowId() {
    return rowId;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public long getCreationTime() {
    return creationTime;
  }

  public String getComment() {
    return comment;
  }

  public String getMediaPath() {
    return mediaPath;
  }

  public double getFileLatitude() {
    return fileLatitude;
  }

  public double getFileLongitude() {
    return fileLongitude;
  }

  /**
   * True when any bit of the mask is set in flags. For example, flags 6 with mask 14 gives 6 & 14
   * = 6, so true; flags 1 gives 0, so false.
   */
  public boolean hasFlag(int flag) {
    return (flag & flags) > 0;
  }

  public int getDuration() {
    return duration;
  }

  public int getFlags() {
    return flags;
  }

  public long getIndex() {
    return index;
  }

  public long getPoiId() {
    return poiId;
  }

  public long getFeedItemId() {
    return feedItemId;
  }

  @Override
  public Resource getResourceItem() {
    return resource;
  }

  public PoiRecord getPoi() {
    return null;
  }

  @Override
  public boolean isAvailable() {
    // Availability looks only at whether the voiceRef field is non-null, not at any file on disk.
    return voiceRef != null;
  }

  public boolean hasFeedItem() {
    // True when any bit of mask 14 is set or a poi id other than the -1 sentinel was assigned.
    return hasFlag(14) || getPoiId() != -1;
  }

  public boolean hasFlag() {
    return hasFlag(1);
  }

  public String getImageRefText() {
    return feedItemRef;
  }

  public boolean hasImageRefs() {
    // Null and empty strings both count as absent, since TextUtils.isEmpty treats them alike.
    return !TextUtils.isEmpty(feedItemRef);
  }

  public boolean hasImages() {
    // Requires a non-null array; an empty one means no images.
    return imageRefs.length > 0;
  }

  public boolean hasComment() {
    // Requires a non-null comment; an empty string counts as no comment.
    return getComment().length() > 0;
  }

  public boolean hasFileLocation() {
    // Both coordinates must be set. NaN is the unset value the Builder starts with, so a single
    // NaN makes this false.
    return !Double.isNaN(this.fileLatitude) && !Double.isNaN(this.fileLongitude);
  }

  @Override
  public boolean equals(Object other) {
    // Identity rests on rowId alone, so two notes both carrying the unsaved -1 id are equal
    // whatever their content. hashCode uses the same key so the two stay consistent.
    return other instanceof Note && rowId == ((Note) other).rowId;
  }

  @Override
  public int hashCode() {
    return Long.valueOf(rowId).hashCode();
  }

  @Override
  public boolean isDownloaded() {
    Resource r = getResourceItem();
    // A note without a resource counts as downloaded; otherwise the resource must report that it
    // has its file.
    return r == null || r.hasFile();
  }

  @Override
  public Deal getIgpItem() {
    return Deal.EMPTY;
  }

  public Uri getUri() {
    return ProviderContract.buildTracklogItemUri(rowId);
  }

  /**
   * Collects note values, using -1 for unset ids and counts and NaN for unset coordinates, until
   * build() resolves resources or toContentValues() produces a row.
   */
  public static class Builder {
    private final ResourceFactory reader;
    private long rowId;
    private double latitude;
    private double longitude;
    private long creationTime;
    private String comment;
    private String mediaPath;
    private String imageRefs;
    private String[] imagePaths = new String[0];
    private double fileLatitude;
    private double fileLongitude;
    private int duration;
    private int flags;
    private int index;
    private long poiId;
    private long feedItemRef;

    public Builder(ResourceFactory reader) {
      this.reader = reader;
      rowId = -1L;
      latitude = Double.NaN;
      longitude = Double.NaN;
      // A fresh builder stamps the current time, whereas the cursor constructor falls back to -1.
      creationTime = System.currentTimeMillis();
      fileLatitude = Double.NaN;
      fileLongitude = Double.NaN;
      duration = -1;
      flags = 0;
      index = -1;
      poiId = -1L;
      feedItemRef = -1L;
    }

    public Builder(ResourceFactory reader, Note note) {
      this.reader = reader;

      rowId = note.getRowId();
      latitude = note.getLatitude();
      longitude = note.getLongitude();
      creationTime = note.getCreationTime();
      comment = note.getComment();
      setResource(note.getResourceItem());
      setImageRefs(note.getMediaPath());
      fileLatitude = note.getFileLatitude();
      fileLongitude = note.getFileLongitude();
      duration = note.getDuration();
      flags = note.getFlags();
      // The cast keeps only the low 32 bits, so an index beyond the int range wraps.
      index = (int) note.getIndex();
      poiId = note.getPoiId();
      feedItemRef = note.getFeedItemId();
    }

    public Builder(ResourceFactory reader, Cursor cursor) {
      this.reader = reader;

      CursorReader cursorReader = new CursorReader(cursor);
      rowId = cursorReader.getLong("_id", -1L);
      latitude = cursorReader.getDouble("lat", Double.NaN);
      longitude = cursorReader.getDouble("lon", Double.NaN);
      creationTime = cursorReader.getLong("creation_time", -1L);
      comment = cursorReader.getStringOrNull("comment");
      String mediaRef = cursorReader.getStringOrNull("voice_ref");
      // The voice reference wins. The video reference is used only when voice_ref is null or
      // empty, so a row holding both yields the voice path.
      mediaPath = TextUtils.isEmpty(mediaRef) ? cursorReader.getStringOrNull("video_ref") : mediaRef;
      setImageRefs(cursorReader.getStringOrNull("image_refs"));
      fileLatitude = cursorReader.getDouble("file_lat", Double.NaN);
      fileLongitude = cursorReader.getDouble("file_lon", Double.NaN);
      duration = cursorReader.getInt("duration", -1);
      flags = cursorReader.getInt("flags", 0);
      index = cursorReader.getInt("idx", -1);
      poiId = cursorReader.getLong("poi", -1L);
      feedItemRef = cursorReader.getLong("feed_item", -1L);
    }

    public void setRowId(long rowId) {
      this.rowId = rowId;
    }

    public void setLatitude(double latitude) {
      this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
      this.longitude = longitude;
    }

    public void setComment(String comment) {
      this.comment = comment;
    }

    public void setImageRefs(String imageRefs) {
      // The paths array is derived from the normalized string, so the two fields stay in step
      // whenever refs are set through this method.
      this.imageRefs = PermissionUtil.normalizeRefs(imageRefs);
      this.imagePaths = PermissionUtil.splitRefs(this.imageRefs);
    }

    public void setDuration(int duration) {
      this.duration = duration;
    }

    public void setFlag(int flag, boolean value) {
      // Setting ORs the bits in and clearing ANDs with the complement. For example, flags 5 with
      // flag 2 set gives 7, and flags 5 with flag 4 cleared gives 5 & ~4 = 1.
      if(value) {
        this.flags = flag | flags;
      }
      else {
        this.flags = ~flag & flags;
      }
    }

    public void setFlags(int flags) {
      this.flags = flags;
    }

    public void setIndex(int index) {
      this.index = index;
    }

    public void setPoiId(Long poiId) {
      // A null id becomes the -1 sentinel, which toContentValues leaves out.
      this.poiId = poiId != null ? poiId : -1L;
    }

    public void setFeedItemRef(long feedItemRef) {
      this.feedItemRef = feedItemRef;
    }

    public void setMediaPath(String mediaPath) {
      this.mediaPath = mediaPath;
    }

    public void setResource(Resource resource) {
      // A null resource leaves the current media path untouched.
      if (resource != null) {
        this.mediaPath = resource.getFileName();
      }
    }

    public long getRowId() {
      return rowId;
    }

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    public String getComment() {
      return comment;
    }

    public String[] getImagePaths() {
      return imagePaths;
    }

    public int getDuration() {
      return duration;
    }

    public long getPoiId() {
      return poiId;
    }

    public long getFeedItemRef() {
      return feedItemRef;
    }

    private Resource resolveResource(String path) {
      return this.reader.getResource(path, Resource.ResourceType.FEED);
    }

    @NonNull
    private String [] resolveResources(String[] paths) {
      // The output keeps the input's length and order; each entry is the path of the matching
      // resolved feed resource.
      String [] resources = new String[paths.length];

      for(int i = 0, end = paths.length; i < end; ++i) {
        resources[i] = resolveResource(paths[i]).getPath();
      }

      return resources;
    }

    public boolean hasVoiceOrVideo() {
      return hasFlag(14) || getPoiId() != -1;
    }

    public boolean hasFlag(int flag) {
      return (flag & flags) > 0;
    }

    public Note build() {
      // The media path is resolved as a feed resource, and its media type decides whether a
      // companion reference is looked up.
      Resource resource = resolveResource(mediaPath);
      String voiceRef = null;

      // audio recordings (.3gp) are also referenced by their .mp3 counterpart
      if (MediaType.AUDIO.isTypeOf(resource)) {
        // String.replace swaps every occurrence, so "walk.3gp" is resolved as "walk.mp3", while a
        // path without ".3gp" is resolved unchanged.
        voiceRef = resolveResource(this.mediaPath.replace(".3gp", ".mp3")).getPath();
      }

      return new Note(rowId, latitude, longitude,
          creationTime, comment, mediaPath, imageRefs,
          fileLatitude, fileLongitude, duration, flags,
          index, poiId, feedItemRef, imagePaths, resolveResources(imagePaths),
          resource, voiceRef);
    }

    public boolean hasFileLocation() {
      return !Double.isNaN(this.fileLatitude) && !Double.isNaN(this.fileLongitude);
    }

    public ContentValues toContentValues() {
      // 15 is only the map's initial capacity.
      ContentValues values = new ContentValues(15);

      // The -1 sentinel is left out instead of being written as an id.
      if (-1L != rowId) {
        values.put(BaseColumns._ID, rowId);
      }

      // Latitude and longitude are written even while still NaN, unlike the file coordinates
      // below.
      values.put("lat", latitude);
      values.put("lon", longitude);
      values.put("creation_time", creationTime);
      values.put("comment", comment);

      Resource resource = resolveResource(mediaPath);

      // The resource's media type picks the columns. Audio writes voice_ref plus duration, video
      // writes video_ref, and any other type writes no media column.
      if (MediaType.AUDIO.isTypeOf(resource)) {
        values.put("voice_ref", mediaPath);
        values.put("duration", duration);
      }
      if (MediaType.VIDEO.isTypeOf(resource)) {
        values.put("video_ref", mediaPath);
      }

      values.put("image_refs", imageRefs);

      if (hasFileLocation()) {
        values.put("file_lat", fileLatitude);
        values.put("file_lon", fileLongitude);
      }

      values.put("flags", flags);
      values.put("idx", index);

      // An unset poi id is omitted, whereas feed_item below is written even when it is -1.
      if (-1L != poiId) {
        values.put("poi", poiId);
      }

      values.put("feed_item", feedItemRef);

      return values;
    }
  }
}
