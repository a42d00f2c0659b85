/*
 * Background job that collects tour nodes from the tour index and posts them as one TourArray. It
 * first walks from the given tour with a no-op visitor, then walks from the root with itself as
 * visitor, with both walks sharing one visited set. Each node visited in the second walk is reset
 * and collected. On success the collected nodes are posted on the main thread; on failure the
 * error is logged and nothing is posted.
 */
package com.dordalix.sdk.guide;

import android.os.AsyncTask;
import android.util.Log;

import com.dordalix.sdk.guide.events.TourArray;
import com.dordalix.sdk.tour.model.NodeVisitor;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourGraphNode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PrecedingNavisTask extends AsyncTask<Void, Void, Throwable> implements NodeVisitor {
  private static final String tag = PrecedingNavisTask.class.getCanonicalName();
  /**
   * Shared by both walks, so entries added during the first walk are already present when the
   * second walk starts.
   */
  private final Set<TourGraphNode> visited = new HashSet<TourGraphNode>();
  private final EventBus eventBus;
  private final TourGraphNode tour;
  private final TourIndex tourManager;
  private final List<TourGraphNode> collectedTours;

  public PrecedingNavisTask(EventBus eventBus, TourGraphNode tour, TourIndex tourManager) {
    this.eventBus = eventBus;
    this.tour = tour;
    this.tourManager = tourManager;
    this.collectedTours = new ArrayList<TourGraphNode>();
  }

  @Override protected Throwable doInBackground(Void... args) {
    try {
      tourManager.walk(tour, NO_OP_VISITOR, true, true, visited);
      tourManager.walk(tourManager.getRoot(), this, true, true, visited);
      return null;
    } catch (Throwable throwable) {
      Log.w(tag, "Visiting preceding navis failed", throwable);
      return throwable;
    }
  }

  @Override protected void onPostExecute(Throwable error) {
    if (error == null) {

      // The nodes keep the order in which visit() received them.
      TourGraphNode[] nodes = new TourGraphNode[collectedTours.size()];
      nodes = collectedTours.toArray(nodes);

      eventBus.post(new TourArray(nodes));
    }
  }

  @Override public void visit(TourGraphNode node) {
    node.reset();
    collectedTours.add(node);
  }
}
