/*
 * Shows one bundle as an icon button that downloads, opens or updates it, and puts the presenter's
 * one-line text in a toast on long press. refreshView does nothing until setBundle has supplied a
 * bundle; it then picks the icon, click listener and enabled state, and for a complete bundle may
 * start an update search. While the window has focus the view is a sticky subscriber, so a
 * TourKeyDigest for its tour switches it to the update button and sets updating, which the next
 * refreshView keeps.
 */
package hu.belmevo.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.value.TourKeyDigest;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.purchase.DownloadBundleAction;

import javax.inject.Inject;

public class PriceButton extends LinearLayout implements View.OnLongClickListener {

  /**
   * Two hours in milliseconds (2 × 3,600,000); a digest older than this makes needsRefresh true.
   */
  private static final long TWO_HOURS = 7200000L;

  @Inject
  BundleListener purchaseController;

  @Inject
  PriceButtonPresenter priceButtonPresenter;

  @Inject
  EventBus eventBus;

  @Inject
  TourStore daoTour;

  @Inject
  BundleDao daoBundle;

  @Inject
  SearchForTourUpgrade refreshChecker;

  @Inject
  InternetAvailable internetAvailable;

  @Inject
  NetworkRestriction networkRestriction;

  @Inject
  PreferredLanguage preferredLanguage;

  /**
   * Set by setBundle; the listeners dereference it, but refreshView attaches them only after its
   * null check.
   */
  private Bundle2 bundle;

  private final OnClickListener downloadClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      // Disabling the view stops further taps from sending another selection until refreshView
      // enables it again.
      view.setEnabled(false);
      purchaseController.onBundleSelected(bundle, new DownloadBundleAction(bundle.getRowId()));
    }
  };

  private final OnClickListener openClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      final Context context = getContext();
      context.startActivity(new Intent(Intent.ACTION_VIEW, bundle.getUri(), context,
          ProvisioningActivity.class));
    }
  };

  private final OnClickListener updateClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // Clearing the sticky digest first means a later sticky registration will not replay it and
      // switch the update button back on.
      removeStickyEvent();
      Context context = getContext();
      context.startActivity(new Intent("hu.belmevo.UPDATE_TOUR",
          bundle.getUri(), context, ProvisioningActivity.class));
    }
  };

  private final ImageView priceIcon;
  /**
   * Tour id of a single-tour bundle, or -1 for any other tour count; -1 makes shouldCheckUpdate
   * false.
   */
  private long tourId;
  /**
   * Set from the latest TourKeyDigest; while true, refreshView shows the update button for a
   * complete bundle instead of the installed icon.
   */
  private boolean updating;

  public PriceButton(Context context) {
    this(context, null);
  }

  public PriceButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor the injector is skipped, so every injected field stays null.
    if (!isInEditMode()) {
      SdkInjectors.getInjector(context).inject(this);
    }
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.small_price_button, this);
    priceIcon = (ImageView) findViewById(R.id.price_icon);
    updating = false;
    setOnLongClickListener(this);
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Registration follows window focus; registerSticky hands any pending sticky TourKeyDigest to
    // onEventMainThread straight away.
    if (hasWindowFocus) {
      if (!eventBus.isRegistered(this)) {
        eventBus.registerSticky(this);
      }
    } else {
      if (eventBus.isRegistered(this)) {
        eventBus.unregister(this);
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Covers attaching to a window that already has focus; the edit-mode check keeps the null
    // eventBus from being touched.
    if (!isInEditMode() && hasWindowFocus() && !eventBus.isRegistered(this)) {
      eventBus.registerSticky(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (!isInEditMode() && eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
    super.onDetachedFromWindow();
  }

  public void refreshView() {
    preferredLanguage.initialize(getContext());
    if (bundle == null) {
      return;
    }
    // The presenter's flag is reset here and set again only if showUpdateButton runs, so its text
    // matches the icon chosen below.
    priceButtonPresenter.setUpdating(false);

    boolean enabled = true;
    if (bundle.isComplete()) {
      // Example: a complete bundle with purchase code "TESTER" gets the update button on every
      // refresh, while any other complete bundle gets it only after a matching digest.
      if (updating || isTester()) {
        showUpdateButton();
      } else {
        priceIcon.setImageResource(R.drawable.installed);
        setOnClickListener(null);
        enabled = false;
      }
      checkForUpdates();
    } else {
      // A bundle that is not owned gets the download action; an owned but incomplete one is opened
      // in ProvisioningActivity.
      final boolean downloading = !bundle.isOwned();
      setOnClickListener(downloading ? downloadClickListener : openClickListener);
      priceIcon.setImageResource(downloading ? R.drawable.download : R.drawable.purchased);
    }
    setEnabled(enabled);
  }

  private void checkForUpdates() {
    // A search needs a due check, an available connection and no active network restriction.
    if (shouldCheckUpdate(eventBus.getStickyEvent(TourKeyDigest.class)) && internetAvailable.isSatisfied()
        && !networkRestriction.isSatisfied()) {
      final TourRecord tour = daoTour.findTour(tourId);
      refreshChecker.startSearch(tour, bundle.getLanguage());
    }
  }

  /**
   * Whether an update search is due: the bundle holds a single tour, it is not a
   * tester purchase, and that tour was not the last one checked or was checked
   * more than two hours ago.
   */
  private boolean shouldCheckUpdate(TourKeyDigest tourKeyDigest) {
    return tourId > -1 && !isTester() && needsRefresh(tourKeyDigest);
  }

  private boolean needsRefresh(TourKeyDigest lastTour) {
    // Example: with tourId 5 and a digest for tour 5 stamped three hours ago, 10,800,000 ms have
    // passed, above 7,200,000, so a refresh is due; stamped one hour ago it is not.
    return lastTour == null || lastTour.getTourId() != tourId
        || isOlderThanTwoHours(lastTour.getTimestamp());
  }

  private boolean isTester() {
    return "TESTER".equals(bundle.getPurchaseCode());
  }

  private boolean isOlderThanTwoHours(long refreshTimestamp) {
    return System.currentTimeMillis() - refreshTimestamp > TWO_HOURS;
  }

  public void setBundle(Bundle2 bundle) {
    priceButtonPresenter.setBundle(bundle);
    this.bundle = bundle;
    setTourId(bundle);
  }

  private void setTourId(Bundle2 bundle) {
    // Only a single-tour bundle gets a real id: the DAO is asked with the bundle's row id and the
    // first returned id is taken.
    tourId = bundle.getTourCount() == 1 ? daoBundle.findTourIdsByBundleRowIds(new Long[]{bundle
        .getRowId()})[0]
        : -1;
  }

  public void onEventMainThread(TourKeyDigest event) {
    // A digest for another tour, or one not marked as updating, clears the flag without redrawing;
    // the next refreshView applies it.
    if (matchesCurrentTour(event)) {
      showUpdateButton();
      updating = true;
    } else {
      updating = false;
    }
  }

  private boolean matchesCurrentTour(TourKeyDigest event) {
    return event.getTourId() == tourId && event.isUpdating();
  }

  private void showUpdateButton() {
    priceIcon.setImageResource(R.drawable.ic_sync_white_24dp);
    priceButtonPresenter.setUpdating(true);
    setOnClickListener(updateClickListener);
    setEnabled(true);
  }

  private void removeStickyEvent() {
    eventBus.removeStickyEvent(TourKeyDigest.class);
    updating = false;
  }

  public String getSingleLinePresentation() {
    return priceButtonPresenter.getSingleLinePresentation();
  }

  @Override
  public boolean onLongClick(View v) {
    int[] buttonLocation = new int[2];
    Rect ractangle = new Rect();
    getLocationOnScreen(buttonLocation);
    getWindowVisibleDisplayFrame(ractangle);
    Context context = PriceButton.this.getContext();
    int width = PriceButton.this.getWidth();
    int height = PriceButton.this.getHeight();
    // Example: a 200 by 80 px button at screen (100, 1500) has its centre at (200, 1540); on a
    // 1080 px wide display xOffset is 880.
    int y = buttonLocation[1] + height / 2;
    int x = buttonLocation[0] + width / 2;
    int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
    int xOffset = displayWidth - x;
    Toast screenOverflowToast = Toast.makeText(context,
        PriceButton.this.getSingleLinePresentation(), Toast.LENGTH_SHORT);
    // button centre lies within the visible display frame
    if (y < ractangle.height()) {
      // With END gravity an x offset of 880 puts the toast's right edge at the button centre, and
      // the y offset drops it one button height below the top.
      screenOverflowToast.setGravity(Gravity.END | Gravity.TOP, xOffset, height);
    } else {
      // Otherwise the toast sits bottom centre, lifted by the button height.
      screenOverflowToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
    }
    screenOverflowToast.show();
    return true;
  }
}
