/*
 * Immutable pair of counts fixed at construction; the constructor takes max before progress, so
 * argument order matters.
 */
package hu.belmevo.apploader.startup;

/**
 * Progress of the start-up: how far it got, out of max.
 */
public class ProgressEvent {
	private final int max;
	private final int progress;

	public ProgressEvent(int max, int progress) {
		this.max = max;
		this.progress = progress;
	}

	public int getMax() {
		return max;
	}

	public int getProgress() {
		return progress;
	}
}
