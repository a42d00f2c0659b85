/*
 * Enumerates four POI list filter values: ALL, FRIENDS, MY and FAV.
 */
package hu.belmevo.model;

public enum PoiListFilter {
    ALL, FRIENDS, MY, FAV
}
