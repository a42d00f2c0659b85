/*
 * Custom layout hosting navigation controls: a floating toggle that fans out pedestrian, car and
 * transit buttons, a hint line, and a state panel with a stop button. Every constructor ends in
 * init, which inflates the layout into this view and only then builds the two holders, because
 * they look up their child views by id. Clicks in either holder are forwarded to the
 * NavigationListener given to setListener, and the buttons holder keeps the expanded flag while
 * animating the buttons' top margins.
 */
package com.dordalix.sdk.view.hint;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.text.DistanceFormat;

import javax.inject.Inject;

public class NavigationView extends RelativeLayout {
    @Inject
    GuideController guide;

    @Inject
    DistanceFormat distanceFormat;
    private NavigationListener listener;

    private NavigationButtonsHolder buttonsHolder;
    private NavigationStateHolder stateHolder;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public NavigationView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Injection is skipped in the layout editor so the preview renders without the injector;
        // guide and distanceFormat stay null there.
        if (!isInEditMode()) {
            SdkInjectors.getInjector(context).inject(this);
        }

        LayoutInflater.from(context).inflate(R.layout.navigation_view, this);
        // Clipping is turned off because expanding gives the mode buttons negative top margins,
        // which draws them above their container's bounds.
        setClipChildren(false);
        setClipToPadding(false);

        buttonsHolder = new NavigationButtonsHolder(this);
        stateHolder = new NavigationStateHolder(this);
        stateHolder.hide();
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void setDestination(String destinationId) {
        // The id is shown as is, in bold after the default hint; null or empty shows the default
        // hint alone.
        buttonsHolder.setHintText(destinationId);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        buttonsHolder.onLayoutChanged(changed, l, t, r, b);
    }

    public interface NavigationListener {
        void onModeSelected(LocationEvent.TravelMode mode);
        void onStopNavigation();
    }

    /**
     * Finds a container by id once; findChild then searches only inside that container, and hide
     * sets it GONE.
     */
    private static class ViewFinder {

        private final View view;

        ViewFinder(View view, int stateContainer) {
            this.view = view.findViewById(stateContainer);
        }

        View findChild(int id) {
            return view.findViewById(id);
        }

        void hide() {
            view.setVisibility(GONE);
        }
    }

    private class NavigationButtonsHolder extends ViewFinder implements OnClickListener {
        private final TextView hintText;
        private final ImageView fabToggle;
        private final View pedestrianButton;
        private final View carButton;
        private final View transitButton;
        private final ViewGroup fabContainer;
        private final TransitionDrawable optionsDrawable;
        private final View[] modeButtons;
        private final float keyline;

        private boolean expanded;

        NavigationButtonsHolder(View view) {
            super(view, R.id.navigation_buttons_container);

            hintText = (TextView) findChild(R.id.navigation_hint_2);
            fabToggle = (ImageView) findChild(R.id.fab_menu_toggle);
            pedestrianButton = findChild(R.id.pedestrian_navigation_button);
            carButton = findChild(R.id.car_navigation_button);
            transitButton = findChild(R.id.public_transport_navigation_button);
            fabContainer = (ViewGroup) findChild(R.id.fab_button_container);
            // The array order sets the stacking on expand: pedestrian sits nearest the toggle and
            // transit furthest from it.
            modeButtons = new View[]{pedestrianButton, carButton, transitButton};

            pedestrianButton.setOnClickListener(this);
            carButton.setOnClickListener(this);
            transitButton.setOnClickListener(this);
            fabToggle.setOnClickListener(this);

            // The drawable resource must be a TransitionDrawable or this cast fails; cross-fade
            // makes the first layer fade out as the second fades in, instead of drawing over it.
            optionsDrawable = (TransitionDrawable) getResources().getDrawable(R.drawable
                    .navigation_options_button);
            optionsDrawable.setCrossFadeEnabled(true);

            fabToggle.setImageDrawable(optionsDrawable);

            keyline = getResources().getDimension(R.dimen.keyline_1_half);
        }

        @Override
        public void onClick(View v) {
            // Every click, the toggle included, is ignored until a listener is set.
            if (listener != null) {
                if (fabToggle == v) {
                    toggle();
                } else if (pedestrianButton == v) {
                    listener.onModeSelected(LocationEvent.TravelMode.Pedestrian);
                } else if (carButton == v) {
                    listener.onModeSelected(LocationEvent.TravelMode.Car);
                } else if (transitButton == v) {
                    listener.onModeSelected(LocationEvent.TravelMode.PublicTransport);
                }
            }
        }

        private void toggle() {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        }

        private void collapse() {
            AnimationSet set = new AnimationSet(false);

            for (View v : modeButtons) {
                Animation anim = new MarginAnimation(v, 0);
                set.addAnimation(anim);
            }

            // The set's 400 ms duration is applied to every child, and each child keeps its own
            // interpolator because the set was built with false.
            set.setDuration(400);

            fabContainer.startAnimation(set);
            optionsDrawable.reverseTransition(400);

            // The flag flips as soon as the animation starts, so a quick second tap builds
            // animations from the margins reached mid-animation.
            expanded = false;
        }

        private void expand() {
            AnimationSet set = new AnimationSet(false);

            // Starts one toggle height up and walks upward: with a 56 px toggle, an 8 px keyline
            // and 40 px buttons, the targets are -64, -112 and -160. Subtracting the float keyline
            // truncates to int at each step, so an 8.5 keyline turns -56 into -64.
            int margin = -fabToggle.getHeight();

            for (View v : modeButtons) {
                margin -= keyline;
                Animation anim = new MarginAnimation(v, margin);
                set.addAnimation(anim);
                margin -= v.getHeight();
            }

            set.setDuration(400);

            fabContainer.startAnimation(set);
            optionsDrawable.startTransition(400);

            expanded = true;
        }

        public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {

        }

        public void setHintText(String destinationId) {
            hintText.setText(buildHintText(destinationId));
        }

        private CharSequence buildHintText(CharSequence name) {
            String defaultMsg = getResources().getString(R.string.tour_will_start_automatically);
            // The name is wrapped in b tags and parsed as HTML so it shows in bold; Castle gives
            // the default message, a comma, then Castle in bold.
            return TextUtils.isEmpty(name) ? defaultMsg : Html.fromHtml(new StringBuilder(defaultMsg).append(", <b>")
                    .append(name).append("</b>").toString());
        }

        /**
         * Animates one view's top margin linearly over the interpolated time, from its margin at
         * construction to newMargin. It changes the view's existing layout params and assigns them
         * back to request a layout.
         */
        private class MarginAnimation extends Animation {

            private final View target;
            private final MarginLayoutParams layoutParams;
            private final int originalMargin;
            private final int marginDelta;

            public MarginAnimation(View target, int newMargin) {
                this.target = target;
                layoutParams = (MarginLayoutParams) target.getLayoutParams();
                // Captured when the animation is built, so collapsing starts from wherever expand
                // left the button.
                originalMargin = layoutParams.topMargin;
                marginDelta = newMargin - originalMargin;
                setDuration(400);
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Going from -64 to 0 gives a delta of 64, so halfway through the margin is -32.
                layoutParams.topMargin = originalMargin + (int) (marginDelta * interpolatedTime);
                target.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Holds the state panel; its click handler is attached only to the stop button, so any click
     * it receives means stop.
     */
    private class NavigationStateHolder extends ViewFinder implements OnClickListener {
        private final ImageView image;
        private final TextView text1;
        private final TextView text2;


        NavigationStateHolder(View view) {
            super(view, R.id.navigation_state_container);
            findChild(R.id.stop_navigation_button).setOnClickListener(this);
            image = (ImageView) findChild(R.id.navigation_image);
            text1 = (TextView) findChild(R.id.navigation_text1);
            text2 = (TextView) findChild(R.id.navigation_text2);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onStopNavigation();
            }
        }
    }
}
