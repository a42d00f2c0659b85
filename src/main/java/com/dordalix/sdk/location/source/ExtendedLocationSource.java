/*
 * Extends LocationSource without adding any methods, so it only names a narrower type.
 */
package com.dordalix.sdk.location.source;

public interface ExtendedLocationSource extends LocationSource {

}
