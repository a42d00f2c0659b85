/*
 * Read-only view of a tour graph node: its identity, its links to parent, next, children and
 * alternatives, its position, and its state flags. Iterating the node yields its tour items.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.model.GeoPoint;

import java.util.List;

/**
 * A node of the tour graph. Next and children form the walk; alternatives are the choices offered
 * at a fork.
 */
public interface TourGraphNode extends Iterable<TourItem> {

	long getId();

	long getPathRef();

	boolean isStart();

	TourGraphNode getParent();
	
	TourGraphNode getNext();
	
	List<TourGraphNode> getChildren();

	List<TourGraphNode> getAlternatives();

	int getDepth();

	boolean isVisited();

	boolean isTerminal();

	/**
	 * Bounding area derived from the node location.
	 */
	com.vividsolutions.jts.geom.Coordinate getBounds();

	double getLatitude();

	double getLongitude();

	GeoPoint getLocation();

	boolean isPrimary();

	boolean isEnd();

	boolean isFirst();

	boolean isLocked();

	/**
	 * The one method here that changes the node; all others only read it.
	 */
	void reset();

    boolean isSkipped();
}
