/*
 * Builds a new IabHelper from the application and the injected public key. get() and
 * createHelper() do the same work, so every call returns a fresh helper and none is cached.
 */
package hu.belmevo.purchase.google;

import android.app.Application;

import hu.belmevo.purchase.google.error.IabHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class IabHelperProvider implements Provider<IabHelper> {

    private final Application application;
    private final String publicKey;

    @Override
    public IabHelper get() {
        return createHelper();
    }

    @Inject
    public IabHelperProvider(Application application, @Named("GOOGLE_PUBLIC_KEY") String publicKey) {
        this.application = application;
        this.publicKey = publicKey;
    }

    /**
     * Used directly by IabHelperProxy each time it builds or replaces its helper.
     */
    public IabHelper createHelper() {
        return new IabHelper(application, publicKey);
    }
}
