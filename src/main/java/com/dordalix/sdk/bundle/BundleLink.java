/*
 * Holds two ids taken from a BundleTagTable cursor row, or given directly; fromId is read from the
 * column named COLUMNS[1] and toId from COLUMNS[0].
 */
package com.dordalix.sdk.bundle;

import android.database.Cursor;

import com.dordalix.sdk.db.table.BundleTagTable;

public class BundleLink {
  private final long fromId;
  private final long toId;

  public BundleLink(Cursor cursor) {
    int toColumn = cursor.getColumnIndex(BundleTagTable.COLUMNS[1]);
    int fromColumn = cursor.getColumnIndex(BundleTagTable.COLUMNS[0]);
    fromId = cursor.getLong(toColumn);
    toId = cursor.getLong(fromColumn);
  }

  public BundleLink(long fromId, long toId) {
    this.fromId = fromId;
    this.toId = toId;
  }

  public long getFromId() {
    return fromId;
  }
}
