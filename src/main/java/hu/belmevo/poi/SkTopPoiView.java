/*
 * Shows a POI as an image view with a category placeholder until a bitmap arrives through the
 * ImageLoadCallback. Every constructor calls initViews, which inflates the layout through the
 * overridable inflateLayout and finds poi_image. setPOI must run before a loaded bitmap is useful,
 * because it records the URI that equals and hashCode use. equals and hashCode both use the URI
 * and the bitmap.
 */
package hu.belmevo.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordalix.sdk.download.ImageLoadCallback;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.resource.Resource;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import org.springframework.util.ObjectUtils;

public class SkTopPoiView extends LinearLayout implements ImageLoadCallback{
	
	private ImageView imageView;
	/**
	 * Set by setPOI and compared in equals.
	 */
	private Uri poiUri;
	private Bitmap bitmap;

	public SkTopPoiView(Context context) {
		super(context);
		initViews(context);
	}

	public SkTopPoiView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public SkTopPoiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Runs inside the constructors, so subclass overrides execute before subclass field
	 * initializers.
	 */
	protected void initViews(Context context){
		inflateLayout(context);
		imageView = (ImageView) findViewById(R.id.poi_image);
	}

    public void setPOI(Poi poi) {
        poiUri = poi.getUri();
        // Attractions get one placeholder and every other category another, shown until
        // onBitmapLoaded replaces it.
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), poi.getCategory() == Poi.PoiCategory.Attraction ? R.drawable.poi_highlight_default :
			R.drawable.service_highlight_default));
    }

	protected void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.top_poi_marker, this);		
	}

	public void setImageBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
	}

    @Override
    public boolean equals(Object o) {
        // Requires a non-null URI on this view; bitmaps match when both are null or equal.
        return o instanceof SkTopPoiView && poiUri != null && poiUri.equals(((SkTopPoiView) o).poiUri) &&
                ObjectUtils.nullSafeEquals(bitmap, ((SkTopPoiView) o).bitmap);
    }

    @Override
    public int hashCode() {
        int result = 5;
        // Hashes the same two fields equals compares, so equal views share a hash.
        result = 31 * result + (poiUri == null ? 0 : poiUri.hashCode());
        result = 42 * result + (bitmap != null ? bitmap.hashCode() : 0);
        return result;
    }

    @Override
    public void onBitmapLoaded(Resource res, Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(Resource resource) {

    }
}
