/*
 * A MediaItemHolder subclass that adds nothing beyond wrapping the given Note.
 */
package com.dordalix.sdk.wrapper;

import com.dordalix.sdk.model2.Note;

public class DefaultMediaItemHolder extends MediaItemHolder {
  public DefaultMediaItemHolder(Note item) {
    super(item);
  }
}
