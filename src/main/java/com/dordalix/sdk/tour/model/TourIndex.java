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

/**
 * Read-only lookup tables for one built tour, plus access to its navigation state.
 */
public class TourIndex {
	
	private final TourNode2 root;
	private final Map<Long, TourNode2> nodesById;
	private final Collection<List<TourNode2>> nodePaths;
	private final Collection<TourNode2> leaves;
	private final Map<Uri, PoiRecord> poisByUri;
	private final Map<Uri, PoiRecord> poisByAltUri;
	private final Collection<TourNode2> allNodes;

	private final TourNavState navState;

	TourIndex(TourNavState navState, TourNode2 root,
			Map<Long, TourNode2> nodesById,
			Collection<List<TourNode2>> nodePaths,
			Collection<TourNode2> leaves,
			Map<Uri, PoiRecord> poisByUri,
			Map<Uri, PoiRecord> poisByAltUri,
			Collection<TourNode2> allNodes
			) {
		this.navState = navState;
		
		this.root = root;
		this.nodesById = PermissionUtil.unmodifiableMap(nodesById);
		this.nodePaths = PermissionUtil.unmodifiableCollection(nodePaths);
		this.leaves = PermissionUtil.unmodifiableCollection(leaves);
		this.poisByUri = PermissionUtil.unmodifiableMap(poisByUri);
		this.poisByAltUri = PermissionUtil.unmodifiableMap(poisByAltUri);
		// Unlike the other collections, this one is stored as given, without a read-only view.
		this.allNodes = allNodes;
	}
	
	public long getNodeId() {
		return this.navState.getNodeId();
	}
	
	public Collection<TourNode2> getLeaves() {
		return leaves;
	}
	public Collection<List<TourNode2>> getPaths() {
		return nodePaths;
	}
	public TourNode2 getNodeById(long nodeId) {
		return nodesById.get(nodeId);
	}
	public Map<Uri, PoiRecord> getPoisByUri() {
		return poisByUri;
	}
	public Map<Uri, PoiRecord> getPoisByAltUri() {
		return poisByAltUri;
	}
	

	public TourNode2 getRoot() {
		return root;
	}
	public GeoPoint getCenter() {
		return new GeoPoint(root.getLatitude(), root.getLongitude());
	}
	/**
	 * The value -1 means no resume point has been set.
	 */
	public boolean hasResume() {
		return navState.getResumeNodeId() != -1;
	}

	public void setResume(TourNode2 resumeNode) {
		navState.setResumeNodeId(toNodeId(resumeNode));
	}

	/**
	 * A null node maps to -1, which clears the resume point.
	 */
	private long toNodeId(TourNode2 resumeNode) {
		long result = -1;
		if(resumeNode != null) {
			result = resumeNode.getId();
		}
		return result;
	}

	/**
	 * Returns null when no resume point is set, because -1 is not expected as a node id in the
	 * map.
	 */
	public TourNode2 getResumeNode() {
		return getNodeById(navState.getResumeNodeId());
	}

	public TourNode2 getResumeOrRoot() {
		TourNode2 resumeNode = getResumeNode();
		return resumeNode == null ? getRoot() : resumeNode;
	}

	public void setResumeAlt(TourNode2 alt) {
		navState.setResumeAltId(toNodeId(alt));
	}
	
	public TourNode2 getResumeAltOrRoot() {
		TourNode2 resumeAlt = getNodeById(navState.getResumeAltId());
		return resumeAlt == null ? getRoot() : resumeAlt;
	}

	/**
	 * True only for a tour with one path whose total length stays under 200.
	 */
	public boolean hasShortPath() {
		return nodePaths.size() == 1 ? isWithin(nodePaths.iterator().next(), 200) : false;
	}

	/**
	 * Sums the legs in order and stops as soon as the running total reaches the limit. Empty and
	 * single-node paths count as within.
	 */
	private boolean isWithin(Iterable<TourNode2> tourNodes, int maxDistance) {
		Iterator<TourNode2> nodeIt = tourNodes.iterator();
		int distance = 0;
		if (nodeIt.hasNext()) {
			TourNode2 previous = nodeIt.next();
			while(nodeIt.hasNext()) {
				TourNode2 node = nodeIt.next();
				distance += GeoUtils.distance(previous.getLocation() , node.getLocation());
				// The limit is exclusive: a total of exactly maxDistance fails.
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

	public void walk(TourNode2 root, NodeVisitor visitor, boolean includeUnvisited,  boolean hidden) {
		walk(root, visitor, includeUnvisited, hidden, new HashSet<TourNode2>());		
	}
	
	/**
	 * Pass a shared set to skip nodes already visited in an earlier walk.
	 */
	public void walk(TourNode2 root, NodeVisitor visitor, boolean includeUnvisited, boolean hidden, Set<TourNode2> visited) {
		new NodeWalker(root, visited, includeUnvisited, hidden).walk(visitor);
	}

	public boolean isRootOf(TourItem item) {
		return getRoot().getId() == item.getOwnerNodeId();
	}

	/**
	 * Only attraction POI records can match, and only among the root's own items.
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
