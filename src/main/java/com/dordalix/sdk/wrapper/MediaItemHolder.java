/*
 * Wraps a single Note fixed at construction and hands it back unchanged.
 */
package com.dordalix.sdk.wrapper;

import com.dordalix.sdk.model2.Note;

public class MediaItemHolder {
  protected final Note item;

  public MediaItemHolder(Note item) {
    this.item = item;
  }

  public Note getItem() {
    return item;
  }
}
