/*
 * Plain data for one tour node: group, position in that group, whether it has a command and its
 * coordinates; TourNodeSorter reads these fields and rewrites groupName.
 */
package com.dordalix.sdk.bundle;

import com.dordalix.sdk.tour.model.NodeJsonObject;

public class TourNode {
  long groupId;
  long nodeId;
  String groupName;
  int order;
  boolean hasCommand;
  double latitude;
  double longitude;

  public TourNode(long groupId, long nodeId, String groupName, int order, boolean hasCommand, double latitude, double longitude) {
    this.groupId = groupId;
    this.nodeId = nodeId;
    this.groupName = groupName;
    this.order = order;
    this.hasCommand = hasCommand;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * With flat set, groupName is null, so the node joins no name-based linking unless
   * TourNodeSorter assigns it a name.
   */
  public TourNode(NodeJsonObject jsonNode, boolean flat, long groupId, int order) {
    this(groupId,
      jsonNode.getId(),
      flat ? null : jsonNode.getNodeGroup(),
      order,
      jsonNode.hasCommand(),
      jsonNode.getLatitude(),
      jsonNode.getLongitude());
  }
}
