/*
 * Supplies the fragment error handler by passing the default handler from its provider through the
 * module on each get(), so the module decides what is bound.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.web.WebPageFragment.DefaultErrorHandler;
import com.dordalix.sdk.web.WebPageFragment.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ErrorHandler> {

    private final SdkActivityModuleBase module;
    private final Provider< DefaultErrorHandler > errorHandlerProvider;
    @Override
    public ErrorHandler get() {
        return createErrorHandler();
        }

    public ErrorHandlerFactory(SdkActivityModuleBase module, Provider< DefaultErrorHandler > errorHandlerProvider) {
        // Asserts are skipped unless enabled, so in a normal run they check nothing.
        assert module != null;
        this.module = module;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public ErrorHandler createErrorHandler() {
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // returns null; a non-null result is returned unchanged.
        return Preconditions.checkNotNull(module.provideErrorHandler(errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< ErrorHandler > create(SdkActivityModuleBase module, Provider< DefaultErrorHandler > errorHandlerProvider) {
        return new ErrorHandlerFactory(module, errorHandlerProvider);
    }
}
