/*
 * Supplies an InputMethodManager by pulling a Context from its provider and passing it to
 * AndroidModule. Both dependencies are fixed at construction. The Context is fetched again on each
 * get(), before the module is called.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    public ProvideInputMethodManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public InputMethodManager get() {
        // contextProvider.get() runs first, so a failure there surfaces before the module is
        // consulted. A null manager throws NullPointerException.
        return Preconditions.checkNotNull(module.provideInputMethodManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputMethodManager> create(AndroidModule module, Provider<Context> contextProvider) {
        return new ProvideInputMethodManagerFactory(module, contextProvider);
    }
}
