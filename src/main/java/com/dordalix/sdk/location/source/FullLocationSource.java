/*
 * Extends ExtendedLocationSource and declares no members of its own, so it only names a narrower
 * type.
 */
package com.dordalix.sdk.location.source;

public interface FullLocationSource extends ExtendedLocationSource {

}
