/*
 * Holds the selected Bundle2 behind one getter and one setter.
 */
package com.dordalix.sdk.bundle;

public interface SelectedBundle {

  void setSelectedBundle(Bundle2 bundle);

  Bundle2 getSelectedBundle();
}
