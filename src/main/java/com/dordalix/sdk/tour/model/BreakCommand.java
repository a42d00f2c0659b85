/*
 * Immutable tour item holding a break's button label, its text and its soft flag.
 */
package com.dordalix.sdk.tour.model;

/**
 * A break in the tour. A soft break pauses the tour, which can be resumed; any other break ends
 * it.
 */
public class BreakCommand extends TourItem {

	private final String button;
	private final String desc;
	private final boolean soft;

	/**
	 * Package-private, so break commands are created only by tour model code. nodeId, locked and
	 * sortIndex are passed on to TourItem.
	 */
	BreakCommand(long nodeId, boolean locked, int sortIndex, String button, String desc,
			boolean soft) {
		super(nodeId, locked, sortIndex);
		this.button = button;
		this.desc = desc;
		this.soft = soft;
	}

	/**
	 * Not played: the guide stops at it and asks the user.
	 */
	@Override
	public boolean isPlaceholder() {
		return true;
	}

	public String getText() {
		return desc;
	}

	public String getButtonText() {
		return button;
	}

	public boolean isPause() {
		return soft;
	}
}
