/*
 * Pager adapter that builds one ImageView per Resource on demand, shows a placeholder icon, and
 * asks the ImageProvider to load the real bitmap into it. The ImageView itself is returned as the
 * page key, which is why isViewFromObject compares by identity and destroyItem casts the key back
 * to a View.
 */
package com.dordalix.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.resource.Resource;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

  private final Context context;
  private final ImageProvider imageProvider;
  private final List<Resource> resources;
  private final View.OnClickListener clickListener;

  public ImagePagerAdapter(Context context, ImageProvider imageProvider, List<Resource> imageIds, View.OnClickListener clickListener) {
    this.context = context;
    this.imageProvider = imageProvider;
    this.resources = imageIds;

    this.clickListener = clickListener;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // When a loaded bitmap arrives, the view switches from CENTER_INSIDE, used for the placeholder
    // icon, to CENTER_CROP.
    ImageView image = new ImageView(context) {
      @Override
      public void setImageBitmap(Bitmap bm) {
        setScaleType(ScaleType.CENTER_CROP);
        super.setImageBitmap(bm);
      }
    };
    image.setBackgroundColor(ContextCompat.getColor(context, R.color.pg_lighter_grey));
    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    image.setImageResource(R.drawable.ic_photo_white_48dp);

    // Passes the view as the load target; position must be below getCount.
    imageProvider.loadImage(resources.get(position), image);

    container.addView(image);

    if (clickListener != null) {
      image.setOnClickListener(clickListener);
    }

    return image;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // A null list yields zero pages.
    return resources != null ? resources.size() : 0;
  }
}
