/*
 * Orders TourNode objects by group and position, can give nearby command nodes a shared groupName,
 * then reports an edge to EdgeListener between consecutive same-named nodes of one group. Callers
 * add edges, parents and nodes, then call sortAndGroup. Index 0 of sourceIds holds the root group
 * id and edges fill indexes from 1, so after sorting the root group's nodes always lead the list.
 */
package com.dordalix.sdk.bundle;

import android.text.TextUtils;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.util.Vector3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourNodeSorter implements Comparator<TourNode> {

  private final List<TourNode> nodes = new ArrayList<>();
  private final EdgeListener listener;
  private final long[] sourceIds;
  private final long[] targetIds;
  private final boolean grouped;
  private final Map<Long, Long> parentById = new HashMap<>();
  private int edgeCount;

  /**
   * The arrays take their length from the edgeCount argument, which must be at least 1 for the
   * root slot and leaves room for one fewer edges; the field edgeCount starts at 0 and counts
   * added edges.
   */
  public TourNodeSorter(EdgeListener listener, long rootId, int edgeCount, boolean grouped) {
    this.listener = listener;
    this.grouped = grouped;

    sourceIds = new long[edgeCount];
    sourceIds[0] = rootId;

    targetIds = new long[edgeCount];
  }

  public void addEdge(long target, long source) {
    targetIds[++edgeCount] = target;
    sourceIds[edgeCount] = source;
  }

  public void addNode(TourNode node) {
    nodes.add(node);
  }

  @Override
  public int compare(TourNode n1, TourNode n2) {
    // Inside a group the order field decides; across groups the one whose id appears earlier in
    // sourceIds comes first, root before edge sources in the order added, and groups found in
    // neither compare as 0.
    if(n1.groupId == n2.groupId) {
      return n1.order - n2.order;
    }
    for(long sourceId : sourceIds) {
      if(sourceId == n1.groupId) {
        return -1;
      }
      if(sourceId == n2.groupId) {
        return 1;
      }
    }
    return 0;
  }

  /**
   * Returns the target of the first edge whose source is group, or -1; collectUntil matches that
   * value against node ids.
   */
  long findTarget(long group) {
    for(int i = 1; i <= edgeCount; i++) {
      if(sourceIds[i] == group) {
        return targetIds[i];
      }
    }
    return -1;
  }

  public void sortAndGroup() {
    Collections.sort(nodes, this);
    long previousGroupId = sourceIds[0];

    if(grouped) {
      List<TourNode> subGroup = new ArrayList<>();
      long subGroupId = previousGroupId;
      // Root nodes seed the first subgroup; each other group starts a new subgroup, prefixed with
      // the root nodes up to and including its edge target.
      for(TourNode node : nodes) {
        if(node.groupId == previousGroupId) {
          subGroup.add(node);
          continue;
        }
        if(subGroupId != node.groupId) {
          // subgroup is complete
          Long firstOuterGroupId = parentById.get(subGroupId);

          if(firstOuterGroupId != null) {
            collectMatching(subGroup, firstOuterGroupId);
          }
          assignGroupNames(subGroup);

          subGroup.clear();
          subGroupId = node.groupId;
          long subGroupTargetId = findTarget(subGroupId);
          collectUntil(subGroup, subGroupTargetId);
        }
        subGroup.add(node);
      }

      Long firstOuterGroupId = parentById.get(subGroupId);

      if(firstOuterGroupId != null) {
        collectMatching(subGroup, firstOuterGroupId);
      }
      assignGroupNames(subGroup);
    }

    Map<String, Long> groupNodeIds = new HashMap<>();
    // Example in one group: nodes 5, 6, 7 all named x give onEdge(6, 5) and onEdge(7, 6); the map
    // resets whenever the group changes.
    for(TourNode node : nodes) {
      if(previousGroupId != node.groupId) {
        previousGroupId = node.groupId;
        groupNodeIds.clear();
      }
      String groupName = node.groupName;
      if(!TextUtils.isEmpty(groupName)) {
        if(groupNodeIds.containsKey(groupName)) {
          listener.onEdge(node.nodeId, groupNodeIds.get(groupName));
        }
        groupNodeIds.put(groupName, node.nodeId);
      }
    }
  }

  void collectUntil(List<TourNode> subGroup, long subGroupTargetId) {
    for(TourNode node : nodes) {
      if(node.groupId != sourceIds[0]) {
        break;
      }
      subGroup.add(node);
      if(node.nodeId == subGroupTargetId) {
        break;
      }
    }
  }

  void collectMatching(List<TourNode> subGroup,
                       long id) {
    boolean found = false;
    long previousGroupId = sourceIds[0];
    for(TourNode node : nodes) {
      if(node.groupId != previousGroupId) {
        break;
      }
      found |= node.nodeId == id;
      if(found) {
        subGroup.add(node);
      }
    }
  }

  void assignGroupNames(List<TourNode> subGroup) {
    List<TourNode> group = new ArrayList<>();
    // Stops at index 1, so a command node can only start a group if a node precedes it.
    for(int index = subGroup.size() - 1; index >= 1; index--) {
      group.clear();
      TourNode last = subGroup.get(index);
      if(!last.hasCommand) {
        // ignore
        continue;
      }

      group.add(last);
      String groupName = last.groupName;
      // Each earlier node c is tested against the segment from c to the node after it; if close,
      // the nearest command node between c and last joins and lends its name when last has none.
      for(int preIndex = index - 2; preIndex >= 0; preIndex--) {
        TourNode preLast = subGroup.get(preIndex);
        TourNode afterLast = subGroup.get(preIndex + 1);

        boolean isSame = true;
        Vector3 a = new Vector3(afterLast.latitude, afterLast.longitude, 0);
        Vector3 b = new Vector3(last.latitude, last.longitude, 0);
        Vector3 c = new Vector3(preLast.latitude, preLast.longitude, 0);

        Vector3 ba = a.subtract(b);
        Vector3 bc = c.subtract(b);
        Vector3 ca = a.subtract(c);
        // use the distance to the segment when the projection of the last node falls inside it
        if((ca.dot(bc) < 0) && (ca.dot(ba) > 0)) {
          Vector3 directionVector = ca.normalized();

          // p is the projection of last onto the line through c and a.
          Vector3 p = c.subtract(directionVector.scale(directionVector.dot(bc)));

          double accuracy = GeoUtils.distance(p.x, p.y, last.latitude, last.longitude);
          // Nodes 45 or more apart, as measured by GeoUtils.distance, are not grouped.
          if(accuracy >= 45) {
            isSame = false;
          }
        } else {
          double accuracy = GeoUtils.distance(preLast.latitude, preLast.longitude, last.latitude, last.longitude);
          if(accuracy >= 45) {
            isSame = false;
          }
        }

        if(isSame) {
          for(int inner = index - 1; inner >= preIndex + 1; inner--) {
            TourNode pre = subGroup.get(inner);
            if(pre.hasCommand) {
              group.add(pre);
              if(TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(pre.groupName)) {
                groupName = pre.groupName;
              }
              break;
            }
          }
        }
      }

      // Last's node id becomes the name only when it has none, and names are written only if
      // another node joined.
      if(TextUtils.isEmpty(groupName)) {
        groupName = String.valueOf(last.nodeId);
      }
      if(group.size() > 1) {
        for(TourNode node : group) {
          node.groupName = groupName;
        }
      }
    }
  }

  public void addParent(long nodeId, long parentGroupId) {
    parentById.put(nodeId, parentGroupId);
  }

  public boolean isGrouped() {
    return grouped;
  }

  public interface EdgeListener {
    void onEdge(long target, long source);
  }
}
