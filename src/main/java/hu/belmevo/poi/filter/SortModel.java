/*
 * Holds the current POI sort order, Nearby or Popularity, and posts a SortEvent on the shared
 * EventBus whenever that order actually changes. The default depends on whether the current city
 * is active. A value set through setSortType survives SelectedCityHolder events, and an
 * OptionalCity event clears it.
 */
package hu.belmevo.poi.filter;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.city.event.SelectedCityHolder;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SortModel {
    private final EventBus eventBus;
    private final BelmeVo belmevo;

    /**
     * Null until the constructor's applyDefaultSort call, so that first call always assigns a
     * value and posts an event.
     */
    private SortType sortType;
    /**
     * Set once setSortType changes the value, and it stops SelectedCityHolder events from
     * re-applying the default.
     */
    private boolean userChangedSort = false;

    @Inject
    public SortModel(final EventBus eventBus, final BelmeVo belmeVo) {
        this.eventBus = eventBus;
        this.belmevo = belmeVo;
        applyDefaultSort();
        eventBus.register(this);
    }

    /**
     * Cancels any user selected sort-type.
     */
    public void onEventMainThread(final OptionalCity ignore) {
        // Clearing the flag first lets the default replace even a user choice.
        userChangedSort = false;
        applyDefaultSort();
    }

    private void applyDefaultSort() {
        // Nearby when the user is in the shown city, otherwise Popularity.
        updateSortType(belmevo.isCurrentCityActive() ? SortType.Nearby : SortType.Popularity);
    }

    public void onEventMainThread(final SelectedCityHolder ignore) {
        if (!userChangedSort) {
            applyDefaultSort();
        }
    }

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(final SortType sortType) {
        // Setting the value it already has neither marks a user change nor posts.
        if (this.sortType != sortType) {
            userChangedSort = true;
            updateSortType(sortType);
        }
    }

    private void updateSortType(final SortType newSortType) {
        // Example: Nearby to Popularity posts one SortEvent, and Popularity to Popularity posts
        // none.
        if (sortType != newSortType) {
            sortType = newSortType;
            eventBus.post(new SortEvent(sortType));
        }
    }

    public enum SortType {
        Nearby, Popularity
    }

    public static class SortEvent {
        private final SortType sortType;

        SortEvent(final SortType sortType) {
            this.sortType = sortType;
        }
    }

}
