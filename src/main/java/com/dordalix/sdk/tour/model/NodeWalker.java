/*
 * Walker that follows next links and, when unvisited nodes are included, descends into each node's
 * children with a fresh walker that shares the same visited set and visitor.
 */
package com.dordalix.sdk.tour.model;

import java.util.List;
import java.util.Set;

class NodeWalker extends TourWalker {

	NodeWalker(TourGraphNode node, Set<TourGraphNode> visited,
			boolean includeUnvisited, boolean includeHidden) {
		super(node, visited, includeUnvisited, includeHidden);
	}
	
	@Override
	void visitNode() throws NodeVisitor.VisitAbortException {
		super.visitNode();
		if (includeUnvisited) {
			visitChildren();
		}
	}

	/**
	 * Each child walk ends when it reaches this node again through the child's next link, because
	 * this node was added to visited before its children. An abort thrown in a child walk is
	 * caught by that walk, so it ends only that child's walk.
	 */
	private void visitChildren() {	
			List<TourGraphNode> children = current.getChildren();
			for (TourGraphNode child: children) {
				new NodeWalker(child, visited, includeUnvisited, includeHidden).walk(visitor);
			}	
	}
	
	/**
	 * A primary node ends the walk unless hidden nodes are included.
	 */
	@Override
	TourGraphNode nextNode() {
	    TourGraphNode next = null;
	    if (includeHidden || !current.isPrimary()) {
	        next = current.getNext();
	    }
	    return next;
	}
}
