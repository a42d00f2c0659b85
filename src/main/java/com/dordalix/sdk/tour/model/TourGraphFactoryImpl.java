/*
 * Process-wide cache of built tour indexes. createIndex returns a cached index whose id matches
 * the request's tour id, or builds one with a fresh TourGraphBuilder and keeps it through a weak
 * reference, so an entry lives only while other code holds the index. The constructor registers
 * with the EventBus, and a posted LongKey removes the cached index with that id. createIndex and
 * onEvent are synchronized on this object.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.tour.value.LongKey;
import com.dordalix.sdk.util.ReferenceIterator;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TourGraphFactoryImpl
    implements TourIndexFactory, Iterable<TourIndex>
{
    private final Provider<TourGraphBuilder> builderProvider;
    private final List<WeakReference<TourIndex>> graphRefs =
        new ArrayList<WeakReference<TourIndex>>();

    @Inject
    TourGraphFactoryImpl(Provider<TourGraphBuilder> builderProvider,
                         EventBus eventDispatcher)
    {
        this.builderProvider = builderProvider;
        eventDispatcher.register(this);
    }

    @Override
    public synchronized TourIndex createIndex(TourRecord request)
    {
        TourIndex result = findGraph(request.getTourId());
        return result != null
            ? result
            : buildAndCache(request);
    }

    private TourIndex findGraph(long id)
    {
        final Iterator<TourIndex> iterator = iterator();
        while (iterator.hasNext()) {
            TourIndex graph = iterator.next();
            if (graph.getNodeId() == id) {
                return graph;
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------
    // Iterable

    @Override
    public Iterator<TourIndex> iterator()
    {
        return new ReferenceIterator<TourIndex>(graphRefs.iterator());
    }

    // -----------------------------------------------------------------------
    // Utilities

    private TourIndex buildAndCache(TourRecord request)
    {
        // A new builder per build, because the builder keeps per-build state in its fields.
        TourIndex graph = builderProvider.get().buildGraph(request);
        graphRefs.add(new WeakReference<TourIndex>(graph));
        return graph;
    }

	/**
	 * EventBus delivers events to onEvent methods by parameter type, so this runs for each posted
	 * LongKey.
	 */
	public synchronized void onEvent(LongKey event) {
		removeGraph(event.getKey());
	}

	/**
	 * Stops at the first match and reports whether one was removed; onEvent ignores the result.
	 */
	private boolean removeGraph(long id) {
        final Iterator<TourIndex> iterator = iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getNodeId() == id) {
                iterator.remove();
                return true;
            }
		}
		return false;
    }
}
