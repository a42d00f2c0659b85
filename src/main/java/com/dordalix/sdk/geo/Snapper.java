package com.dordalix.sdk.geo;

import com.f.a.b.a_2;
import com.f.a.b.i;
import com.f.a.b.q;

import java.util.List;

/**
 * Holds a path graph, the last snapped position, and its segment index.
 */
public interface Snapper {
    i getGraph();

    void update(a_2 position, int index);

    int getIndex();

    List<q> getNodes();

    a_2 getPosition();
}
