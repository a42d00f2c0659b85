package com.dordalix.sdk.text2;

/**
 * Supplies a piece of text.
 */
public interface TextSource {
  /**
   * Shared source for when there is no text; getText always returns null.
   */
  TextSource EMPTY = new TextSource() {
    @Override
    public String getText() {
      return null;
    }
  };

  /**
   * Returns the text of this source.
   *
   * @return the text, or null if there is none.
   */
  String getText();
}
