/*
 * Navigation progress for one tour: a set of visited node ids plus a resume node id and a resume
 * alt id, where -1 means unset. Every accessor is synchronized on the instance. save hands the
 * whole state to the store, and reset deletes the stored record before clearing memory.
 */
package com.dordalix.sdk.tour.model;

import java.util.HashSet;
import java.util.Set;

class TourNavState {
	private final Set<Long> visitedIds = new HashSet<Long>();
	private long resumeNodeId = -1;		
	private long resumeAltId = -1;
	
	private final long nodeId;
	private final TourGraphStore store;
	
	TourNavState(long nodeId, TourGraphStore store) {
		this.nodeId = nodeId;
		this.store = store;
	}
	
	long getNodeId() {
		return nodeId;
	}

	synchronized boolean isVisited(long id) {
		return visitedIds.contains(id);
	}
	
	synchronized void markVisited(long id) {
		visitedIds.add(id);
	}

	synchronized void save() {
		store.save(this);
	}

	synchronized void reset() {
		store.removeRecord(nodeId);
		resumeNodeId = -1;
		resumeAltId = -1;
		visitedIds.clear();
	}

	/**
	 * Returns a copy as an array, so callers can iterate it without holding the lock.
	 */
	synchronized Long[] getVisitedIds() {
		return visitedIds.toArray(new Long[visitedIds.size()]);
	}

	synchronized void setResumeNodeId(long resumeNodeId) {
		this.resumeNodeId = (resumeNodeId);
	}

	synchronized long getResumeNodeId() {
		return resumeNodeId;
	}
	
	synchronized void setResumeAltId(long resumeAltId) {
		this.resumeAltId = resumeAltId;
	}
	
	synchronized long getResumeAltId() {
		return resumeAltId;
	}
}
