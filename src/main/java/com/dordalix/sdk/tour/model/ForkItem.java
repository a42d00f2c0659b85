/*
 * Tour item holding the texts a fork shows and, once linked, the node where the alternative path
 * starts. The texts are fixed at construction, and only the alternative node changes afterwards.
 */
package com.dordalix.sdk.tour.model;

/**
 * A fork command: the guide offers to leave the path for an alternative one. The texts come
 * from the tour's fork command.
 */
public class ForkItem extends TourItem {

	private final String buttonStay;
	private final String buttonLeave;
	private final String desc;
	/**
	 * Not final, unlike the texts, because the target node is set after construction.
	 */
	private TourGraphNode altNode;

	ForkItem(long nodeId, boolean locked, int sortIndex, long altPathRef, String buttonStay,
			String buttonLeave, String desc) {
		super(nodeId, locked, sortIndex);
		this.buttonStay = buttonStay;
		this.buttonLeave = buttonLeave;
		this.desc = desc;
	}

	/**
	 * Not played: the guide stops at it and asks the user.
	 */
	@Override
	public boolean isPlaceholder() {
		return true;
	}

	/**
	 * The id of the node that owns this item, read through TourItem.
	 */
	public long getNodeId() {
		return getOwnerNodeId();
	}

	/**
	 * Label of the button that takes the alternative path.
	 */
	public String getButtonText() {
		return buttonLeave;
	}

	/**
	 * Returns the stay button's text.
	 */
	public String getTitle() {
		return buttonStay;
	}

	public String getMessage() {
		return desc;
	}

	/**
	 * First node of the alternative path; null until the graph is linked.
	 */
	public TourGraphNode getAlternativeNode() {
		return altNode;
	}

	/**
	 * Package-private, so only tour model code links the fork to its alternative path.
	 */
	void setAltNode(TourGraphNode altNode) {
		this.altNode = altNode;
	}
}
