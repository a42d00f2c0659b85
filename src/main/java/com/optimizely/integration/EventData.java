/*
 * Plain data holder with a label, a key, an optional numeric value and three JSON arrays of
 * events, tags and extras.
 */
package com.optimizely.integration;

import org.json.JSONArray;

public class EventData
{
    public String label;
    public String key;
    public Double value;
    public JSONArray events;
    public JSONArray tags;
    public JSONArray extras;
}
