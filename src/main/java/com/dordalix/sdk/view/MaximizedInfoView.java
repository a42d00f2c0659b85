/*
 * Shows the enlarged info panel for one media item: a deal button, a title and a pager fragment of
 * the item's images placed into the layout's image container. The constructors inflate the layout
 * and, outside the layout editor, inject the fragment helper; setModel then binds or clears
 * everything. A shared click listener remembers the shown item, which setModel reads before
 * replacing it so that only a switch between two different items fades. The nested fragment
 * carries its own click listener for taps on the pager's images.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.FragmentTransactionBuilder;
import com.dordalix.sdk.fragment.ModelReceiver;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.deal.DealButton;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.model.DisplayableMedia;

import javax.inject.Inject;

public class MaximizedInfoView extends RelativeLayout implements ModelReceiver {
    @Inject
    FragmentHelper fragmentHelper;
    private DisplayableMediaImagePagerFragment imagePager;
    private MaximizedInfoClickListener clickListener;
    private TextView titleView;
    private DealButton dealButton;

    public MaximizedInfoView(Context context) {
        super(context);
        init();
    }

    public MaximizedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaximizedInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Injection runs first because setModel needs fragmentHelper; in edit mode it is skipped,
     * leaving fragmentHelper null. Inflating with attachToRoot true makes this view the layout's
     * parent, so findViewById below finds its children.
     */
    private void init() {
        Context context = getContext();
        if (!isInEditMode()) {
            SdkInjectors.getInjector(context).inject(this);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.maximized_map_info_layout, this, true);
        setFocusable(false);
        setFocusableInTouchMode(false);
        titleView = (TextView) findViewById(R.id.title_of_fragment);
        clickListener = new MaximizedInfoClickListener(context);
        setOnClickListener(clickListener);
        dealButton = (DealButton) findViewById(R.id.maximized_deal_button);
    }

    @Override
    public void setModel(DisplayableMedia model) {
        if (null != model) {
            Deal deal = model.getIgpItem();
            dealButton.setDeal(deal);
            // One line for the title when the deal has a description, two otherwise.
            titleView.setMaxLines(deal.hasDescription() ? 1 : 2);
            titleView.setText(model.getTitle());
            DisplayableMedia previousModel = clickListener.getMedia();
            // Only fade when switching from one shown item to another
            boolean animate = previousModel != null && !previousModel.equals(model);
            // A fresh pager is built for every bind and replaces whatever fragment sits in the
            // image container. E.g. showing A, then B: previous is A, not equal to B, so the
            // replace fades; rebinding A over A, or the first bind, swaps without animation.
            imagePager = new DisplayableMediaImagePagerFragment();
            imagePager.setModel(model);
            FragmentTransactionBuilder transaction = fragmentHelper.beginTransaction();
            if (animate) {
                transaction.getTransaction().setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out);
            }
            transaction.replace(R.id.maximized_image, imagePager)
                    .commit();
            imagePager.startAutoScroll();
        } else {
            dealButton.setDeal(Deal.EMPTY);
            titleView.setText("");
            fragmentHelper.removeFragment(imagePager);
            imagePager = null;
        }
        // Stored last, in both branches, so the next call compares against this model.
        clickListener.setMedia(model);
    }

    /**
     * Static with a public no-argument constructor, the form Android needs to recreate a fragment;
     * the constructor fixes the white style and the indicator below.
     */
    public static class DisplayableMediaImagePagerFragment extends ImagePagerFragment {

        private MaximizedInfoClickListener clickListener;
        private DisplayableMedia media;

        public DisplayableMediaImagePagerFragment() {
            setStyle(ImagePagerStyle.WHITE);
            setCircleBelow(true);
        }

        /**
         * May run before onCreate, while clickListener is still null; the model is then only kept
         * in media.
         */
        public void setModel(DisplayableMedia model) {
            this.media = model;
            setResources(model.getResources());
            if (clickListener != null) {
                clickListener.setMedia(model);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Built here because getActivity is only available once the fragment is attached. It
            // picks up the model set earlier through setModel.
            clickListener = new MaximizedInfoClickListener(getActivity());
            clickListener.setMedia(media);
        }

        /**
         * Null until onCreate has run.
         */
        @Override
        protected View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
