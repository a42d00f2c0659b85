/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): fills an entity from the API's JSON. Each field of the entity class (and
 * of its superclasses) takes the JSON value of the same name: strings, numbers, booleans, arrays
 * and nested entities.
 */
package fi.jalbevia.foursquare.api;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONFieldParser {

  private JSONFieldParser() {
  }

  /**
   * Keys of the JSON that the entity has no field for are passed over. A value of the wrong kind
   * for its field fails the parse, unless skipErrors is set: then that field stays unset.
   */
  public static Object parseEntity(Class<?> clazz, JSONObject json, boolean skipErrors) throws FoursquareApiException {
    Object entity;
    try {
      Constructor<?> constructor = clazz.getDeclaredConstructor();
      constructor.setAccessible(true);
      entity = constructor.newInstance();
    } catch (Exception e) {
      throw new FoursquareApiException(e);
    }
    for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        String name = field.getName();
        if (Modifier.isStatic(modifiers) || field.isSynthetic() || !json.has(name) || json.isNull(name)) {
          continue;
        }
        try {
          Object value = parseValue(field.getType(), json.get(name), skipErrors);
          field.setAccessible(true);
          field.set(entity, value);
        } catch (JSONException e) {
          if (!skipErrors) {
            throw new FoursquareApiException("Field " + name + " of " + clazz.getSimpleName() + ": " + e.getMessage());
          }
        } catch (IllegalAccessException e) {
          throw new FoursquareApiException(e);
        }
      }
    }
    return entity;
  }

  private static Object parseValue(Class<?> type, Object value, boolean skipErrors) throws JSONException, FoursquareApiException {
    if (type == String.class) {
      if (value instanceof JSONObject || value instanceof JSONArray) {
        throw new JSONException("not a string: " + value);
      }
      return value.toString();
    }
    if (type == Integer.class || type == int.class) {
      return number(value).intValue();
    }
    if (type == Long.class || type == long.class) {
      return number(value).longValue();
    }
    if (type == Double.class || type == double.class) {
      return number(value).doubleValue();
    }
    if (type == Boolean.class || type == boolean.class) {
      if (!(value instanceof Boolean)) {
        throw new JSONException("not a boolean: " + value);
      }
      return value;
    }
    if (type.isArray()) {
      if (!(value instanceof JSONArray)) {
        throw new JSONException("not an array: " + value);
      }
      JSONArray array = (JSONArray) value;
      Class<?> componentType = type.getComponentType();
      Object result = Array.newInstance(componentType, array.length());
      for (int i = 0; i < array.length(); i++) {
        Array.set(result, i, array.isNull(i) ? null : parseValue(componentType, array.get(i), skipErrors));
      }
      return result;
    }
    if (!(value instanceof JSONObject)) {
      throw new JSONException("not an object: " + value);
    }
    return parseEntity(type, (JSONObject) value, skipErrors);
  }

  private static Number number(Object value) throws JSONException {
    if (!(value instanceof Number)) {
      throw new JSONException("not a number: " + value);
    }
    return (Number) value;
  }
}
