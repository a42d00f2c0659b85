/*
 * Map screen base that narrows the points of interest shown by an optional category filter carried
 * in the intent under EXTRA_POI_FILTER. setIntent reads that extra, combines it with the injected
 * context-aware filter into poiSource, and hands the result to the shared poiContext. onResume
 * applies it again and sets a service notification when attractions are included.
 * clearPoiFilterExtra removes the extra and re-runs setIntent, so the close action and the back
 * key both fall back to the context filter alone. releaseGuide and onDestroy stop the guide and
 * put the unfiltered context filter back.
 */
package hu.belmevo;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.toast.ToastHelper;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.map.MapFragmentActivity;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiCategoryKey;

import java.io.Serializable;

import javax.inject.Inject;

public abstract class RoamingMapActivityBase extends MapFragmentActivity {
    /**
     * Null when the intent has no PoiCategoryKey extra; then isAttractionsOnly returns true and
     * hasPoiFilter defers to the superclass.
     */
    private PoiCategoryKey poiFilter;

    /**
     * The predicate given to poiContext: either contextAwarePoiFilter alone or poiFilter AND it,
     * rebuilt on every setIntent call.
     */
    private Predicate<Poi> poiSource;

    @Inject
    protected ContextAwarePoiFilter contextAwarePoiFilter;

    @Inject
    ToastHelper toastHelper;

    @Inject
    TravelerGroup travelerGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);

        // A missing extra or one of any other type both count as no filter.
        Serializable extra = getIntent().getSerializableExtra("EXTRA_POI_FILTER");
        poiFilter = extra instanceof PoiCategoryKey ? (PoiCategoryKey) extra : null;
        // With a filter, a point must pass both predicates; Predicates.and checks poiFilter first
        // and stops at the first false.
        poiSource = poiFilter == null ? contextAwarePoiFilter : Predicates.and(poiFilter, contextAwarePoiFilter);
        mapFragment.setSelectedPoi(poiFilter);
        setPoiSource(poiSource);
    }

    private void setPoiSource(Predicate<Poi> poiSource) {
        // Compares by reference, so a newly built Predicates.and object always replaces the
        // holder, while the same contextAwarePoiFilter instance is not set twice.
        boolean updateSource = poiContext.getPoiHolder() != poiSource;
        if (updateSource) poiContext.setPoiHolder(poiSource);
    }

    protected void clearPoiFilterExtra() {
        Intent intent = getIntent();
        intent.removeExtra("EXTRA_POI_FILTER");
        // Calling setIntent again is what recomputes poiFilter and poiSource; removing the extra
        // alone would leave the old filter active.
        setIntent(intent);
    }

    /**
     * Bound to the close menu item: the first press drops an active filter, a press with no filter
     * empties the media queue.
     */
    private final Runnable closeClickListener = new Runnable() {
        @Override
        public void run() {
            if (poiFilter != null) {
                clearPoiFilterExtra();
            } else {
                mediaQueue.clear();
            }
        }
    };

    @Override
    protected void registerMenuTargets() {
        super.registerMenuTargets();
        menuActions.append(R.id.close, closeClickListener);
    }

    @Override
    protected boolean hasPoiFilter() {
        return poiFilter != null || super.hasPoiFilter();
    }

    @Override
    protected void releaseGuide() {
        guide.stop();
        // Puts back the unfiltered predicate but keeps poiSource, so the next onResume applies the
        // filter again.
        setPoiSource(contextAwarePoiFilter);
        super.releaseGuide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclass content is set up before the predicate is reapplied.
        initContent();
        setPoiSource(poiSource);
        // Stays null when the filter leaves out attractions, and null is passed to
        // notificationHolder in that case.
        Notification notification = null;

        if (isAttractionsOnly()) {
            notification = new NotificationCompat.Builder(this)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setShowWhen(false)
                    .setSmallIcon(R.drawable.ic_headset_white_24dp)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                    .setContentTitle(getString(R.string.guide_is_on))
                    .setContentText(getString(R.string.roaming_notification))
                    .setContentIntent(
                            PendingIntent.getActivity(
                                    this,
                                    0,
                                    new Intent(this, TransientActivity.class),
                                    0))
                    .build();
        }

        notificationHolder.setNotification(notification);
    }

    protected abstract void initContent();

    @Override
    protected void onDestroy() {
        guide.stop();
        poiContext.setPoiHolder(contextAwarePoiFilter);
        super.onDestroy();
    }

    @Override
    public boolean isAttractionsOnly() {
        // Example: a filter whose categories lack Attraction gives false; no filter gives true.
        return poiFilter == null || poiFilter.getCategories().contains(Poi.PoiCategory.Attraction);
    }

    @NonNull
    @Override
    protected Intent buildResultIntent() {
        Intent intent = super.buildResultIntent();
        // Hands the active filter back to the caller so it can be restored.
        if (poiFilter != null) intent.putExtra("EXTRA_POI_FILTER", poiFilter);

        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key order: clear queued media first, then pop a fragment, then handle the group
            // or the filter.
            if (mediaQueue.size() > 0) {
                mediaQueue.clear();
            } else if (!getSupportFragmentManager().popBackStackImmediate()) {
                // no fragments left on the back stack
                if (poiFilter == null) {
                    // either there was a traveler group and leaving it was offered,
                    // or there wasn't a traveler group, in which case the default handling applies
                    return hasTravelerGroupAndDismiss() ? true : super.onKeyDown(keyCode, event);
                } else {
                    // a poi filter is active: drop it
                    clearPoiFilterExtra();
                }
            }

            // Every back press that reaches here is consumed.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean onBackKeyPressed() {
        // Offers leaving a traveler group as a side effect when there is one.
        return hasTravelerGroupAndDismiss() || super.onBackKeyPressed();
    }

    private boolean hasTravelerGroupAndDismiss() {
        // A non-null state means a group exists. This offers leaving it, so it is not a pure check.
        boolean hasTravelerGroup = travelerGroup.getState() != null;
        if (hasTravelerGroup) {
            showLeaveGroupDialog();
        }
        return hasTravelerGroup;
    }
}
