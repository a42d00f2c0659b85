/*
 * Share destinations; EMAIL is the only value defined.
 */
package hu.belmevo.feed;

/**
 * Where a feed item is shared to.
 */
public enum ShareTarget {
    EMAIL
}
