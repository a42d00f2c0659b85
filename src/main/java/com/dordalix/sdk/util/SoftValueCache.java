/*
 * Concurrent key-value cache whose values are held by soft references, so the collector may drop
 * them under memory pressure. Each cleared reference is queued, and a daemon thread started for
 * each cache takes it off the queue and removes its entry. get returns null both for missing keys
 * and for values already collected.
 */
package com.dordalix.sdk.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public class SoftValueCache<K, V> {
    private final ConcurrentHashMap<K, SoftEntry<K, V>> cache = new ConcurrentHashMap<>(32);
    private final ReferenceQueue<V> queue = new ReferenceQueue<>();

    private static class SoftEntry<K, V> extends SoftReference<V> {
        final K key;

        public SoftEntry(V value, ReferenceQueue<V> queue, K key) {
            super(value, queue);
            this.key = key;
        }
    }

    private class CleanupThread extends Thread {
        public CleanupThread() {
            super(CleanupThread.class.getCanonicalName());
            setDaemon(true);
        }

        public void run() {
            while (!isInterrupted()) {
                try {
                    SoftEntry tSoftEntry = (SoftEntry) SoftValueCache.this.queue.remove();
                    // The two-argument remove deletes only if the key still maps to this exact
                    // entry, so a newer put under the same key survives.
                    SoftValueCache.this.cache.remove(tSoftEntry.key, tSoftEntry);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public SoftValueCache() {
        new CleanupThread().start();
    }

    public V get(K k) {
        SoftReference softReference = this.cache.get(k);
        if (softReference != null) {
            return (V) softReference.get();
        }
        return null;
    }

    public void put(K k, V v) {
        this.cache.put(k, new SoftEntry<>(v, this.queue, k));
    }

    public void clear() {
        this.cache.clear();
        System.gc();
    }
}
