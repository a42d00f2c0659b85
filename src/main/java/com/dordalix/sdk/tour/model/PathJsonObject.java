/*
 * Holds one tour path read from JSON by Jackson: its id, its node array and an optional connector
 * node reference. getValues turns it into a database row for a tour, and updateGroupManager
 * records the connector link in a TourNodeSorter.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentValues;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.bundle.TourNodeSorter;
import com.dordalix.sdk.util.Marker;

public class PathJsonObject implements Marker {
  private static final String ID = "id";
  private static final String PATH_NODES = "nodes";

  private long id;
  private NodeJsonObject[] nodes;
  /**
   * Boxed, so a path without a connector keeps null here; getValues and updateGroupManager both
   * skip it in that case.
   */
  private Long connectorNodeRef;

  @JsonProperty(ID) public long getId() {
    return id;
  }

  @JsonProperty(ID) public void setId(long id) {
    this.id = id;
  }

  @JsonProperty("connectorNodeRef") public Long getConnectorNodeRef() {
    return connectorNodeRef;
  }

  @JsonProperty("connectorNodeRef") public void setConnectorNodeRef(long connectorNodeRef) {
    this.connectorNodeRef = connectorNodeRef;
  }

  @JsonProperty(PATH_NODES) public NodeJsonObject[] getNodes() {
    return nodes;
  }

  @JsonProperty(PATH_NODES) public void setNodes(NodeJsonObject[] nodes) {
    this.nodes = nodes;
  }

  public ContentValues getValues(ContentValues _v, long tourId) {
    // Reuses and clears a passed ContentValues; when connectorNodeRef is null, that column is left
    // out of the row rather than written as NULL.
    ContentValues values = clearOrCreateContentValues(_v);

    values.put("_id", id);
    values.put("tour", tourId);
    if (connectorNodeRef != null) {
      values.put("connectorNodeRef", connectorNodeRef);
    }

    return values;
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

  public void updateGroupManager(TourNodeSorter groupManager) {
    if (connectorNodeRef != null) {
      // Registers the connector node as the parent of this path id.
      groupManager.addParent(id, connectorNodeRef);
    }
  }
}
