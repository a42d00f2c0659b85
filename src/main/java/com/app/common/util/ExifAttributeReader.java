/*
 * Reads integer EXIF attributes of an image file through Android's ExifInterface, found by
 * reflection so the class still loads where that API is absent; when it cannot be loaded or built,
 * readAttributeInt returns the caller's default.
 */
package com.app.common.util;

import java.lang.reflect.Method;

/**
 * Bridge to Android's ExifInterface, reached through reflection.
 */
public class ExifAttributeReader {
  // Class reflection helper data
  private static final Class<?>[] stringParamTypes = { String.class };
  private static final Class<?>[] stringIntParamTypes = { String.class, Integer.TYPE };

  private Object exifInterface;
  private Method getAttributeMethod;
  private Method getAttributeIntMethod;

  public ExifAttributeReader(String path) {
    try {
      Class<?> clazz = Class.forName("android.media.ExifInterface");
      exifInterface = clazz.getConstructor(String.class).newInstance(path);
      getAttributeMethod = clazz.getMethod("getAttribute", stringParamTypes);
      getAttributeIntMethod = clazz.getMethod("getAttributeInt", stringIntParamTypes);
    } catch (Exception e) {
      // Leave null values, they retain the default value at time of field declaration
    }
  }

  public int readAttributeInt(String key, int defaultValue) {
    try {
      // A null method or instance left by a failed constructor throws here and falls through to
      // defaultValue.
      return ((Integer) getAttributeIntMethod.invoke(exifInterface, key, defaultValue)).intValue();
    } catch (Exception e) {
      return defaultValue;
    }
  }
}
