/*
 * Immutable holder for one boolean value fixed at construction.
 */
package hu.belmevo.apploader.startup;

public class StartupFlag {
	private final boolean enabled;

	public StartupFlag(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}
}
