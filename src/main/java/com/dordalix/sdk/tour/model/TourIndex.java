/*
 * Read-only lookup over a built tour graph, joined to the mutable navigation state of the tour. It
 * answers lookups by id, paths, leaves and POI uris from collections fixed at construction. The
 * resume and resume-alt positions are stored in the nav state as node ids. Walks run from any node
 * through NodeWalker, and reset and save go straight to the nav state.
 */
package com.dordalix.sdk.tour.model;

import android.net.Uri;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.util.PermissionUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TourIndex {
	
	private final TourGraphNode root;
	private final Map<Long, TourGraphNode> nodesById;
	private final Collection<List<TourGraphNode>> nodePaths;
	private final Collection<TourGraphNode> leaves;
	private final Map<Uri, PoiRecord> poisByUri;
	private final Map<Uri, PoiRecord> poisByAltUri;
	private final Collection<TourGraphNode> allNodes;

	private final TourNavState navState;

	TourIndex(TourNavState navState, TourGraphNode root,
			Map<Long, TourGraphNode> nodesById,
			Collection<List<TourGraphNode>> nodePaths,
			Collection<TourGraphNode> leaves,
			Map<Uri, PoiRecord> poisByUri,
			Map<Uri, PoiRecord> poisByAltUri,
			Collection<TourGraphNode> allNodes
			) {
		this.navState = navState;
		
		this.root = root;
		// The maps and the path and leaf collections are wrapped through PermissionUtil before
		// they are stored; allNodes is stored as given.
		this.nodesById = PermissionUtil.unmodifiableMap(nodesById);
		this.nodePaths = PermissionUtil.unmodifiableCollection(nodePaths);
		this.leaves = PermissionUtil.unmodifiableCollection(leaves);
		this.poisByUri = PermissionUtil.unmodifiableMap(poisByUri);
		this.poisByAltUri = PermissionUtil.unmodifiableMap(poisByAltUri);
		this.allNodes = allNodes;
	}
	
	public long getNodeId() {
		return this.navState.getNodeId();
	}
	
	public Collection<TourGraphNode> getLeaves() {
		return leaves;
	}
	public Collection<List<TourGraphNode>> getPaths() {
		return nodePaths;
	}
	/**
	 * Null when no node has that id.
	 */
	public TourGraphNode getNodeById(long nodeId) {
		return nodesById.get(nodeId);
	}
	public Map<Uri, PoiRecord> getPoisByUri() {
		return poisByUri;
	}
	public Map<Uri, PoiRecord> getPoisByAltUri() {
		return poisByAltUri;
	}
	

	public TourGraphNode getRoot() {
		return root;
	}
	public GeoPoint getCenter() {
		return new GeoPoint(root.getLatitude(), root.getLongitude());
	}
	/**
	 * The nav state holds -1 when no resume node is set.
	 */
	public boolean hasResume() {
		return navState.getResumeNodeId() != -1;
	}

	/**
	 * A null node is stored as -1, which clears the resume point.
	 */
	public void setResume(TourGraphNode resumeNode) {
		navState.setResumeNodeId(toNodeId(resumeNode));
	}

	private long toNodeId(TourGraphNode resumeNode) {
		long result = -1;
		if(resumeNode != null) {
			result = resumeNode.getId();
		}
		return result;
	}

	/**
	 * With no resume point set, this looks up id -1, which returns null unless some node has that
	 * id.
	 */
	public TourGraphNode getResumeNode() {
		return getNodeById(navState.getResumeNodeId());
	}

	/**
	 * Falls back to the root when the stored id matches no node; getResumeAltOrRoot does the same
	 * for the alt id.
	 */
	public TourGraphNode getResumeOrRoot() {
		TourGraphNode resumeNode = getResumeNode();
		return resumeNode == null ? getRoot() : resumeNode;
	}

	public void setResumeAlt(TourGraphNode alt) {
		navState.setResumeAltId(toNodeId(alt));
	}
	
	public TourGraphNode getResumeAltOrRoot() {
		TourGraphNode resumeAlt = getNodeById(navState.getResumeAltId());
		return resumeAlt == null ? getRoot() : resumeAlt;
	}

	/**
	 * Only a tour with exactly one path can qualify, and that path's summed leg distance must stay
	 * under 200.
	 */
	public boolean hasShortPath() {
		return nodePaths.size() == 1 ? isWithin(nodePaths.iterator().next(), 200) : false;
	}

	/**
	 * Adds GeoUtils.distance for each consecutive pair and stops early once the running total
	 * reaches maxDistance. For example, with a maximum of 200, legs of 120 and 90 give 120 and
	 * then 210, so the result is false; an empty or one-node path gives true.
	 */
	private boolean isWithin(Iterable<TourGraphNode> tourNodes, int maxDistance) {
		Iterator<TourGraphNode> nodeIt = tourNodes.iterator();
		int distance = 0;
		if (nodeIt.hasNext()) {
			TourGraphNode previous = nodeIt.next();
			while(nodeIt.hasNext()) {
				TourGraphNode node = nodeIt.next();
				distance += GeoUtils.distance(previous.getLocation() , node.getLocation());
				if (distance >= maxDistance) {
					return false;
				}
				previous = node;
			}
		}
		return true;
	}

	public void reset() {
		this.navState.reset();
	}

	public void save() {
		this.navState.save();
	}

	/**
	 * Starts with an empty visited set, so each reachable node is visited at most once.
	 */
	public void walk(TourGraphNode root, NodeVisitor visitor, boolean includeUnvisited,  boolean hidden) {
		walk(root, visitor, includeUnvisited, hidden, new HashSet<TourGraphNode>());		
	}
	
	/**
	 * Passing the same visited set to several walks keeps a node from being visited twice across
	 * them.
	 */
	public void walk(TourGraphNode root, NodeVisitor visitor, boolean includeUnvisited, boolean hidden, Set<TourGraphNode> visited) {
		new NodeWalker(root, visited, includeUnvisited, hidden).walk(visitor);
	}

	/**
	 * Items store the id of their owning node, so this tells whether the item belongs directly to
	 * the root.
	 */
	public boolean isRootOf(TourItem item) {
		return getRoot().getId() == item.getOwnerNodeId();
	}

	/**
	 * Only PoiRecord instances in the Attraction category can match. The root node's items are
	 * scanned in order, each item's POI is compared with equals, and the scan stops at the first
	 * match.
	 */
	public boolean containsPoi(Poi poi) {
		boolean result = false;
		if (poi instanceof PoiRecord && poi.getCategory() == Poi.PoiCategory.Attraction) {
			for (TourItem item : getRoot()) {
				if (poi.equals(item.getPoi())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
}
