package com.dordalix.sdk.geo;

import com.f.a.b.a_2;
import com.f.a.b.i;
import com.f.a.b.q;
import com.f.a.f.f;

import java.util.List;

public class PathSnapper implements Snapper {

    private i graph;

    private a_2 position;
    private int index;

    public PathSnapper(i graph) {
        this.graph = graph;
    }

    @Override
    public i getGraph() {
        return graph;
    }

    @Override
    public void update(a_2 position, int index) {
        this.position = position;
        this.index = index;
        snap();
    }

    // cuts the graph at the projected position, keeping the remainder up to its end
    protected void snap() {
        if (position != null) {
            int nodeCount = getNodes().size();
            f ga = new f(graph);
            graph = ga.a(ga.a(position), ga.b());
            if (nodeCount != getNodes().size()) {
                index = 0;
            }
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public List<q> getNodes() {
        return com.f.a.b.b.a_2.b(graph);
    }

    @Override
    public a_2 getPosition() {
        return position;
    }

}
