/*
 * Fragment that shows a swipeable image gallery with a page indicator, an empty-state view and
 * optional timed auto-scrolling. Images arrive as Resources through setResources or as URI strings
 * through loadResources, and both record the strings in a serializable model that also holds the
 * style, so the gallery can be rebuilt after state restoration. The root view sits behind a soft
 * reference and is reused across view recreations, and each creation installs a fresh adapter
 * through updatePager.
 */
package com.dordalix.sdk.image;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.view.ViewPagerIndicator;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class ImagePagerFragment extends BaseFragment implements Handler.Callback {
  public static enum ImagePagerStyle {
    BLACK, WHITE
  }

  /**
   * Saved under the MODEL key; createView picks the layout by style, which defaults to BLACK with
   * no images.
   */
  static class ImagePagerModel implements Serializable {
    public View createView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(style == ImagePagerStyle.BLACK ? R.layout.image_pager
          : R.layout.image_pager_white, container, false);
    }

    ImagePagerStyle style = ImagePagerStyle.BLACK;
    List<String> imageIds = Collections.emptyList();
  }

  private SoftReference<View> cachedView;
  private View rootView;
  private ViewPager viewPager;
  private ViewPagerIndicator circlePager;
  private View emptyView;
  private boolean circleBelow;
  private final Handler handler;
  private List<Resource> resources;
  private ImagePagerModel model;

  @Inject
  ResourceFactory resourceFactory;

  @Inject
  ImageProvider imageProvider;

  public ImagePagerFragment() {
    super(DeliveryMode.NONE);
    handler = new Handler(this);
    model = new ImagePagerModel();
    circleBelow = false;
  }

  public void setStyle(ImagePagerStyle style) {
    model.style = style;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On restore the saved model replaces the current one, including any style set earlier, and
    // resources are rebuilt from its strings using the injected factory.
    if (savedInstanceState != null) {
      model = (ImagePagerModel) savedInstanceState.getSerializable("MODEL");
      loadResources(resourceFactory, model.imageIds);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Reuses the earlier root if the garbage collector has not cleared it; onDestroyView detached
    // it from its old parent, so it can be returned again.
    rootView = cachedView != null ? cachedView.get() : null;
    if (rootView == null) {
      rootView = model.createView(inflater, container);
      cachedView = new SoftReference<View>(rootView);
    }

    viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
    circlePager = (ViewPagerIndicator) rootView.findViewById(R.id.circle_pager);
    emptyView = rootView.findViewById(android.R.id.empty);

    updatePager();

    return rootView;
  }

  public void setCircleBelow(boolean circleBelow) {
    this.circleBelow = circleBelow;
  }

  private void updatePager() {
    viewPager.setAdapter(registerEvents());
    // Requires the pager's layout params to be RelativeLayout params; because this only runs
    // during view creation, setCircleBelow must be called before then to take effect.
    if (circleBelow) {
      ((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).addRule(
          RelativeLayout.ABOVE, R.id.circle_pager);
    }
    circlePager.setViewPager(viewPager);
    // The indicator shows for two or more images, or always when circleBelow is set; the empty
    // view shows when resources is null or empty.
    circlePager.setVisibility((resources != null && resources.size() > 1) || circleBelow ? View.VISIBLE : View.GONE);
    emptyView.setVisibility(resources != null && !resources.isEmpty() ? View.GONE : View.VISIBLE);
  }

  protected ImagePagerAdapter registerEvents() {
    return new ImagePagerAdapter(getActivity(), imageProvider, resources,
        getClickListener());
  }

  public void loadResources(ResourceFactory resourceFactory, List<String> imageIds) {
    resources = new ArrayList<Resource>(imageIds.size());
    for (String imageId : imageIds) {
      resources.add(resourceFactory.getResourceByUri(imageId));
    }
    model.imageIds = imageIds;
  }

  public void setResources(List<Resource> resources) {
    this.resources = resources;
    // Storing each URL lets onCreate rebuild the list through getResourceByUri after restoration.
    model.imageIds = new ArrayList<String>(resources.size());
    for (Resource resource : resources) {
      model.imageIds.add(resource.getUrl());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    bundle.putSerializable("MODEL", model);
    super.onSaveInstanceState(bundle);
  }

  @Override
  public void onDestroyView() {
    // Cancels any pending auto-scroll tick before the views are dropped.
    handler.removeMessages(0);
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    rootView = null;
    viewPager = null;
    circlePager = null;
    emptyView = null;
    super.onDestroyView();
  }

  public void startAutoScroll() {
    // The first advance comes after 2000 ms; handleMessage then reschedules every 3000 ms.
    handler.sendEmptyMessageDelayed(0, 2000);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // A null viewPager ends the cycle without rescheduling. The index wraps to the start: with 3
    // images, page 2 goes to 0, and any other page advances by one, without animation.
    if (viewPager != null) {
      int imagesCount = viewPager.getAdapter().getCount();
      int index = viewPager.getCurrentItem();
      if (index == imagesCount - 1) {
        index = 0;
      } else {
        index++;
      }
      viewPager.setCurrentItem(index, false);
      handler.sendEmptyMessageDelayed(0, 3000);
    }
    return false;
  }

  /**
   * Subclasses override this to make pages clickable; null leaves them without a listener.
   */
  protected View.OnClickListener getClickListener() {
    return null;
  }
}
