/*
 * Shows one POI in native views: title, description, address, an image pager, a deal button and a
 * compact rating. The record arrives through setPoi or, when the fragment is recreated, is
 * reloaded from the DAO using the id saved in instance state. bindViews fills the views only when
 * both a record and a view exist, so it runs from onCreateView and from setPoi, whichever comes
 * second. The description is shortened when the lock check reports the POI as locked.
 * RatingChangedEvent refreshes only the rating view.
 */
package com.dordalix.sdk.poi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.deal.DealButton;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingMath;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.rating.view.AcuRatingView;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.PermissionUtil;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public class PoiInfoNativeFragment extends BaseFragment {

  @Inject
  PoiDao daoPoi;

  @Inject
  TourAwareLockCheck lockCheck;

  @Inject
  RatingController ratingController;

  @Inject
  ResourceFactory resourceFactory;

  private PoiRecord poi;
  private DealButton dealButton;
  private AcuRatingView ratingView;
  private ImagePagerFragment imagePagerFragment;

  /**
   * DeliveryMode.NORMAL is passed on to BaseFragment. The injected fields are filled afterwards by
   * PoiInfoNativeFragment_MembersInjector.
   */
  @Inject
  public PoiInfoNativeFragment() {
    super(DeliveryMode.NORMAL);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.poidesc, null);
    view.findViewById(R.id.poidesc_main).setVisibility(View.VISIBLE);
    dealButton = (DealButton) view.findViewById(R.id.deal_button);
    ratingView = (AcuRatingView) view.findViewById(R.id.rating_accu_rating_view);
    ratingView.setCompact(true);
    // setPoi binds only when a view exists, so this call covers a record that was set before the
    // view was created.
    bindViews(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // The view references are dropped here, which is why the event handler checks getView() before
    // it touches ratingView.
    dealButton = null;
    ratingView = null;
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // The key is present only if a POI was set when the state was saved. Without it,
      // Bundle.getLong returns 0 and that id is passed to the DAO.
      long id = savedInstanceState.getLong("POI_ID");
      poi = loadPoi(id);
    }
  }

  private PoiRecord loadPoi(long id) {
    return daoPoi.loadPoi(id);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (poi != null) {
      // Only the id is saved, and onCreate reloads the full record from the DAO.
      outState.putLong("POI_ID", poi.getPoiId());
    }
  }

  /**
   * Can be called before the view exists. In that case the record is kept and bound later in
   * onCreateView.
   */
  public void setPoi(PoiRecord poi) {
    this.poi = poi;
    View view = getView();
    if (view != null) {
      bindViews(view);
    }
  }

  private void bindViews(View view) {
    if (poi != null) {
      TextView titleView = (TextView) view.findViewById(R.id.poi_title);
      titleView.setText(poi.toString());
      TextView textView = (TextView) view.findViewById(R.id.poi_desc);
      String desc = poi.getDesc();
      // Locked POIs only show a shortened part of the description
      if (!lockCheck.isUnlocked(poi)) {
        desc = PermissionUtil.truncate(desc, 0.3f, 40);
      }
      textView.setText(desc);
      // The lock badge comes from comparing the text, not from the lock result. If truncation
      // returns the original text unchanged, the badge stays hidden.
      boolean locked = !ObjectUtils.nullSafeEquals(poi.getDesc(), desc);
      view.findViewById(R.id.poi_locked).setVisibility(locked ? View.VISIBLE : View.GONE);
      TextView addressView = (TextView) view.findViewById(R.id.poi_address);
      String address = getAddress();
      addressView.setText(address);
      // getAddress returns "" when the POI has no address, so the address row is hidden rather
      // than left empty.
      addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
      // Adds the pager fragment once and loads its images on every bind, including each call to setPoi.
      addImagePager();
      dealButton.setDeal(poi.getIgpItem());
      registerEvents();
    }
  }

  /**
   * Reads the current rating summary for this POI and writes the normalised rating and count
   * bucket into the compact rating view. Both values are derived with the POI id as well as the
   * raw summary numbers.
   */
  private void registerEvents() {
    final long poiId = poi.getPoiId();
    final RatingSummary ratingSummary = ratingController.getRatable(poiId);
    float rating = RatingMath.normalizeRating(poiId, ratingSummary.getRating());
    int index = RatingMath.bucketIndex(poiId, ratingSummary.getNumOfRatings());
    ratingView.setRatingAndCount(rating, index);
  }

  public void onEventMainThread(RatingChangedEvent event) {
    // Events can arrive before a POI is set or after onDestroyView has cleared ratingView. Both
    // cases are skipped.
    if (poi != null && getView() != null) {
      registerEvents();
    }
  }

  private void addImagePager() {
    // After recreation the child fragment manager may already hold a pager in the container. It is
    // reused so that a second pager isn't added.
    if (imagePagerFragment == null) {
      Object existing = getChildFragmentManager().findFragmentById(R.id.fragment_container);
      if (existing instanceof ImagePagerFragment) {
        imagePagerFragment = (ImagePagerFragment) existing;
      } else {
        imagePagerFragment = new ImagePagerFragment();
        fragmentHelper.addFragmentToContainer(R.id.fragment_container, imagePagerFragment);
      }
    }
    imagePagerFragment.loadResources(resourceFactory, poi.getImages());
  }

  private String getAddress() {
    String p = poi.getAddress();
    if (p != null) {
      // The localised prefix is prepended to the raw address, giving the prefix text followed
      // directly by the address.
      return getString(R.string.address_prefix) + p;
    }
    return "";
  }
}
