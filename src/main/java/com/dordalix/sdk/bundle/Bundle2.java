/*
 * Bundle2 is an immutable snapshot of one bundle row, read from a Cursor in its constructor and
 * exposing the stored fields plus a few derived values such as price, first image and download
 * checks. Equality and hashing use bundleId alone, while getId reports cityId for Identifiable, so
 * two instances with the same bundleId are equal even if their other fields differ.
 */
package com.dordalix.sdk.bundle;

import android.database.Cursor;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.CursorReader;

import java.math.BigDecimal;
import java.util.List;

public class Bundle2 implements Identifiable {
  private final long rowId;

  private final String bundleId;

  private final String name;

  private final String shortDescription;

  private final String longDescription;

  private final List<String> images;

  private final String language;

  private final String username;

  private final String purchaseCode;

  private final int priceInCents;

  private final String purchaseItemId;

  private final DownloadLevel status;

  private final long cityId;

  private final int tourCount;

  private final List<String> languages;

  private final boolean owned;

  private final boolean html;

  private final boolean recommended;

  private final boolean hidden;

  /**
   * Every column is read once through CursorReader here, and no field changes afterwards; status
   * is the int column mapped through DownloadLevel.fromValue.
   */
  public Bundle2(Cursor cursor) {
    CursorReader reader = new CursorReader(cursor);
    rowId = reader.getLong("_id");
    bundleId = reader.getStringOrNull("id");
    name = reader.getStringOrNull("name");
    shortDescription = reader.getStringOrNull("shortDesc");
    longDescription = reader.getStringOrNull("longDesc");
    images = reader.getStringList("images");
    language = reader.getStringOrNull("lang");
    username = reader.getStringOrNull("username");
    purchaseCode = reader.getStringOrNull("purchaseCode");
    priceInCents = reader.getInt("priceInCents", 0);
    purchaseItemId = reader.getStringOrNull("purchaseItemId");
    status = DownloadLevel.fromValue(reader.getInt("status", 0));
    cityId = reader.getLong("city", -1L);
    tourCount = reader.getInt("tour_count", 0);
    languages = reader.getStringList("languages");
    owned = reader.getBoolean("ownership");
    html = reader.getBoolean("html", false);
    recommended = reader.getBoolean("recommended", false);
    hidden = reader.getBoolean("hidden", false);
  }

  public long getRowId() {
    return rowId;
  }

  public String getBundleId() {
    return bundleId;
  }

  public String getName() {
    return name;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public List<String> getImages() {
    return images;
  }

  public String getFirstImage() {
    // Returns null rather than throwing when the list is empty, so callers must handle a bundle
    // without images.
    return images.isEmpty() ? null : images.get(0);
  }

  public String getLanguage() {
    return language;
  }

  public String getPurchaseCode() {
    return purchaseCode;
  }

  public int getPriceInCents() {
    return priceInCents;
  }

  public String getPurchaseItemId() {
    return purchaseItemId;
  }

  /**
   * Treats priceInCents as hundredths: 1999 becomes new BigDecimal(1999) with the point moved two
   * places left, giving 19.99 exactly, with no floating-point rounding.
   */
  public BigDecimal getPrice() {
    return new BigDecimal(priceInCents).movePointLeft(2);
  }

  public boolean isComplete() {
    return status == DownloadLevel.COMPLETE;
  }

  public boolean isDownloadable() {
    return status.isAtLeastGraph();
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * Identifiable's id here is the city column, not rowId or bundleId.
   */
  @Override
  public long getId() {
    return cityId;
  }

  public int getTourCount() {
    return tourCount;
  }

  public List<String> getLanguages() {
    return languages;
  }

  /**
   * SelectedBundleImpl relies on this bundleId comparison to decide whether a new selection
   * differs from the old one.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Bundle2) {
      return getBundleId().equals(((Bundle2) obj).getBundleId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same bundleId that equals compares, keeping the two consistent.
    return getBundleId().hashCode();
  }

  public boolean isOwned() {
    return owned;
  }

  public boolean isHtml() {
    return html;
  }

  public boolean isRecommended() {
    return recommended;
  }

  /**
   * Built from rowId, the local row key, not from bundleId.
   */
  public Uri getUri() {
    return ProviderContract.buildBundleUri(rowId);
  }

  /**
   * Free means exactly 0 cents, so getPrice returns 0.00 for such a bundle.
   */
  public boolean isFree() {
    return priceInCents == 0;
  }

  public boolean isHidden() {
    return hidden;
  }
}
