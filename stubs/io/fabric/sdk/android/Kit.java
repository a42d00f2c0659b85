// Stands in for Fabric's Kit (the base of the SDKs that Fabric.with starts); a plain stand-in.
package io.fabric.sdk.android;

/**
 * A part of the Fabric SDK that {@link Fabric#with} starts.
 */
public abstract class Kit {
}
