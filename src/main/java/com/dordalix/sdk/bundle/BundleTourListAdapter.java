/*
 * Shows a list of TourListItem rows and fills in rating summaries fetched in the background. Each
 * change of the list schedules ratingLoader, whose task copies the tour ids, queries RatingDao on
 * the injected executor and, back on the main thread, writes the summaries into the items held in
 * toursById before redrawing. The last result is cached so a list passed to setTours shows known
 * ratings at once while a new query runs.
 */
package com.dordalix.sdk.bundle;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.city.details.TourListItem;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.RatingListener;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.util.DelayedTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class BundleTourListAdapter extends ArrayAdapter<TourListItem> implements
  RatingListener {

  private final ImageProvider imageLoader;
  private final Executor executor;
  private final RatingDao ratingRepository;
  private final DistanceFormat distanceFormat;
  /**
   * Index from tour id to item, rebuilt by indexTours whenever the list is replaced; applyRatings
   * looks items up here.
   */
  Map<Long, TourListItem> toursById;
  /**
   * Last ratings result, reused by setTours; null until a query succeeds.
   */
  LongSparseArray<RatingSummary> ratings;
  private final DelayedTask ratingLoader = new DelayedTask(new Runnable() {
    @Override
    public void run() {
      final Set<Long> keys = toursById.keySet();
      // The ids are copied into an array, so the query and the later applyRatings use the same id
      // set.
      final Long[] ids = keys.toArray(new Long[keys.size()]);
      new AsyncTask<Void, Void, LongSparseArray<RatingSummary>>() {
        @Override
        protected LongSparseArray<RatingSummary> doInBackground(Void... params) {
          try {
            return ratingRepository.getRatingsByRatableId(ids);
          } catch(Exception e) {
            // Any failure in the query yields null, which onPostExecute treats as nothing to
            // apply.
            return null;
          }
        }

        @Override
        protected void onPostExecute(LongSparseArray<RatingSummary> result) {
          if(result != null) {
            // An exception while applying, such as an id that setTours has since removed from
            // toursById, drops the rest of this update.
            try {
              applyRatings(result, ids);
            } catch(Exception ignore) {
            }
          }
        }
      }.executeOnExecutor(executor);
    }
  }, 500);

  BundleTourListAdapter(Context context,
    ImageProvider imageLoader,
    Executor executor,
    List<TourListItem> tours,
    RatingDao ratingRepository,
    DistanceFormat distanceFormat) {
    super(context, R.layout.bundletourlist_item, R.id.name,
      tours);
    this.imageLoader = imageLoader;
    this.executor = executor;
    this.ratingRepository = ratingRepository;
    this.distanceFormat = distanceFormat;
    this.toursById = new HashMap<>(tours.size());
    indexTours(tours);
    onChanged();
  }

  private void indexTours(List<TourListItem> tours) {
    toursById.clear();
    for(TourListItem item : tours) {
      toursById.put(item.getTourId(), item);
    }
  }

  /**
   * Overwrites each listed item's summary, setting null where the result has no entry for that id.
   */
  void applyRatings(LongSparseArray<RatingSummary> ratings, Long[] ids) {
    this.ratings = ratings;
    for(Long id : ids) {
      toursById.get(id).setRatingSummary(ratings.get(id));
    }
    notifyDataSetChanged();
  }

  public void setTours(List<TourListItem> tours) {
    // Items must be indexed before the cached ratings are applied; onChanged then schedules a
    // query for the new ids.
    clear();
    addAll(tours);
    indexTours(tours);
    if(ratings != null) {
      Set<Long> keys = toursById.keySet();
      Long[] ids = keys.toArray(new Long[keys.size()]);
      applyRatings(ratings, ids);
    }
    onChanged();
  }

  @Override
  public void onChanged() {
    ratingLoader.schedule();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    final TourListItem item = getItem(position);
    item.bind(view, imageLoader, distanceFormat);
    return view;
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).getTourId();
  }
}
