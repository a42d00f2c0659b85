/*
 * Holds one shared instance; the private constructor prevents creating others.
 */
package com.dordalix.sdk.store;

public class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {}
}
