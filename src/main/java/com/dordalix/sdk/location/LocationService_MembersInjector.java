/*
 * Dagger members injector that fills LocationService's registration field by calling its Provider
 * on every injection.
 */
package com.dordalix.sdk.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
    private final Provider<LocationRegistration> registrationProvider;

    public LocationService_MembersInjector(Provider<LocationRegistration> registrationProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later
        // inside injectMembers.
        assert registrationProvider != null;
        this.registrationProvider = registrationProvider;
    }

    @Override
    public void injectMembers(LocationService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.registration = registrationProvider.get();
        }
    }

    public static MembersInjector<LocationService> create(Provider<LocationRegistration> registrationProvider) {
        return new LocationService_MembersInjector(registrationProvider);
    }

    public static void injectRegistration(LocationService instance, Provider<LocationRegistration> registrationProvider) {
        // Unlike injectMembers, this static form does not check instance for null and throws from
        // the field write instead.
        instance.registration = registrationProvider.get();
    }
}
