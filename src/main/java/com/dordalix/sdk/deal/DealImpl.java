/*
 * Holds an immutable deal tied to a poi record, with an optional image looked up once through the
 * ResourceFactory at construction. Identity rests on description and poi alone, so two deals that
 * differ only in name or image are equal and share a hash code.
 */
package com.dordalix.sdk.deal;

import android.text.TextUtils;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import org.springframework.util.ObjectUtils;

/**
 * Default Deal implementation, attached to a poi and an optional image.
 */
public class DealImpl implements Deal, MediaItem {
  private final String name;
  private final String description;
  private final String imageKey;
  private final PoiRecord poi;
  private final Resource image;

  private volatile int hashCache;

  public DealImpl(ResourceFactory resourceFactory, String name, String description, String imageKey, PoiRecord poi) {
    this.name = name;
    this.description = description;
    this.imageKey = imageKey;
    this.poi = poi;
    // A null key leaves image null, which makes isDownloaded report true.
    this.image = imageKey != null ? resourceFactory.getResource(imageKey, Resource.ResourceType.FACTORY) : null;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public boolean hasDescription() {
    return !TextUtils.isEmpty(description);
  }

  @Override
  public Resource getResourceItem() {
    return image;
  }

  public PoiRecord getPoiDetails() {
    return poi;
  }

  @Override
  public Poi getPoiItem() {
    return getPoiDetails();
  }

  @Override
  public boolean isAvailable() {
    // Availability depends on the key string, not on whether the factory returned a resource.
    return !TextUtils.isEmpty(imageKey);
  }

  @Override
  public boolean isDownloaded() {
    return image == null || image.hasFile();
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in a volatile field; a result of 0 looks the same as
    // not yet computed, so it is recomputed on every call. Example: with null description and poi,
    // hash = 17 + 31*0 + 31*0 = 17.
    int hash = hashCache;
    if (hash == 0) {
      hash = 17 + 31 * hashOf(description);
      hash = hash + 31 * hashOf(poi);

      hashCache = hash;
    }
    return hash;
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof DealImpl
        && ObjectUtils.nullSafeEquals(this.description, ((DealImpl) other).description)
        && ObjectUtils.nullSafeEquals(this.poi, ((DealImpl) other).poi));
  }

  private int hashOf(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  @Override
  public Deal getIgpItem() {
    return this;
  }

}
