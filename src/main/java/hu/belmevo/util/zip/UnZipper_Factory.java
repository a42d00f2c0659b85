/*
 * Dagger factory shared as one instance via create(); each get() makes a new UnZipper.
 */
package hu.belmevo.util.zip;

import dagger.internal.Factory;

public final class UnZipper_Factory implements Factory<UnZipper> {
	private static final UnZipper_Factory INSTANCE = new UnZipper_Factory();

	@Override
	public UnZipper get() {
		return new UnZipper();
	}

	public static Factory<UnZipper> create() {
		return INSTANCE;
	}
}
