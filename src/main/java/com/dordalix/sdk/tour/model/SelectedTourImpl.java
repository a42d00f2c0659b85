/*
 * Keeps the selected tour in memory, saves its id under the SELECTED_TOUR setting and announces
 * changes on the event bus. reload reads the saved id and posts a sticky OptionalTour. select
 * swaps the record, then saves and posts only when the new record differs. Bundle and price events
 * reload the current record from the TourStore and post TourSentinel. The constructor registers
 * the object with the bus, so its onEventMainThread handlers run on the main thread.
 */
package com.dordalix.sdk.tour.model;

import android.util.Log;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.listener.price.BundleEntry;
import com.dordalix.sdk.listener.price.Unset;
import com.dordalix.sdk.tour.value.OptionalTour;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SelectedTourImpl implements TourSelection {
  private static final String TAG = SelectedTourImpl.class.getCanonicalName();

  private final SettingsStore settings;
  private final EventBus eventBus;
  private final TourStore tourDao;

  private final AtomicReference<TourRecord> currentTour = new AtomicReference<TourRecord>();

  @Inject public SelectedTourImpl(
      SettingsStore settings, EventBus eventBus, TourStore tourDao) {
    this.settings = settings;
    this.eventBus = eventBus;
    this.tourDao = tourDao;

    eventBus.register(this);
  }

  public void reload() {
    TourRecord selected = loadSavedTour();
    currentTour.set(selected);

    eventBus.postSticky(OptionalTour.of(selected));
  }

  private TourRecord loadSavedTour() {
    TourRecord selectedTour = null;
    try {
      // A null or non-numeric stored value throws NumberFormatException, which is ignored and
      // yields null; any other failure is logged and also yields null.
      long selectedTourId = Long.parseLong(settings.getString("SELECTED_TOUR"));
      selectedTour = tourDao.findTour(selectedTourId);
    }
    catch (NumberFormatException ignore) {
    }
    catch (Exception e) {
      Log.e(TAG, "loadTour failed", e);
    }
    return selectedTour;
  }

  @Override public void select(TourRecord tour) {
    TourRecord existing = currentTour.get();
    // If another thread changes the selection between the get and this call, nothing is set, saved
    // or posted.
    boolean changed = currentTour.compareAndSet(existing, tour);

    // Saves and posts only when the new record differs by equals; for example, selecting null
    // while nothing is selected sets the same value and posts nothing.
    if (changed && !(existing != null ? existing.equals(tour) : tour == null)) {
      persistSelection(tour);
      eventBus.postSticky(OptionalTour.of(tour));
    }
  }

  private void persistSelection(TourRecord tour) {
    // No selection is saved as -1.
    long id = (tour != null ? tour.getTourId() : -1);
    settings.putString("SELECTED_TOUR", String.valueOf(id));
  }

  @Override public TourRecord getSelected() {
    return currentTour.get();
  }

  public void onEventMainThread(BundleResult result) {
    TourRecord existing = currentTour.get();

    // Refreshes only when the selected record's getId value equals the result's getDuration value.
    if ((existing != null) && (existing.getId() == result.getDuration())) {
      refreshCurrent();
    }
  }

  public void onEventMainThread(Unset reset) {
    refreshCurrent();
  }

  private void refreshCurrent() {
    TourRecord current = currentTour.get();

    if (current != null) {
      TourRecord updated = tourDao.findTour(current.getTourId());
      // The refreshed record, which is null if the row is gone, replaces the old one only if no
      // other change happened in the meantime. Only then is TourSentinel posted, and it is not
      // sticky.
      if (currentTour.compareAndSet(current, updated)) {

        eventBus.post(TourSentinel.INSTANCE);
      }
    }
  }

  public void onEventMainThread(BundleEntry result) {
    if (result.isReady()) {
      refreshCurrent();
    }
  }
}
