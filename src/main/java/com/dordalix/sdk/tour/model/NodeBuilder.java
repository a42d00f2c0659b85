/*
 * Collects the data for one tour graph node and turns it into a node in two steps: getBuiltNode
 * creates the node once, and link wires it to the nodes of related builders. Items, sub-builders,
 * forks, the primary flag and the nav state must be set before the first getBuiltNode, because the
 * node is built from them only once and then cached. link gets other builders' nodes through their
 * getBuiltNode, so those are built on demand. It reads this builder's own node from the field, so
 * getBuiltNode must run on this builder first.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.model.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class NodeBuilder {
	private final long nodeId;
	private final long sequence;
	private final GeoPoint poi;
	private final boolean isMain;
	private final long pathRef;
	private final int sortKey;
	private final String name;
	private final boolean isOptional;
	
	/**
	 * Together with the items, the emptiness of these two lists decides whether the built node is
	 * a leaf or a full node.
	 */
	private final List<NodeBuilder> subBuilders = new ArrayList<NodeBuilder>(3);
	private final List<ForkCommandBuilder> forkBuilders = new ArrayList<ForkCommandBuilder>(3);

	private LeafNode builtNode;
	
	private TourNavState navState;
	
	private boolean primary;
	
	private NodeBuilder parentBuilder;

	private NodeBuilder prevBuilder;
	
	private List<TourItem> items = Collections.emptyList();
	
	private List<ForkCommandBuilder> altBuilders = Collections.emptyList();

	NodeBuilder(long nodeId, long sequence, GeoPoint poi, int sortKey, boolean isMain, 
					long pathRef, String name, boolean isOptional
			) {
		this.nodeId = nodeId;
		this.sequence = sequence;
		this.poi = poi;
		this.sortKey = sortKey;
		this.isMain = isMain;
		this.pathRef = pathRef;
		this.name = name;
		this.isOptional = isOptional;
	}
	
	/**
	 * Sets the builder whose node links to this node as its next node
	 * @param parent
	 */
	void setParent(NodeBuilder parent) {
		parentBuilder = parent;	
	}
	
	String getName() {
		return name;
	}
	
	void setItems(List<TourItem> items) {
		this.items = items;		
	}
	void setAltBuilders(List<ForkCommandBuilder> altBuilders) {
		this.altBuilders = altBuilders;
	}
	
	long getPathRef() {
		return pathRef;
	}
	

	/**
	 * Sets the builder of the previous sequential node
	 * @param prev
	 */
	void setPrev(NodeBuilder prev) {
		this.prevBuilder = prev;	
	}

	/**
	 * Adds a builder for a child node of this node
	 * @param subBuilder
	 */
	void addSubBuilder(NodeBuilder subBuilder) {
		if (subBuilder != null) {
			subBuilders.add(subBuilder);
		}
	}
	
	/**
	 * Adds a builder for a fork reached from this node
	 * @param builder
	 */
	void addForkBuilder(ForkCommandBuilder builder) {
		if (builder != null) {
			forkBuilders.add(builder);
		}
	}

	
	/**
	 * Optional nodes are marked visited at once, so a new nav state counts them as done from the
	 * start.
	 */
	void attachNavState(TourNavState navState) {
		this.navState = navState;
		if (isOptional) {
			navState.markVisited(nodeId);
		}
	}

	/**
	 * Builds a LeafNode when there is nothing to hold, otherwise a TourNode that shares the nav
	 * state; primary is read at this point, so a later setPrimary does not change an already built
	 * node.
	 */
	private void buildNode() {
		if (isLeafNode()) {
			builtNode = new LeafNode(nodeId, sequence, poi, primary);
		} else {
			TourNode node = new TourNode(navState, nodeId, sequence, poi, primary, buildSorting());
			builtNode = node;
		}
	}

	/**
	 * With no items this uses the shared NodeInfo.EMPTY instead of a NodeSpec.
	 */
	private NodeInfo buildSorting() {
		return items.isEmpty() ? NodeInfo.EMPTY : new NodeSpec(sortKey, isMain, items);
	}

	/**
	 * For example, a builder with no items but one sub-builder still yields a TourNode.
	 */
	private boolean isLeafNode() {
		return items.isEmpty() && forkBuilders.isEmpty() && subBuilders.isEmpty();
	}
		
	final LeafNode getBuiltNode() {
		if (builtNode == null) {
			buildNode();
		}
		return builtNode;
	}
	
	/**
	 * The parent link applies to every node; the previous, fork, child and alternative links are
	 * made only when the built node is a TourNode.
	 */
	void link() {
		linkParent();
		if (builtNode instanceof TourNode) {
			final TourNode tourNode = (TourNode) builtNode;
			linkPrevious(tourNode);
			linkForks(tourNode);
			linkChildren(tourNode);
			linkAlternatives(tourNode);
		}
	}

	private void linkAlternatives(TourNode tourNode) {
		if (!altBuilders.isEmpty()) {
			final List<TourGraphNode> altNodes = new ArrayList<TourGraphNode>(altBuilders.size());
			for (ForkCommandBuilder altBuilder: altBuilders) {
				TourGraphNode altNode = altBuilder.getAltNode().getBuiltNode();
				altNodes.add(altNode);
			}
			tourNode.setAlternatives(altNodes);			
		}		
	}

	/**
	 * Points the parent's node forward to this node and this node back to the parent, so the
	 * parent is no longer terminal and this node is no longer first.
	 */
	private void linkParent() {
		if (parentBuilder != null) {
			LeafNode parent = parentBuilder.getBuiltNode();
			parent.setNext(builtNode);
			builtNode.setPrevious(parent);
		}	
	}
	
	/**
	 * Walks back through the prev chain to the nearest builder whose node reports skipped and
	 * makes that node the parent; if none does, no parent is set. LeafNode never reports skipped,
	 * so the cast only ever meets nodes that override isSkipped.
	 */
	private void linkPrevious(TourNode tourNode) {
        NodeBuilder prev = prevBuilder;
		while (prev != null) {
		    LeafNode prevNode = prev.getBuiltNode();
			if (prevNode.isSkipped()) {
				tourNode.setParent((TourNode) prevNode);
				break;
			} else {
			    prev = prev.getPrev();
			}
		}	
	}
	
	/**
	 * Collects each fork's node, cast to TourNode, and calls connect on that fork builder right
	 * after its node is built.
	 */
	private void linkForks(TourNode tourNode) {
		if (!forkBuilders.isEmpty()) {
			final List<TourNode> forkNodes = new ArrayList<TourNode>(forkBuilders.size());
			for (ForkCommandBuilder builder: forkBuilders) {
				forkNodes.add((TourNode)builder.getNode().getBuiltNode());
				builder.connect();
			}
			tourNode.setAltNodes(forkNodes);			
		}			
	}
	
	/**
	 * Each child's next points back to this node, so a walk down a child returns here after that
	 * child.
	 */
	private void linkChildren(TourNode tourNode) {
		
		if (!subBuilders.isEmpty()) {
			final List<TourGraphNode> children = new ArrayList<TourGraphNode>(subBuilders.size());
			for (NodeBuilder subBuilder: subBuilders) {
				LeafNode subNode = subBuilder.getBuiltNode();
				children.add(subNode);
				subNode.setNext(tourNode);
			}
			tourNode.setChildren(children);			
		}	
	}

	NodeBuilder getPrev() {	
		return prevBuilder;
	}

	long getSequence() {
		return sequence;
	}

	long getNodeId() {
		return nodeId;
	}

	/**
	 * True only for names longer than four characters: "Park" fails and "Parks" passes.
	 */
	boolean hasName() {
		return name != null && name.length() > 4;
	}

	void setPrimary(boolean primary) {
		this.primary = primary;
	}	
}
