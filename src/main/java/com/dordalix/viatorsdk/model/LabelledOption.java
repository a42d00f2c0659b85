/*
 * Immutable, serializable code-and-label pair whose toString yields only the label, so it shows by
 * label wherever toString is used for display.
 */
package com.dordalix.viatorsdk.model;

import java.io.Serializable;

public class LabelledOption implements Serializable {
  private String code;
  private String label;

  public LabelledOption(String code, String label) {
    this.code = code;
    this.label = label;
  }

  public String getCode() {
    return code;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public String toString() {
    return getLabel();
  }
}
