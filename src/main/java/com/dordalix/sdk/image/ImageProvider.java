/*
 * Declares image loading by string, Resource or city id, each into an untyped target object.
 */
package com.dordalix.sdk.image;

import com.dordalix.sdk.resource.Resource;

public interface ImageProvider {
  public abstract void loadImage(String coverageUUID, Object id);

  public abstract void loadImage(Resource resource, Object id);

  public abstract void loadImage(long cityId, Object id);
}
