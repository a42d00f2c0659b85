/*
 * Base row view for a feed item. The constructor inflates the layout chosen by getLayoutId into
 * itself and calls findViews to look up the child views; setFeedItem then binds one item to them.
 * Binding fills the rating, owner, comment, timestamp, type marker, top marker and thumbnail, and
 * keeps the item's id and type for the getters. Subclasses supply the layout and can extend
 * findViews and setTypeMarker; findViews runs during construction.
 */
package hu.belmevo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.FeedItemType;
import hu.belmevo.model.FeedLocationItem;

import java.text.DateFormat;

@SuppressLint("ViewConstructor")
public abstract class FeedItemListCellView extends LinearLayout {

    private static final String logTag = "FeedItemListCellView";

    private final ImageProvider imageLoader;

    protected ImageView topMarker;
    protected ImageView typeMarker;
    protected ImageView feedImage;
    protected ImageView ownerPhoto;

    protected TextView ownerText;
    protected TextView titleText;
    protected TextView commentText;
    protected TextView timestampText;

    protected View ratingLayout;
    protected RatingBar ratingBar;

    protected String feedItemId;

    protected FeedItemType feedItemType;

    protected final ResourceFactory resourceProvider;

    public FeedItemListCellView(Context context, ResourceFactory resourceProvider, ImageProvider imageLoader) {
        super(context);

        this.resourceProvider = resourceProvider;
        this.imageLoader = imageLoader;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutId and findViews run here, before any subclass constructor has assigned its
        // fields, so overrides must not depend on those fields.
        inflater.inflate(getLayoutId(), this);

        findViews();
    }

    protected void findViews() {
        ratingLayout = findViewById(R.id.ratingLayout);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        topMarker = (ImageView) findViewById(R.id.imgTopMarker);
        typeMarker = (ImageView) findViewById(R.id.imgTypeMarker);
        feedImage = (ImageView) findViewById(R.id.imgFeedImage);
        ownerPhoto = (ImageView) findViewById(R.id.imgOwnerPhoto);
        ownerText = (TextView) findViewById(R.id.txtOwner);
        titleText = (TextView) findViewById(R.id.txtTitle);
        commentText = (TextView) findViewById(R.id.txtComment);
        timestampText = (TextView) findViewById(R.id.txtTimestamp);
    }

    public void setFeedItem(FeedItem feedItem) {
        feedItemId = feedItem.getUuid();
        feedItemType = feedItem.getType();

        if (feedItem.getType() == FeedItemType.rating) {
            // Rating items are expected to be FeedLocationItem, and another class with this type
            // would throw ClassCastException. The rating value comes from getLatitude, narrowed to
            // float.
            FeedLocationItem ratingItem = (FeedLocationItem) feedItem;
            titleText.setText(ratingItem.getTitle());
            ratingBar.setRating((float) ratingItem.getLatitude());
            ratingLayout.setVisibility(VISIBLE);
        } else {
            ratingLayout.setVisibility(GONE);
        }

        String ownerName = feedItem.getOwnerName();
        // Null and empty owner names both show the anonymous label.
        if (TextUtils.isEmpty(ownerName)) {
            ownerText.setText(R.string.feed_item_owner_anonymous);
        } else {
            ownerText.setText(ownerName);
        }
        commentText.setText(feedItem.getComment());
        long now = System.currentTimeMillis();
        // Shows only the time when the creation time falls on the same day as now, and otherwise
        // only the date, both in medium style.
        CharSequence timestampText = DateUtils.formatSameDayTime(feedItem.getCreationTime(), now,
                DateFormat.MEDIUM, DateFormat.MEDIUM);
        this.timestampText.setText(timestampText);

        setTypeMarker(feedItem);

        // The top marker's visibility follows isLoaded, which is also logged with the item id.
        topMarker.setVisibility(feedItem.isLoaded() ? VISIBLE : GONE);
        Log.d(logTag, feedItem.getUuid() + "-IsTop: " + feedItem.isLoaded());

        String[] images = feedItem.getImages();
        // Only the first image is used as the thumbnail; an item with no images passes null.
        loadThumbnail(images.length > 0 ? images[0] : null);


        ownerPhoto.setImageResource(R.drawable.fb_default_face);
        // The default face is set before the load, and thumbnailFor always supplies null here.
        imageLoader.loadImage(thumbnailFor(feedItem), ownerPhoto);
    }

    public void loadThumbnail(String id) {
        // Cleared first so an image from a previously bound item is not left showing while the new
        // load runs. A null id requests no thumbnail resource.
        feedImage.setImageBitmap(null);

        Resource thumb = null;
        if (id != null) {
            thumb = resourceProvider.getResource(id, Resource.ResourceType.FEED_THUMBNAIL);
        }
        imageLoader.loadImage(thumb, feedImage);
    }

    /** No owner photo resource is provided; always returns null. */
    private Resource thumbnailFor(FeedItem item) {
        return null;
    }

    protected void setTypeMarker(FeedItem feedItem) {
        // Types other than tour, roaming and rating leave the marker image unchanged.
        switch (feedItem.getType()) {
            case tour:
            case roaming:
                typeMarker.setImageResource(R.drawable.feed_item_type_route_marker);
                break;

            case rating:
                typeMarker.setImageResource(R.drawable.feed_item_type_rating_marker);
                break;

            default:
                break;
        }
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public FeedItemType getFeedItemType() {
        return feedItemType;
    }

    abstract int getLayoutId();
}
