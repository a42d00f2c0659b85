/*
 * A Gson-mapped record of three string properties that can also be read and written by property
 * name. Generic set goes through declaredProperty, which matches the name, checks the type and
 * calls the setter. Generic get goes through declaredPropertyOrNotFound, which returns a sentinel
 * for unknown names so that get can tell them apart from a known property whose value is null.
 */
package com.optimizely.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptimizelyCustomDimension
{
    /**
     * Compared only by identity, so no real property value, null included, can be mistaken for
     * "not found".
     */
    protected static final Object NOT_FOUND_VALUE = new Object();

    /**
     * Expose matters only to a Gson instance built to exclude unannotated fields, and
     * SerializedName fixes the JSON member name.
     */
    @Expose
    @SerializedName("key") private String key;

    @Expose
    @SerializedName("id") private String id;

    @Expose
    @SerializedName("segmentId") private String segmentId;

    public String getKey() {
        return this.key;
    }
    public void setKey(String key) {
        this.key = key;
        return;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
        return;
    }
    public String getSegmentId() {
        return this.segmentId;
    }
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
        return;
    }

    /**
     * Returns true when the name matched and the value was stored, and false for an unknown name.
     * A known name with a non-String value, null included, ends in an exception instead of a
     * store.
     */
    protected boolean declaredProperty(String name, Object value) {
        if ("key".equals(name)) {
            if (value instanceof String) {
                setKey(((String)value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"key\" is of type \"String\", but got "+ value.getClass().toString()));
            }
        }
        if ("id".equals(name)) {
            if (value instanceof String) {
                setId(((String)value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"id\" is of type \"String\", but got "+ value.getClass().toString()));
            }
        }
        if ("segmentId".equals(name)) {
            if (value instanceof String) {
                setSegmentId(((String)value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"segmentId\" is of type \"String\", but got "+ value.getClass().toString()));
            }
        }
        return false;
    }

    /**
     * Returns the caller's notFound object unchanged for any name other than the three declared
     * ones.
     */
    protected Object declaredPropertyOrNotFound(String name, Object notFound) {
        if ("key".equals(name)) {
            return getKey();
        }
        if ("id".equals(name)) {
            return getId();
        }
        if ("segmentId".equals(name)) {
            return getSegmentId();
        }
        return notFound;
    }

    /**
     * The cast to T is unchecked, so a wrong T surfaces as ClassCastException at the caller's
     * assignment. For example, get("segmentId") on a fresh object returns null rather than
     * throwing.
     */
    public<T> T get(String name) {
        Object value = declaredPropertyOrNotFound(name, NOT_FOUND_VALUE);
        if (NOT_FOUND_VALUE == value) {
            throw new IllegalArgumentException(("property \""+ name+ "\" is not defined"));
        } else {
            return ((T)value);
        }
    }


    /**
     * Wrong-typed values already throw inside declaredProperty, so this check only catches unknown
     * names.
     */
    public void set(String name, Object value) {
        if (!(declaredProperty(name, value))) {
            throw new IllegalArgumentException(("property \""+ name+ "\" is not defined"));
        }
    }
}
