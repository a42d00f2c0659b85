/*
 * Holds a set of alternative node builders under a group id and an optional alt id, which may be
 * null. setAlternatives replaces the whole list, and iteration, first and last all read that same
 * list.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.util.PermissionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class ChoiceGroup implements Iterable<NodeBuilder> {
	private List<NodeBuilder> alternatives = Collections.emptyList();
	
	private final long id;
	private final Long altId;

	ChoiceGroup(long id, Long altId) {
		this.id = id;
		this.altId = altId;
	}

	void setAlternatives(List<NodeBuilder> alternatives) {
		// Stores a read-only copy: the builder reuses the list it passes for the next run.
		this.alternatives = PermissionUtil.unmodifiableList(new ArrayList<NodeBuilder>(alternatives));
	}

	@Override
	public Iterator<NodeBuilder> iterator() {
		return alternatives.iterator();
	}

	Long getAltId() {
		return altId;
	}

	long getId() {
		return id;
	}
	
	/**
	 * first and last throw IndexOutOfBoundsException while no alternatives have been set.
	 */
	NodeBuilder first() {
		return alternatives.get(0);
	}
	
	NodeBuilder last() {
		return alternatives.get(alternatives.size() - 1);
	}

	/**
	 * Calls getBuiltNode on each alternative in list order, so any node not yet built is built
	 * here.
	 */
	List<TourGraphNode> getAltNodes() {
		List<TourGraphNode> results = new ArrayList<TourGraphNode>(alternatives.size());
		for (NodeBuilder alt: alternatives) {
			results.add(alt.getBuiltNode());
		}
		return results;
	}
}
