/*
 * Lazily calls the delegate and keeps its first non-null result.
 */
package com.dordalix.sdk.di;

import javax.inject.Provider;

public class SingletonProvider< T > implements Provider< T > {
    private final Provider<? extends T> delegate;
    private volatile T value;

    public SingletonProvider( final Provider<? extends T> delegate ) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        T result = value;
        // Double-checked locking on a volatile field; a null from the delegate is not stored, so
        // the next call asks again.
        if ( result == null ) {
            synchronized ( this ) {
                result = value;
                if ( result == null ) {
                    value = result = delegate.get();
                }
            }
        }
        return result;
    }
}
