/*
 * Contract: fetch an instance by its class, or fill an existing object.
 */
package com.dordalix.sdk.di;

public interface Injector {

    <T> T getInstance( Class<T> clazz );

    void inject( Object instance );
}
