/*
 * Read-only view of a node's depth and its visited, end and skippable flags, iterable over the
 * node's tour items.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.util.EmptyIterator;

import java.util.Iterator;

/**
 * What a graph node knows beyond its place in the graph: its depth, visit and end state, and its
 * commands.
 */
interface NodeInfo extends Iterable<TourItem> {

	/**
	 * For nodes without commands: the same values as a {@link LeafNode}.
	 */
	NodeInfo EMPTY = new NodeInfo() {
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

		@SuppressWarnings("unchecked")
		@Override
		public Iterator<TourItem> iterator() {
			// Returns the shared empty iterator, so iterating EMPTY yields no items.
			return EmptyIterator.empty();
		}

		@Override
		public boolean isSkippable() {
			// EMPTY is neither visited, ended nor skippable, and reports depth 0.
			return false;
		}
	};

	int getDepth();

	boolean isVisited();

	boolean isEnd();

	boolean isSkippable();
}
