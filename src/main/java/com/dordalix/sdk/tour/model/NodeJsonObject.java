/*
 * Holds one tour node read from JSON by Jackson: its position, radius, stop flag, group id and raw
 * commands array. getValues writes the database row for a given path, tour and sequence index.
 * iterateCommands collects poi references from showPoi commands and, when asked, records fork
 * edges. updateGroupManager adds the node to the TourNodeSorter when grouping applies.
 * setGroupManager must be called before these two sorter methods.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.dordalix.sdk.bundle.TourNode;
import com.dordalix.sdk.bundle.TourNodeSorter;
import com.dordalix.sdk.util.Marker;

import java.util.Set;

public class NodeJsonObject implements Marker {
  private static final String ALT_PATH_REF = "altPathRef";
  private static final String AUTO_RADIUS = "autoRadius";
  private static final String ID = "id";

  private long id;
  private double lat;
  private double lon;
  private int radius;
  private boolean autoRadius;
  private String nodeGroup;
  private boolean stop;
  /**
   * Kept as an unparsed JSON tree; iterateCommands reads each element by its type field.
   */
  private JsonNode commands;

  private TourNodeSorter groupManager;

  @JsonProperty(ID) public long getId() {
    return id;
  }

  @JsonProperty(ID) public void setId(long id) {
    this.id = id;
  }

  @JsonProperty("lat") public void setLatitude(double lat) {
    this.lat = lat;
  }

  @JsonProperty("lat") public double getLatitude() {
    return lat;
  }

  @JsonProperty("lon") public void setLongitude(double lon) {
    this.lon = lon;
  }

  @JsonProperty("lon") public double getLongitude() {
    return lon;
  }

  @JsonProperty(AUTO_RADIUS) public void setAutoRadius(boolean autoRadius) {
    this.autoRadius = autoRadius;
  }

  @JsonProperty(AUTO_RADIUS) public boolean isAutoRadius() {
    return this.autoRadius;
  }

  @JsonProperty("radius") public void setRadius(int radius) {
    this.radius = radius;
  }

  @JsonProperty("radius") public int getRadius() {
    return this.radius;
  }

  @JsonProperty("isStop") public void setStop(boolean isStop) {
    this.stop = isStop;
  }

  @JsonProperty("isStop") public boolean isStop() {
    return stop;
  }

  @JsonProperty("commands") public void setCommand(JsonNode jsonNode) {
    this.commands = jsonNode;
  }

  @JsonProperty("commands") public JsonNode getCommand() {
    return commands;
  }

  @JsonProperty("groupId") public void setNodeGroup(String nodeGroup) {
    this.nodeGroup = nodeGroup;
  }

  @JsonProperty("groupId") public String getNodeGroup() {
    return nodeGroup;
  }

  public ContentValues getValues(ContentValues _v, long pathId, long tourId, int index) {
    // Reuses and clears a passed ContentValues, so one object can serve many rows. With autoRadius
    // set, radius is stored as SQL NULL, e.g. autoRadius true with radius 30 writes null. The
    // commands column is set only when the array has elements.
    ContentValues values = clearOrCreateContentValues(_v);

    values.put("_id", id);
    values.put("path", pathId);
    values.put("tour", tourId);
    values.put("seq", index);
    values.put("lat", lat);
    values.put("lon", lon);
    values.put("radius", autoRadius ? null : radius);
    values.put("isStop", stop);

    if (hasCommand()) {
      values.put("commands", commands.toString());
    }

    return values;
  }

  public boolean hasCommand() {
    // Counts the elements of the commands tree, so an empty array gives false.
    return commands.size() > 0;
  }

  private boolean hasGroup() {
    return !TextUtils.isEmpty(nodeGroup);
  }

  private ContentValues clearOrCreateContentValues(ContentValues values) {
    if (values != null) {
      values.clear();
    }
    else {
      values = new ContentValues();
    }
    return values;
  }

  public void setGroupManager(TourNodeSorter groupManager) {
    this.groupManager = groupManager;
  }

  public void iterateCommands(Set<Long> pois, boolean iterateAltNodes) {
    // The type field decides the action for each command; a command that is neither fork nor
    // showPoi is skipped.
    for (JsonNode command : commands) {
      String commandType = command.get("type").textValue();

      if (iterateAltNodes && "fork".equals(commandType)) {
        // Adds an edge from this node's id to the path id held in the fork's altPathRef field.
        groupManager.addEdge(id, command.get(ALT_PATH_REF).longValue());
      }

      if ("showPoi".equals(commandType)) {
        // Adds the poiRef to the caller's set, so a poi referenced twice keeps one entry.
        pois.add(command.get("poiRef").longValue());
      }
    }
  }

  public void updateGroupManager(int index, long tourId) {
    boolean hasPathGroups = groupManager.isGrouped();

    // A TourNode is added when the sorter already reports grouping or this node has a non-empty
    // group id; the flag passed along tells the TourNode whether the sorter was grouped.
    if (hasPathGroups || hasGroup()) {
      groupManager.addNode(new TourNode(this, hasPathGroups, tourId, index));
    }
  }
}
