/*
 * Supplies the current SnapResult on demand.
 */
package com.dordalix.sdk.snap;

public interface SnapResultProvider {
    SnapResult getSnapResult();
}
