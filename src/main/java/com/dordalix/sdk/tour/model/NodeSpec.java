/*
 * Node facts held as fixed values. An index of zero or more marks the node visited and also gives
 * its depth, and a negative index marks it unvisited. Example: index 4 gives depth 4, while index
 * -1 gives depth 15.
 */
package com.dordalix.sdk.tour.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * immutable
 *
 */
class NodeSpec implements NodeInfo {

	private final int index;
	private final boolean tail;
	private final List<TourItem> commands;

	public NodeSpec(final int index, final boolean tail, final List<TourItem> commands) {
		super();
		this.index = index;
		this.tail = tail;
		// The list is wrapped, not copied, so changes made through the caller's own reference
		// remain visible here.
		this.commands = Collections.unmodifiableList(commands);
	}

	@Override
	public int getDepth() {
		// unvisited nodes report a fixed depth of 15
		return isVisited() ? index : 15;
	}

	@Override
	public boolean isVisited() {
		return index >= 0;
	}

	@Override
	public boolean isEnd() {
		return tail;
	}

	@Override
	public Iterator<TourItem> iterator() {
		return commands.iterator();
	}

	@Override
	public boolean isSkippable() {
		return true;
	}

}
