/*
 * Hands a Bundle2 to callers through a single getter.
 */
package com.dordalix.sdk.bundle;

public interface BundleProvider {
  Bundle2 getBundle();
}
