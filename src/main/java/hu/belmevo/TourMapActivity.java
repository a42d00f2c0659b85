/*
 * Shows one tour on a map and keeps the guide and belmeVo aligned with that tour. onCreate
 * resolves the tour from the launching intent's data URI, makes it current and refreshes the
 * guide; onResume makes it current again, and onDestroy stops the guide. EventBus callbacks close
 * the screen, take over a newer equal tour record, or post a guide notification. The back key is
 * consumed in a fixed order: navigation to the tour, then queued media, then the group or quit
 * dialogs, and only then default handling.
 */
package hu.belmevo;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;

import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSentinel;
import com.dordalix.sdk.tour.value.EmptyTourLink;
import com.dordalix.sdk.tour.value.EmptyTourNode;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.QuitTourDialog;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.map.MapFragmentActivity;
import hu.belmevo.map.fragment.MapFragment;
import hu.belmevo.map.fragment.TourMapFragment;
import hu.belmevo.map.gallery.GalleryActivity;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;

import javax.inject.Inject;

public class TourMapActivity extends MapFragmentActivity
{
    @Inject
    ToastHelper toastHelper;
    @Inject
    TravelerGroup travelerGroup;
    @Inject
    SKNavigationHelper naviHelper;

    private TourRecord tour;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Expects the launching intent to carry a data URI naming the tour; the record returned is
        // passed straight to setCity.
        tour = loadTour(getIntent().getData());
        belmeVo.setCity(tour);
        guide.refresh();
    }

    private TourRecord loadTour(Uri uri)
    {
        return belmeVo.getTourByUri(uri);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reasserts this tour as current on every resume, since another screen may have switched
        // BelmeVo to a different one meanwhile.
        belmeVo.setCity(tour);
        if(navigatingToTour)
            showNotification(R.string.navigating_to_tour_notification);
    }

    @Override
    protected void onDestroy()
    {
        // Stops the guide before the superclass runs its own teardown.
        guide.stop();
        super.onDestroy();
    }

    @Override
    protected MapFragment createMapFragment()
    {
        return new TourMapFragment();
    }

    /**
     * Follows the EventBus onEventMainThread naming, so it is delivered on the main thread; any
     * EmptyTourLink event closes this screen.
     */
    public void onEventMainThread(EmptyTourLink tourLink)
    {
        finish();
    }

    /**
     * Takes over the current record only when it is equal to the held one, so later setCity calls
     * pass the newer object; a different current tour leaves the held one in place, and a null
     * held tour is never replaced.
     */
    public void onEventMainThread(TourSentinel sentinel)
    {
        TourRecord currentTour = belmeVo.getTour();

        if(tour != null && tour.equals(currentTour))
            tour = currentTour;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu_tour_map, menu);
        return true;
    }

    @Override
    protected void prepareOptionsMenu(Menu menu)
    {
        super.prepareOptionsMenu(menu);

        menu.findItem(R.id.gallery_menuitem).setVisible(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed by the first case that matches: while navigating to the tour it only
        // refreshes the guide; with queued media it clears the queue; otherwise handleBackPress
        // may show a dialog, and false is returned only if neither that nor super handles the key.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(naviHelper.isNavigatingToTour())
            {
                guide.refresh();
                return true;
            }
            if(mediaQueue.size() > 0)
            {
                mediaQueue.clear();
                return true;
            }

            if(!handleBackPress() && !super.onKeyDown(keyCode, event))
                return false;
            return true;
        }
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean onBackKeyPressed()
    {
        return handleBackPress() || super.onBackKeyPressed();
    }

    private boolean handleBackPress()
    {
        // Group membership is checked first, so with a non-null group state the leave dialog shows
        // even while a tour is running.
        if(travelerGroup.getState() != null)
        {
            showLeaveGroupDialog();
            return true;
        }

        if(isTourActive())
        {
            showQuitDialog();
            return true;
        }

        return false;
    }

    protected void showQuitDialog()
    {
        showDialog(new QuitTourDialog());
    }

    protected boolean isTourActive()
    {
        GuideState guideMode = guide.getMode();
        // A soft break counts as an active tour, so pressing back during a break still asks before
        // quitting.
        return guideMode == GuideState.IN_TOUR || guideMode == GuideState.IN_SOFT_BREAK;
    }

    private final Runnable closeListener = new Runnable()
    {
        @Override
        public void run()
        {
            mediaQueue.clear();
        }
    };

    @Override
    protected void registerMenuTargets()
    {
        super.registerMenuTargets();
        // closeListener only clears the media queue.
        menuActions.append(R.id.close, closeListener);
        registerMenuTarget(R.id.gallery_menuitem, GalleryActivity.class);
    }

    public void onEventMainThread(EmptyTourNode node)
    {
        showNotification(R.string.in_tour_notification);
    }

    private void showNotification(int messageId)
    {
        // The content intent opens TransientActivity with request code 0 and no flags; only the
        // message text differs between the navigating and the in-tour notification.
        Notification notification = new NotificationCompat.Builder(this).setCategory(
                NotificationCompat.CATEGORY_SERVICE).setShowWhen(false).setSmallIcon(
                R.drawable.ic_headset_white_24dp).setLargeIcon(
                BitmapFactory.decodeResource(getResources(), R.drawable.icon)).setContentTitle(
                getString(R.string.guide_is_on)).setContentText(getString(messageId)).setContentIntent(PendingIntent.getActivity(
                this, 0, new Intent(this, TransientActivity.class), 0)).build();

        notificationHolder.setNotification(notification);
    }
}
