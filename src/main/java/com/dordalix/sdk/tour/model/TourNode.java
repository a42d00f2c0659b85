/*
 * Graph node that takes its per-node facts (depth, visited, end, skippable, command items) from a
 * NodeInfo and its lock state from a TourNavState keyed by its own id. The builder fills in its
 * links through package setters. Children, alternatives and forward branches sit in three
 * unmodifiable lists, each empty until set.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.model.GeoPoint;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class TourNode extends LeafNode
{
    private TourNode parent;
    private List<TourGraphNode> altNodes = Collections.emptyList();
    private List<TourGraphNode> nextNodes = Collections.emptyList();
    private List<TourGraphNode> prevNodes = Collections.emptyList();
	/**
	 * Shared navigation state; isLocked and reset both pass getId() to it.
	 */
	private final TourNavState graph;
	private final NodeInfo nodeInfo;

    @Override
	public TourGraphNode getParent()
    {
        return getParentNode();
    }

	TourNode(TourNavState graph, long nodeId,
            long pathRef, GeoPoint location, boolean altTail, NodeInfo nodeInfo)
    {
        super(nodeId, pathRef, location, altTail);
        this.graph = graph;
		this.nodeInfo = nodeInfo;
    }

    /**
     * Children are kept in the field named prevNodes; the alternatives of a node are the fork
     * nodes that lead to it (altNodes), and nextNodes holds the branches its own forks offer.
     */
    @Override
    public List<TourGraphNode> getChildren()
    {
        return prevNodes;
    }

    void setChildren(List<TourGraphNode> nodes)
    {
        // A wrapped view, not a copy: later changes to the list passed in show through. The other
        // setters behave the same way.
        this.prevNodes = Collections.unmodifiableList(nodes);
    }

    @Override
    public List<TourGraphNode> getAlternatives()
    {
        return altNodes;
    }

    /**
     * Despite its name, this fills nextNodes, not the list getAlternatives returns; only
     * setAltNodes changes that one.
     */
    void setAlternatives(List<? extends TourGraphNode> nodes)
    {
        this.nextNodes = Collections.unmodifiableList(nodes);
    }

    void setAltNodes(List<? extends TourGraphNode> altNodes)
    {
        this.altNodes = Collections.unmodifiableList(altNodes);
    }

    public void setParent(TourNode parent)
    {
        this.parent = parent;
    }

    public TourNode getParentNode()
    {
        return parent;
    }

    @Override
    public boolean isStart()
    {
        // A node counts as a start exactly when it has children.
        return !prevNodes.isEmpty();
    }
    
    @Override
    public int getDepth() {
    	return nodeInfo.getDepth();
    }

    @Override
	public boolean isVisited() {
    	return nodeInfo.isVisited();
    }
    
    @Override
	public boolean isEnd() {
    	return nodeInfo.isEnd();
	}
    
    @Override
    public Iterator<TourItem> iterator() {
    	return nodeInfo.iterator();
    }

    @Override
    public boolean isLocked()
    {
        return graph.isVisited(getId());
    }

    @Override
    public void reset()
    {
        // markVisited here and isVisited in isLocked use the same id, so both act on one entry of
        // the navigation state.
        graph.markVisited(getId());
    }

    @Override
    public boolean isSkipped() {
    	return nodeInfo.isSkippable();
    }

    @Override
    public boolean isFirst()
    {
        // Narrows the parent's answer: a node with forward branches or alternatives is never
        // first.
        return super.isFirst() && nextNodes.isEmpty() && altNodes.isEmpty();
    }

}
