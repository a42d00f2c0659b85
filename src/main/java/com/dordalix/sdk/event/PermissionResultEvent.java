/*
 * Holds the request code, the requested permissions and their grant results from one permission
 * request; all fields are final and set only by the constructor.
 */
package com.dordalix.sdk.event;

import android.support.annotation.NonNull;

/**
 * Represents the result of a dynamic permissions dialog request.
 *
 */
public class PermissionResultEvent {
  private final int requestCode;
  @NonNull private final String[] permissions;
  @NonNull private final int[] grantResults;

  /**
   * Both arrays are stored as given, so the getters return the caller's own arrays.
   */
  public PermissionResultEvent(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    this.requestCode = requestCode;
    this.permissions = permissions;
    this.grantResults = grantResults;
  }

  public int getRequestCode() {
    return requestCode;
  }

  @NonNull
  public String[] getPermissions() {
    return permissions;
  }

  @NonNull
  public int[] getGrantResults() {
    return grantResults;
  }
}
