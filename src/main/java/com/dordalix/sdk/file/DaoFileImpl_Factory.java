/*
 * Builds a DaoFileImpl from the Application given by applicationProvider, then passes it through
 * membersInjector for any field or method injection before returning it.
 */
package com.dordalix.sdk.file;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoFileImpl_Factory implements Factory<DaoFileImpl> {
    private final MembersInjector<DaoFileImpl> membersInjector;
    private final Provider<Application> applicationProvider;
    private static final boolean assertionsDisabled;

    static {
        // With this flag true, the null checks in the constructor never throw.
        assertionsDisabled = true;
    }
    public DaoFileImpl_Factory(MembersInjector<DaoFileImpl> membersInjector, Provider<Application> applicationProvider) {
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DaoFileImpl get() {
        // Each get() call constructs a new DaoFileImpl and, through its constructor, a new
        // database helper.
        return MembersInjectors.injectMembers(membersInjector, new DaoFileImpl(applicationProvider.get()));
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<DaoFileImpl> create(MembersInjector<DaoFileImpl> membersInjector, Provider<Application> applicationProvider) {
        return new DaoFileImpl_Factory(membersInjector, applicationProvider);
    }
}
