/*
 * Base for walks over the tour graph: walk visits the current node, then moves to whatever
 * nextNode returns. It stops on null or on a node already in the shared visited set. Subclasses
 * choose the route through nextNode and can extend visitNode.
 */
package com.dordalix.sdk.tour.model;

import java.util.Set;

abstract class TourWalker {
	protected final boolean includeUnvisited;
	protected final boolean includeHidden;
	protected final Set<TourGraphNode> visited;

	protected TourGraphNode current;
	protected NodeVisitor visitor;

	TourWalker(TourGraphNode node, Set<TourGraphNode> visited,
			boolean includeUnvisited, boolean includeHidden) {
		this.includeUnvisited = includeUnvisited;
		this.current = node;
		this.visited = visited;
		this.includeHidden = includeHidden;
	}

	/**
	 * A VisitAbortException from the visitor ends the walk quietly, and the nodes visited so far
	 * stay in the visited set.
	 */
	void walk(NodeVisitor visitor) {
		try {
			this.visitor = visitor;
			while(this.current != null && !visited.contains(this.current)) {
				visitNode();
				advance();
			}
		} catch (NodeVisitor.VisitAbortException vae) {
			//do nothing
		}
	}

	/**
	 * The node is marked visited only after the visitor returns, so a node whose visit aborts
	 * stays unmarked.
	 */
	void visitNode() throws NodeVisitor.VisitAbortException {
			visitor.visit(current);
			visited.add(current);
	}

	boolean advance() {
		current = nextNode();
		return current != null;
	}

	abstract TourGraphNode nextNode();
}
