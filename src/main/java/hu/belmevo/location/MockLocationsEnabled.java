/*
 * Condition that is satisfied when the app settings enable mock locations. The settings are read
 * on every check, so a change applies at the next call.
 */
package hu.belmevo.location;

import com.dordalix.sdk.condition.Condition;

import hu.belmevo.settings.AppSettings;

import javax.inject.Inject;

public class MockLocationsEnabled implements Condition {

    private final AppSettings settings;

    @Inject
    public MockLocationsEnabled(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean isSatisfied() {
        return settings.isMockLocationsEnabled();
    }
}
