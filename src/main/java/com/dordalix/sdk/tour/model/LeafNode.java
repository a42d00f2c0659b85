/*
 * Graph node with a fixed location and no items, children, alternatives or parent; builders make
 * one when there is nothing for a node to hold, and TourNode builds on it. Its place in a route
 * comes only from the next and previous links, which builders set after construction, so
 * isTerminal and isFirst depend on linking. Identity rests on the id alone.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.util.EmptyIterator;

import org.springframework.util.ObjectUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class LeafNode implements TourGraphNode {
	private final long id;

	private final GeoPoint location;
	/**
	 * Cartesian form of the location, computed once in the constructor through
	 * GeoUtils.toCartesian and returned by getBounds.
	 */
	private final com.vividsolutions.jts.geom.Coordinate bounds;
	private final long pathRef;

	/**
	 * Package-visible so builders can wire the chain; a null next marks the end of a route and a
	 * null previous marks its start.
	 */
	TourGraphNode next;
	TourGraphNode previous;
	private final boolean primary;

	LeafNode(long id, long pathRef, GeoPoint location, boolean primary) {
		this.id = id;
		this.pathRef = pathRef;
		this.primary = primary;
		this.bounds = GeoUtils.toCartesian(location);
		this.location = location;
	}

	@Override
	public com.vividsolutions.jts.geom.Coordinate getBounds() {
		return bounds;
	}

	@Override
	public boolean isTerminal() {
		return next == null;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Accepts any TourGraphNode with the same id, not only LeafNode.
		return (obj instanceof TourGraphNode) && sameId((TourGraphNode) obj);
	}
	
	/**
	 * False for null; compares ids only.
	 */
	public boolean sameId(TourGraphNode node) {
		return node != null && node.getId() == getId();
	}
	
	/**
	 * Hashes the id alone, matching equals, so nodes with equal ids collide in the visited sets
	 * used by walkers.
	 */
	@Override
	public int hashCode() {
		return ObjectUtils.hashCode(id);
	}
	
	@Override
	public double getLatitude() {
		return location.getLatitude();
	}

	@Override
	public double getLongitude() {
		return location.getLongitude();
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public GeoPoint getLocation() {
		return location;
	}

	@Override
	public TourGraphNode getNext() {
		return next;
	}
	
	public void setNext(TourGraphNode next) {
		this.next = next;
	}
	
	public void setPrevious(TourGraphNode previous) {
		this.previous = previous;
	}

	@Override
	public long getPathRef() {
		return pathRef;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterator<TourItem> iterator() {
		return EmptyIterator.empty();
	}

	@Override
	public List<TourGraphNode> getChildren() {
		return Collections.emptyList();
	}

	@Override
	public List<TourGraphNode> getAlternatives() {
		return Collections.emptyList();
	}

	@Override
	public TourGraphNode getParent() {
		return null;
	}

	@Override
	public boolean isPrimary() {
		return primary;
	}

	public boolean hasNoPrevious() {
		return previous == null;
	}

	@Override
	public boolean isFirst() {
		return hasNoPrevious();
	}
	
	@Override
	public String toString() {
		return "Node@" + id;
	}

	/**
	 * These are fixed defaults: never start or end, depth 0, never visited, locked or skipped, and
	 * reset has nothing to clear.
	 */
	@Override
	public boolean isStart() {
		return false;
	}
	
	@Override
	public int getDepth() {
		return 0;
	}
	
	@Override
	public boolean isVisited() {
		return false;
	}

	@Override
	public boolean isEnd() {
	    return false;
	}
	

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public void reset() {
	}

    @Override
    public boolean isSkipped() {
        return false;
    }
}
