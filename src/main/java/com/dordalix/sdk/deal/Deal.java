/*
 * Defines a deal as a serializable media item with a name and a description, plus EMPTY, a null
 * object whose accessors return null or false.
 */
package com.dordalix.sdk.deal;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;

import java.io.Serializable;

public interface Deal extends MediaItem, Serializable {
  /**
   * Placeholder for when there is no deal: getPoiItem goes through getPoiDetails and yields null,
   * and getIgpItem returns EMPTY itself rather than null.
   */
  public static final Deal EMPTY = new Deal() {
    @Override
    public String getName() {
      return null;
    }

    @Override
    public String getDescription() {
      return null;
    }

    @Override
    public boolean hasDescription() {
      return false;
    }

    public PoiRecord getPoiDetails() {
      return null;
    }

    @Override
    public Poi getPoiItem() {
      return getPoiDetails();
    }

    @Override
    public Resource getResourceItem() {
      return null;
    }

    @Override
    public Deal getIgpItem() {
      return this;
    }

    @Override
    public boolean isAvailable() {
      return false;
    }

    @Override
    public boolean isDownloaded() {
      return false;
    }
  };

  public String getName();

  public String getDescription();

  public boolean hasDescription();
}
