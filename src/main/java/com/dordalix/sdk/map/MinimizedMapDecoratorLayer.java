/*
 * Overlays the minimized map with bottom panels, a column of indicator buttons and a travel-mode
 * menu, and arranges them to match the guide mode, the media queue and the tour selection. Events
 * from two buses reach handlers here and in PanelController. Some handlers only refresh button
 * visibility. Others schedule an update that picks one of eight scenes by priority and transitions
 * to it when it differs from the current one. Each scene's enter action slides panels into place
 * with translationY values computed from measured heights, then refreshes the buttons, and exit
 * actions push the panels their scene raised back down. Opening the travel-mode menu puts a
 * placeholder fragment on the back stack, so pressing back collapses the menu.
 */
package com.dordalix.sdk.map;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.animation.RevealMode;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.event.LoadEvent;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.event.StartupEvent;
import com.dordalix.sdk.event.StickyEvents;
import com.dordalix.sdk.event.TripleKey;
import com.dordalix.sdk.fragment.ModelReceiver;
import com.dordalix.sdk.fragment.dialogs.ResumeTourDialog;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.guide.events.StartState;
import com.dordalix.sdk.location.view.GpsStatusButtonController;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.value.Blank;
import com.dordalix.sdk.map.value.EmptyMarker;
import com.dordalix.sdk.map.value.Sentinel;
import com.dordalix.sdk.map.value.Size;
import com.dordalix.sdk.map.value.Toggle;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.value.EmptyTourMarker;
import com.dordalix.sdk.tour.value.EmptyTourNode;
import com.dordalix.sdk.tour.value.EmptyTourRoute;
import com.dordalix.sdk.tour.value.EmptyTourStop;
import com.dordalix.sdk.tour.value.TourRecordHolder;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.transition.CircularRevealTransition;
import com.dordalix.sdk.transition.FabShadowTransition;
import com.dordalix.sdk.transition.TransitionBuilder;
import com.dordalix.sdk.transition.TranslationTransition;
import com.dordalix.sdk.transition.ViewEpicenterCallback;
import com.dordalix.sdk.util.DelayedTask;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Scene;
import com.transitionseverywhere.SidePropagation;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import de.greenrobot.event.EventBus;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Every constructor ends in isRegistered, which injects the fields, inflates the layout and only
 * then builds PanelController, whose field initializers look views up in that layout.
 */
public class MinimizedMapDecoratorLayer extends AbstractMapDecoratorLayer {
    /**
     * Tag under which ResumeTourClickListener places the resume dialog through
     * replaceFragmentWithTag.
     */
    public static String fragmentTag = "com.dordalix.sdk.map.MinimizedMapLayer";
    @Inject @Named("ONLINE_FOR_FREE") Boolean onlineForFree;
    @Inject @Named("INTERNALLY_SUPPORTED_NAVIGATION_MODES")
    Set<LocationEvent.TravelMode> internallySupportedNavigationModes;
    @Inject
    GuideController guide;
    @Inject
    TourSelection selectedTour;
    @Inject
    CitySelection selectedCity;
    @Inject
    ReverseGeocoder reverseGeocoder;
    @Inject
    GpsStatusButtonController gpsButtonController;
    /**
     * Gate read by shouldShowTourStartPanel(); when false, resolveTargetState never returns either
     * navigation-options scene.
     */
    @Inject @Named("SHOULD_SHOW_TOUR_START_PANEL") boolean shouldShowTourStartPanel;
    /**
     * Pixels per dp, used to turn the follow button lift and the reveal circle offsets from dp
     * into pixels.
     */
    @Inject @Named("DENSITY") Float density;
    /**
     * Bus on which the layer's own onEventMainThread handlers are registered; PanelController's
     * handlers sit on the inherited eventBus instead.
     */
    @Inject @Named("ACTIVITY_EVENT_BUS") EventBus contextScopedEventBus;
    @Inject
    ToastHelper toastHelper;
    @Inject
    MediaQueue mediaQueue;
    @Inject
    MediaQueueSync playlist;
    @Inject
    FollowMeModel followMeModel;
    /**
     * The one-shot reverse geocode task runs on this executor rather than AsyncTask's default one.
     */
    @Inject
    Executor executor;

    private PanelController panelController;
    /**
     * Non-null once a route hint has arrived; together with NAVIGATING_TO_TOUR it selects the
     * navigating scene. StartupEvent and LoadEvent set it back to null.
     */
    private TripleKey selectedNavigationHint;
    /**
     * Non-null means media is playing: resolveTargetState then picks a location scene before
     * checking anything else, and updatePanels hands this model to mapFragment.
     */
    private DisplayableMedia currentMapModel;
    /**
     * Always assigned in the same handler as currentMapModel; its state chooses between the
     * maximized and the normal location scene.
     */
    private MediaIndexEvent currentMediaEvent;
    /**
     * City from the last SelectedCityHolder event; isCityMatchingSelection compares the current
     * CitySelection against it.
     */
    private City selectedCityKey;

    /**
     * Epicenter for the staggered appearance of the three travel-mode buttons, bound to the fab
     * toggle view.
     */
    final Transition.EpicenterCallback fabMenuToggleBinding = new ViewEpicenterCallback(this, R.id.fab_menu_toggle);

    public MinimizedMapDecoratorLayer(Context context) {
        super(context);
        isRegistered();
    }

    public MinimizedMapDecoratorLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        isRegistered();
    }

    public MinimizedMapDecoratorLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isRegistered();
    }

    /**
     * Shared constructor body, and its order matters. Injection fills the fields used below. The
     * layout must be inflated before PanelController's field initializers call findViewById. The
     * controller must exist before the buses are registered, because every handler dereferences
     * panelController.
     */
    private void isRegistered() {
        Context context = getContext();
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            SdkInjectors.getInjector(context).inject(this);
        }

        // -1 is MATCH_PARENT, so the layer fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        LayoutInflater.from(context).inflate(R.layout.minimized_map_overlay, this);
        // Same tag the options-open scene adds its placeholder under; a newly built controller
        // starts in the idle scene and holds no placeholder reference.
        fragmentHelper.removeFragmentByTag("navigationOptionsOpen");

        panelController = new PanelController();

        contextScopedEventBus.register(this);
        eventBus.register(panelController);
    }

    /**
     * Detaches only the controller from the inherited bus; the layer itself stays registered on
     * the activity bus.
     */
    public void onEventMainThread(ResetEvent resetEvent) {
        eventBus.unregister(panelController);
    }

    /**
     * createDisplayable is inherited; whether it returns null decides whether a location scene or
     * a lower-priority scene is chosen on the next update.
     */
    public void onEventMainThread(MediaIndexEvent mediaIndexEvent) {
        this.currentMediaEvent = mediaIndexEvent;
        this.currentMapModel = createDisplayable(mediaIndexEvent.getMedia());
        panelController.requestUpdate();
    }

    /**
     * Refreshes button visibility and the model in place without re-resolving the scene.
     */
    public void onEventMainThread(Toggle toggle) {
        panelController.updatePanels();
    }

    /**
     * The payload of these tour events is not read; each one only schedules a fresh resolution of
     * the scene from current state.
     */
    public void onEventMainThread(EmptyTourRoute sentinel) {
        panelController.requestUpdate();
    }

    public void onEventMainThread(StartState sentinel) {
        panelController.requestUpdate();
    }

    public void onEventMainThread(EmptyTourStop sentinel) {
        panelController.requestUpdate();
    }

    public void onEventMainThread(EmptyTourNode tour) {
        panelController.requestUpdate();
    }

    public void onEventMainThread(EmptyTourMarker m) {
        panelController.requestUpdate();
    }

    /**
     * Stores the city before scheduling, so the update that runs later compares against the new
     * value.
     */
    public void onEventMainThread(SelectedCityHolder c) {
        this.selectedCityKey = c.getCity();
        panelController.requestUpdate();
    }

    /**
     * These three events refresh only the goto-start button, which depends on the guide mode and
     * on whether the tour centre is on screen.
     */
    public void onEventMainThread(Blank blank) {
        panelController.updateGotoStartButton();
    }

    public void onEventMainThread(Size map) {
        panelController.updateGotoStartButton();
    }

    public void onEventMainThread(Sentinel sentinel) {
        panelController.updateGotoStartButton();
    }

    /**
     * The join button depends on the sticky tour preview, so the buttons are refreshed without a
     * scene change.
     */
    public void onEventMainThread(TourRecordHolder r) {
        panelController.updatePanels();
    }

    /**
     * Always the full bounds of the layer, whichever panels are currently slid in.
     */
    @Override
    public Rect getVisibleMapArea() {
        return new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * Re-resolves the scene each time the layer is focused.
     */
    @Override
    protected void onFocused() {
        super.onFocused();
        panelController.requestUpdate();
    }

    /**
     * Uses the laid-out height when there is one. Before the first layout the height is 0, so it
     * measures the whole layer and reads the child's measured height instead. A view whose
     * laid-out height really is 0 triggers a full measure on every call.
     */
    int getMeasuredViewHeight(View view) {
        int viewHeight = view.getHeight();
        if (viewHeight > 0) {
            return viewHeight;
        } else {
            measureSelf();
            return view.getMeasuredHeight();
        }
    }

    /**
     * UNSPECIFIED with size 0 lets each child report the height it wants, unconstrained by the
     * screen, which is what the slide-out offsets need.
     */
    private void measureSelf() {
        int correctSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(correctSpec, correctSpec);
    }

    // Sits on the back stack while the navigation options are open, so that going back collapses them.
    public static class PlaceHolderFragment extends Fragment {
        /**
         * Stays null unless setPanelController was called, in which case onDestroy skips the
         * collapse.
         */
        private PanelController panelController;

        public void setPanelController(PanelController p) {
            this.panelController = p;
        }


        /**
         * Does nothing while the activity finishes. Otherwise, for example when back pops this
         * fragment, it collapses the open menu. It clears the controller's placeholder first, so
         * the open scene's exit action finds null and does not pop the back stack a second time.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            if (!getActivity().isFinishing()) {
                if (panelController != null) {
                    // Clears the reference only if it still points at this instance, so an older
                    // placeholder cannot wipe out a newer one.
                    if (panelController.placeholder == this) {
                        panelController.placeholder = null;
                    }
                    // Has no effect unless the open-menu scene is current, so a call after the
                    // menu already closed changes nothing.
                    panelController.collapseNavigationOptions();
                }
                panelController = null;
            }
        }
    }
    /**
     * Owns the scenes, the view references and the panel update logic. Its field initializers call
     * findViewById on the enclosing layer, so it can only be built after inflation.
     */
    public class PanelController {
        /**
         * Runs when requestUpdate schedules it. The target scene is resolved from state at run
         * time, not at scheduling time, so it does not matter which event asked. If the target
         * equals the current scene, only the buttons are refreshed, so no enter or exit action
         * reruns. Otherwise the transition runs, and the target's enter action calls updatePanels
         * itself.
         */
        private final DelayedTask updateDebouncer = new DelayedTask(new Runnable() {
            @Override
            public void run() {
                Scene desired = resolveTargetState();
                if (desired == getCurrentState()) {
                    updatePanels();
                } else {
                    runTransition(desired);
                }
            }
        }, 0L);

        /**
         * Holds the default transition and the two transitions between the menu scenes. Every
         * scene uses the layer as its root, so Scene.getCurrentScene on the layer identifies the
         * active one.
         */
        private final TransitionManager transitionSet = new TransitionManager();
        /**
         * The scenes carry no layout, only enter and exit actions that change translation,
         * visibility and fab state on views that are already inflated.
         */
        private final Scene idleState = new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene locationState = new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene locationMaximizedState = new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene navigatingState = new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene navigationOptionsState = new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene navigationOptionsOpenState =
                new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene mediaState = new Scene(MinimizedMapDecoratorLayer.this);
        private final Scene roamingState = new Scene(MinimizedMapDecoratorLayer.this);
        /**
         * One-shot, because an AsyncTask can execute only once. The options scene starts it only
         * while it is PENDING, so the hint is geocoded at most once per controller, from the tour
         * selected at that moment.
         */
        private final AsyncTask<Void, Void, String> reverseGeocodeTask =
                new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return geocodeInBackground(params);
            }

            @Override
            protected void onPostExecute(String s) {
                showHint(s);
            }

            // Any exception becomes null, which showHint ignores, so the hint view keeps its
            // previous text.
            protected String geocodeInBackground(Void... params) {
                try {
                    return reverseGeocoder.reverseGeocode(selectedTour.getSelected().getStartLocation());
                } catch (Exception e) {
                    return null;
                }
            }

            // Appends the location in bold after the template text, so "Harbor Square" becomes the
            // template followed by ": <b>Harbor Square</b>", parsed by Html.fromHtml.
            private CharSequence buildHint(CharSequence location) {
                String template = getResources().getString(R.string.tour_will_start_automatically);
                if (TextUtils.isEmpty(location)) {
                    return template;
                } else {
                    return Html.fromHtml(new StringBuilder(template)
                            .append(": <b>")
                            .append(location)
                            .append("</b>")
                            .toString());
                }
            }

            // Sets the hint text, then posts the fab re-placement to a later message on the UI
            // thread, so the heights it reads can reflect the new text.
            protected void showHint(String location) {
                if (!TextUtils.isEmpty(location)) {
                    TextView hintText = (TextView) findViewById(R.id.navigation_hint_2);
                    hintText.setText(buildHint(location));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            int buttonsHeight = getMeasuredViewHeight(navigationButtonsContainer);
                            int fabHeight = getMeasuredViewHeight(findViewById(R.id.navigation_header_shadow));
                            int logoPadding = navigationButtonsContainer.getPaddingTop();
                            // Same formula as the options scene. With buttonsHeight 200,
                            // paddingTop 56 and header shadow height 8, (56-200)/2 = -72, plus 8
                            // gives -64, which lifts the fab by 64 px.
                            int fabMenuDistFromButtons = (logoPadding - buttonsHeight) / 2;
                            int fabMenuDistFromTop = fabHeight + fabMenuDistFromButtons;
                            setViewTranslationY(fabMenuToggle, fabMenuDistFromTop);
                        }
                    });
                }
            }
        };

        /**
         * Assigned by field initializers, which run before the constructor body, so these lookups
         * need the layout already inflated.
         */
        private final ViewGroup indicatorButtonsContainer =
                (ViewGroup) findViewById(R.id.indicator_buttons_container);
        private final ImageView followButton = (ImageView) findViewById(R.id.follow_button);
        private final View noGpsButton;
        private final View gotoStartButton;
        private final View replayButton;
        private final View joinTourButton;
        private final View resumeTourButton;
        private final FloatingActionButton fabMenuToggle;
        private final View pedestrianNavigationButton;
        private final View carNavigationButton;
        private final View publicTransportNavigationButton;

        private final View infoView;
        private final View maximizedInfoView;
        private final View shadowPoiTape;
        private final View shadowBottomPane;
        private final View mapMedia;
        private final View navigationButtonsContainer;
        private final View navigationStateContainer;
        private final View navigationOptionsContainer;
        private final View poiTape;
        private final ImageView navigationImage;
        private final TextView navigationText1;
        private final TextView navigationText2;
        /**
         * The info view that currently receives currentMapModel: infoView normally, and
         * maximizedInfoView while the maximized location scene is active. Both are cast to
         * ModelReceiver.
         */
        private ModelReceiver mapFragment;
        /**
         * Non-null only while the open-menu scene has its fragment on the back stack. Either the
         * open scene's exit action or the fragment's onDestroy clears it, whichever runs first.
         */
        private PlaceHolderFragment placeholder;

        /**
         * Runs after the field initializers, so followButton and indicatorButtonsContainer are
         * already assigned when the listener is attached.
         */
        public PanelController() {
            followButton.setOnClickListener(new FollowClickListener());

            noGpsButton = findViewById(R.id.no_gps_button);
            gpsButtonController.bindButton(noGpsButton);

            gotoStartButton = findViewById(R.id.goto_start_button);
            gotoStartButton.setOnClickListener(new GotoStartClickListener());

            replayButton = findViewById(R.id.replay_button);
            replayButton.setOnClickListener(new ReplayClickListener());

            joinTourButton = findViewById(R.id.join_tour_button);
            joinTourButton.setOnClickListener(new JoinTourClickListener());

            resumeTourButton = findViewById(R.id.resume_tour_button);
            resumeTourButton.setOnClickListener(new ResumeTourClickListener());

            fabMenuToggle = (FloatingActionButton) findViewById(R.id.fab_menu_toggle);

            pedestrianNavigationButton = findViewById(R.id.pedestrian_navigation_button);
            pedestrianNavigationButton.setOnClickListener(new NavigationModeClickListener(LocationEvent.TravelMode.Pedestrian));

            carNavigationButton = findViewById(R.id.car_navigation_button);
            carNavigationButton.setOnClickListener(new NavigationModeClickListener(LocationEvent.TravelMode.Car));

            publicTransportNavigationButton = findViewById(R.id.public_transport_navigation_button);
            publicTransportNavigationButton.setOnClickListener(new NavigationModeClickListener(LocationEvent.TravelMode.PublicTransport));

            infoView = findViewById(R.id.infoView);
            maximizedInfoView = findViewById(R.id.maximizedInfoView);

            shadowBottomPane = findViewById(R.id.shadow_bottom_pane);
            shadowPoiTape = findViewById(R.id.shadow_poi_tape);
            mapMedia = findViewById(R.id.map_media);
            navigationButtonsContainer = findViewById(R.id.navigation_buttons_container);

            navigationStateContainer = findViewById(R.id.navigation_state_container);

            navigationOptionsContainer = findViewById(R.id.navigation_options_container);

            poiTape = findViewById(R.id.poi_tape);

            // Stopping only calls guide.refresh(); no scene update is requested here directly.
            View stopNavigationButton = findViewById(R.id.stop_navigation_button);
            stopNavigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.refresh();
                }
            });

            navigationImage = (ImageView) findViewById(R.id.navigation_image);
            navigationText1 = (TextView) findViewById(R.id.navigation_text1);
            navigationText2 = (TextView) findViewById(R.id.navigation_text2);
            // The enter actions and transitions must be registered before idleState.enter() below,
            // otherwise the idle enter action would not run on that first entry.
            setupPanelTransitions();
            setupLayoutTransitions();
            // Gives TransitionManager a current scene from the start, so getCurrentState never compares
            // against nothing.
            idleState.enter();
        }

        /**
         * Every enter action sets the translation of indicatorButtonsContainer and ends with
         * updatePanels. That is why exit actions never reset that container, and why a scene
         * change always refreshes the buttons. A positive translation pushes a panel down by its
         * height plus its shadow's height; 0 puts it back at its layout position.
         */
        private void setupPanelTransitions() {
            idleState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    // The idle scene sends the model back to the small info view.
                    PanelController.this.mapFragment = (ModelReceiver) PanelController.this.infoView;
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    int buttonsHeight = getMeasuredViewHeight(navigationButtonsContainer);
                    setViewTranslationY(indicatorButtonsContainer, 0);
                    // With shadow height 8 and info height 60, the shadow moves down 8 and
                    // infoView moves down 68, so each is displaced by its full height plus the
                    // shadow.
                    setViewTranslationY(shadowBottomPane, shadowHeight);
                    setViewTranslationY(infoView, getMeasuredViewHeight(infoView) + shadowHeight);
                    setViewTranslationY(mapMedia, getMeasuredViewHeight(mapMedia) + shadowHeight);
                    setViewTranslationY(navigationButtonsContainer, buttonsHeight);
                    setViewTranslationY(navigationStateContainer,
                            getMeasuredViewHeight(navigationStateContainer));
                    int poiTapeShadowHeight = getMeasuredViewHeight(shadowPoiTape);
                    setViewTranslationY(shadowPoiTape, poiTapeShadowHeight);
                    setViewTranslationY(poiTape,
                            getMeasuredViewHeight(poiTape) + poiTapeShadowHeight);
                    setViewTranslationY(followButton, 0);
                    maximizedInfoView.setVisibility(View.INVISIBLE);
                    updatePanels();
                }
            });
            mediaState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    // The indicators ride on top of the media panel and its shadow. With media
                    // height 100 and shadow 8, the indicators get -108, the shadow -100, infoView
                    // 60-100 = -40 and the media 0.
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    int mediaHeight = getMeasuredViewHeight(mapMedia);
                    setViewTranslationY(indicatorButtonsContainer, -mediaHeight - shadowHeight);
                    setViewTranslationY(shadowBottomPane, -mediaHeight);
                    setViewTranslationY(infoView, getMeasuredViewHeight(infoView) - mediaHeight);
                    setViewTranslationY(mapMedia, 0);
                    updatePanels();
                }
            });
            // Resets only the three views this scene moved; the indicators are placed by the next
            // scene's enter action.
            mediaState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    setViewTranslationY(shadowBottomPane, shadowHeight);
                    setViewTranslationY(infoView, getMeasuredViewHeight(infoView) + shadowHeight);
                    setViewTranslationY(mapMedia, getMeasuredViewHeight(mapMedia) + shadowHeight);
                }
            });
            locationState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    int mediaHeight = getMeasuredViewHeight(mapMedia);
                    int infoViewHeight = getMeasuredViewHeight(infoView);
                    // The info view is stacked above the media. With info 60, media 100 and shadow
                    // 8, distance is 160, so the indicators get -168, the shadow -160 and infoView
                    // -100.
                    int distance = infoViewHeight + mediaHeight;
                    setViewTranslationY(indicatorButtonsContainer, -distance - shadowHeight);
                    setViewTranslationY(shadowBottomPane, -distance);
                    setViewTranslationY(infoView, -mediaHeight);
                    setViewTranslationY(mapMedia, 0);
                    updatePanels();
                }
            });
            locationState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    setViewTranslationY(shadowBottomPane, shadowHeight);
                    setViewTranslationY(infoView, getMeasuredViewHeight(infoView) + shadowHeight);
                    setViewTranslationY(mapMedia, getMeasuredViewHeight(mapMedia) + shadowHeight);
                }
            });
            roamingState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    // Same pattern for the POI tape: with tape height 80 and shadow 6, the
                    // indicators get -86, the tape shadow -80 and the tape 0.
                    int shadowHeight = getMeasuredViewHeight(shadowPoiTape);
                    int tapeHeight = getMeasuredViewHeight(poiTape);
                    setViewTranslationY(indicatorButtonsContainer, -tapeHeight - shadowHeight);
                    setViewTranslationY(shadowPoiTape, -tapeHeight);
                    setViewTranslationY(poiTape, 0);
                    updatePanels();
                }
            });
            roamingState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    int shadowHeight = getMeasuredViewHeight(shadowPoiTape);
                    setViewTranslationY(shadowPoiTape, shadowHeight);
                    setViewTranslationY(poiTape, getMeasuredViewHeight(poiTape) + shadowHeight);
                }
            });
            // Routes the model to maximizedInfoView and makes it visible, with the media panel
            // raised beneath it.
            locationMaximizedState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    PanelController.this.mapFragment = (ModelReceiver) PanelController.this.maximizedInfoView;
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    int mapMediaHeight = getMeasuredViewHeight(mapMedia);
                    setViewTranslationY(indicatorButtonsContainer,
                            -mapMediaHeight - shadowHeight);
                    setViewTranslationY(shadowBottomPane, -mapMediaHeight);
                    setViewTranslationY(mapMedia, 0);
                    maximizedInfoView.setVisibility(View.VISIBLE);
                    updatePanels();
                }
            });
            // Switches the model back to infoView before the next scene's enter action runs.
            locationMaximizedState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    PanelController.this.mapFragment = (ModelReceiver) PanelController.this.infoView;
                    int shadowHeight = getMeasuredViewHeight(shadowBottomPane);
                    setViewTranslationY(shadowBottomPane, shadowHeight);
                    setViewTranslationY(mapMedia,
                            getMeasuredViewHeight(mapMedia) + shadowHeight);
                    maximizedInfoView.setVisibility(View.INVISIBLE);
                }
            });
            navigationOptionsState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    // Only the first entry starts the geocode; later entries keep whatever hint
                    // text it produced.
                    if (reverseGeocodeTask.getStatus() == AsyncTask.Status.PENDING) {
                        reverseGeocodeTask.executeOnExecutor(executor);
                    }
                    int buttonsHeight = getMeasuredViewHeight(navigationButtonsContainer);
                    // With buttons height 200 and top padding 56, this gives -144: the indicators
                    // rise by the container height minus its top padding.
                    setViewTranslationY(indicatorButtonsContainer, -buttonsHeight + navigationButtonsContainer.getPaddingTop());
                    int fabHeight = getMeasuredViewHeight(findViewById(R.id.navigation_header_shadow));
                    int logoPadding = navigationButtonsContainer.getPaddingTop();
                    // Integer division truncates toward zero, so padding 57 with buttons 200 gives
                    // -143/2 = -71.
                    int fabMenuDistFromButtons = (logoPadding - buttonsHeight) / 2;
                    int fabMenuDistFromTop = fabHeight + fabMenuDistFromButtons;
                    setViewTranslationY(fabMenuToggle, fabMenuDistFromTop);
                    setViewTranslationY(navigationButtonsContainer, 0);
                    // The open-menu scene switches this to VISIBLE; the reveal transition targets
                    // this container.
                    navigationOptionsContainer.setVisibility(View.INVISIBLE);
                    // In this scene the fab opens the menu; the open scene rebinds it to close the
                    // menu again.
                    bindFabClick(navigationOptionsOpenState);
                    fabMenuToggle.setShadowColor(0x66000000);
                    fabMenuToggle.setImageResource(R.drawable.ic_directions_white_24dp);

                    // Lifts the follow button by 26 dp; at density 2.0 that is -52 px.
                    setViewTranslationY(followButton, -(int) (26 * density));
                    updatePanels();
                }
            });
            // Slides the travel-mode buttons back down and returns the follow button to its layout
            // position.
            navigationOptionsState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    setViewTranslationY(navigationButtonsContainer,
                            getMeasuredViewHeight(navigationButtonsContainer));
                    setViewTranslationY(followButton, 0);
                }
            });
            navigationOptionsOpenState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    // The placeholder goes on the back stack, so back destroys it and its
                    // onDestroy collapses the menu. commitAllowingStateLoss lets the commit
                    // through even after the activity's state has been saved.
                    Fragment fragment = new PlaceHolderFragment();
                    ((PlaceHolderFragment) fragment).setPanelController(panelController);
                    placeholder = (PlaceHolderFragment) fragment;
                    fragmentHelper.beginTransaction().getTransaction()
                            .add(fragment, "navigationOptionsOpen")
                            .addToBackStack(null).commitAllowingStateLoss();
                    int buttonsHeight = getMeasuredViewHeight(navigationButtonsContainer);
                    int logoPadding = navigationButtonsContainer.getPaddingTop();
                    setViewTranslationY(indicatorButtonsContainer, -buttonsHeight + logoPadding);
                    setViewTranslationY(navigationButtonsContainer, 0);
                    bindFabClick(navigationOptionsState);
                    // The fab returns to its layout position and shows the close icon; shadow
                    // color 0 is fully transparent, so no shadow is drawn.
                    setViewTranslationY(fabMenuToggle, 0);
                    fabMenuToggle.setShadowColor(0);
                    fabMenuToggle.setImageResource(R.drawable.close);
                    navigationOptionsContainer.setVisibility(View.VISIBLE);
                    updatePanels();
                }
            });
            navigationOptionsOpenState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    // Pops the placeholder when the options are closed by other means than back.
                    // When back itself triggered the close, onDestroy has already run from the
                    // same pop, so no second pop is made.
                    if (placeholder != null) {
                        placeholder = null;
                        fragmentHelper.popBackStack();
                    }
                    // Slides the travel-mode buttons out as the menu closes.
                    int buttonsHeight = getMeasuredViewHeight(navigationButtonsContainer);
                    setViewTranslationY(navigationButtonsContainer, buttonsHeight);
                }
            });
            // Hides the travel-mode buttons and lifts the indicators by the navigation state
            // panel's height while that panel slides into place.
            navigatingState.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    int buttonsHeight = getMeasuredViewHeight(navigationButtonsContainer);
                    setViewTranslationY(navigationButtonsContainer, buttonsHeight);
                    setViewTranslationY(indicatorButtonsContainer,
                            -getMeasuredViewHeight(navigationStateContainer));
                    setViewTranslationY(navigationStateContainer, 0);
                    updatePanels();
                }
            });
            navigatingState.setExitAction(new Runnable() {
                @Override
                public void run() {
                    setViewTranslationY(navigationStateContainer,
                            getMeasuredViewHeight(navigationStateContainer));
                }
            });
        }

        /**
         * Scene pairs without a transition of their own use the default here: translation and
         * bounds animate together over 300 ms. The two menu scenes get a two-phase animation in
         * each direction instead.
         */
        private void setupLayoutTransitions() {
            LayoutTransition transition = new LayoutTransition();
            // Animates buttons that updatePanels shows or hides inside the indicator column;
            // parents are not animated along with it.
            transition.setAnimateParentHierarchy(false);
            indicatorButtonsContainer.setLayoutTransition(transition);

            Interpolator animator = AnimationUtils.loadInterpolator(
                    getContext(),
                    android.R.interpolator.accelerate_decelerate);
            // Animates the translationY changes made by every enter and exit action.
            Transition fadeIn = new TranslationTransition()
                    .setDuration(300L)
                    .setInterpolator(animator);

            transitionSet.setDefaultTransition(TransitionBuilder.together(
                    fadeIn,
                    new ChangeBounds().setDuration(300L).setInterpolator(animator)));

            SidePropagation fader = new SidePropagation();
            // The side number is passed to SidePropagation as it stands.
            fader.setSide(5);
            // Fab phase: the fab's translation and its shadow change together over 200 ms.
            TransitionSet further = TransitionBuilder.together(
                    new TranslationTransition(),
                    new FabShadowTransition())
                    .setDuration(200L);
            // Circular reveal of the options container, 250 ms.
            Transition open = createRevealAnimation().setDuration(250L);
            // The three travel-mode buttons appear staggered from the fab toggle, starting 180 ms
            // into the reveal and taking 120 ms.
            Transition menuItemAppear = TransitionBuilder.together(
                    open,
                    TransitionBuilder.build(fader, fabMenuToggleBinding,
                            new int[]{R.id.public_transport_navigation_button, R.id.car_navigation_button, R.id.pedestrian_navigation_button})
                            .setStartDelay(180L)
                            .setDuration(120L)
            );
            // Opening runs the fab phase first, then the reveal together with the staggered
            // buttons.
            transitionSet.setTransition(navigationOptionsState,
                    navigationOptionsOpenState,
                    TransitionBuilder.sequence(new Transition[]{further, menuItemAppear})
                            .setInterpolator(animator));
            // Closing mirrors opening: the reveal and the buttons come first, in reversed button
            // order and with no start delay, then the fab phase.
            transitionSet.setTransition(navigationOptionsOpenState,
                    navigationOptionsState,
                    TransitionBuilder.sequence(new Transition[]{
                            TransitionBuilder.together(
                                    open,
                                    TransitionBuilder.build(fader, fabMenuToggleBinding,
                                            new int[]{R.id.pedestrian_navigation_button, R.id.car_navigation_button, R.id.public_transport_navigation_button}).setDuration(120L)
                            ),
                            further
                            })
                            .setInterpolator(animator));
        }

        /**
         * The circle grows from the container's right centre, shifted 44 dp left and 56 dp down;
         * at density 2.0 that is -88 and 112 px.
         */
        private CircularRevealTransition createRevealAnimation() {
            CircularRevealTransition animation = new CircularRevealTransition();
            animation.setMode(RevealMode.RevealFromCenterRight);
            animation.setOffsetX(-(int)(density.floatValue() * 44.0F));
            animation.setOffsetY((int)(density.floatValue() * 56.0F));
            animation.addTarget(R.id.navigation_options_container);
            return animation;
        }

        /**
         * The scene last recorded on the layer root, as set by enter() and transitionTo.
         */
        private Scene getCurrentState() {
            return Scene.getCurrentScene(MinimizedMapDecoratorLayer.this);
        }

        /**
         * Each fab click runs a transition to the scene bound here; the two menu scenes bind the
         * fab to each other.
         */
        private void bindFabClick(final Scene state) {
            fabMenuToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runTransition(state);
                }
            });
        }

        /**
         * Returns false while no SelectedCityHolder has arrived, since equals(null) is false by
         * contract.
         */
        private boolean isCityMatchingSelection() {
            return selectedCity.getSelectedCity().equals(selectedCityKey);
        }

        /**
         * True only in BROWSE_TOUR or NAVIGATING_TO_TOUR, and only when the tour centre is off
         * screen or no tour is selected.
         */
        private boolean shouldShowGotoStart() {
            GuideState mode = getGuideState();
            return (GuideState.BROWSE_TOUR == mode ||
                    GuideState.NAVIGATING_TO_TOUR == mode) && isTourOutsideView();
        }

        /**
         * No selected tour counts as outside the view; the goto-start click then does nothing.
         */
        private boolean isTourOutsideView() {
            TourRecord t = selectedTour.getSelected();
            return t == null || !genericMapView.isPointVisible(t.getIndex().getCenter());
        }


        protected GuideState getGuideState() {
            return guide.getMode();
        }

        /**
         * Entry point for every event that may change the scene; the debouncer does the
         * resolution.
         */
        void requestUpdate() {
            updateDebouncer.schedule();
        }


        /**
         * Refreshes the model and button visibility without touching any translation. It is called
         * by every enter action, and by the debouncer when the scene stays the same.
         */
        void updatePanels() {
            if (currentMapModel != null) {
                mapFragment.setModel(currentMapModel);
            }

            GuideState state = getGuideState();
            // Replay shows only when nothing is queued but the playlist still holds items.
            boolean isReplayVisible = mediaQueue.isEmpty() && !playlist.isEmpty();
            setViewVisible(replayButton, isReplayVisible);
            boolean isFollowing = followMeModel.isFollowing();
            followButton.setImageResource(isFollowing ?
                    R.drawable.ic_gps_fixed_white_24dp :
                    R.drawable.ic_location_searching_white_24dp);

            // Hidden outside the selected city, and while navigating to the tour with follow-me
            // on. NAVIGATING_TO_TOUR with following gives false; BROWSE_TOUR with following gives
            // true.
            boolean isFollowVisible = isCityMatchingSelection() &&
                    (state != GuideState.NAVIGATING_TO_TOUR || !isFollowing);
            setViewVisible(followButton, isFollowVisible);

            boolean isSoftBreak = state == GuideState.IN_SOFT_BREAK;
            setViewVisible(resumeTourButton, isSoftBreak);

            boolean hasTourPreview = hasTourPreview();
            setViewVisible(joinTourButton, hasTourPreview);

            updateGotoStartButton();
        }

        private boolean hasTourPreview() {
            // Reads the sticky TourRecordHolder, so the result reflects the last preview posted,
            // even one posted before this controller registered.
            TourRecordHolder event = StickyEvents.findStickyEvent(eventBus, TourRecordHolder.class);
            return (event != null && event.getTour() != null);
        }

        private void setViewTranslationY(View view, float translationY) {
            view.setTranslationY(translationY);
        }

        private void setViewVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        void updateGotoStartButton() {
            setViewVisible(gotoStartButton, shouldShowGotoStart());
        }

        private void runTransition(Scene target) {
            transitionSet.transitionTo(target);
        }

        /**
         * Priority, first match wins: playing media (location scenes), then queued media,
         * navigating with a hint, the tour start panel, roaming with the POI tape visible, and
         * otherwise idle. For example, with a hint set but media queued, mediaState wins.
         */
        private Scene resolveTargetState() {
            boolean isMediaPlaying = currentMapModel != null;
            if (isMediaPlaying) {
                // currentMediaEvent is assigned together with currentMapModel, so it is set
                // whenever this branch runs.
                return currentMediaEvent.getState() == MediaQueue.AdvanceMode.LOCATION ?
                        locationMaximizedState : locationState;
            }
            boolean hasMedia = !mediaQueue.isEmpty();
            if (hasMedia) {
                return mediaState;
            }
            GuideState guideState = getGuideState();
            if (guideState == GuideState.NAVIGATING_TO_TOUR && selectedNavigationHint != null) {
                return navigatingState;
            }
            if (shouldShowTourStartPanel()) {
                // Keeps the menu open if it already was open, or opens it directly when coming
                // from the navigating scene; otherwise the closed options scene is shown.
                Scene current = getCurrentState();
                return (current == navigatingState || current == navigationOptionsOpenState)
                        ? navigationOptionsOpenState
                        : navigationOptionsState;
            } else if (guideState == GuideState.ROAMING && poiTape
                    .getVisibility() == View.VISIBLE) {
                // Chosen only while the POI tape's own visibility is VISIBLE.
                return roamingState;
            }
            return idleState;
        }

        /**
         * Requires the injected flag, BROWSE_TOUR and a matching city. Then the selected tour must
         * be usable: free-online mode, owned, or priced at 0 cents.
         */
        private boolean shouldShowTourStartPanel() {
            if (shouldShowTourStartPanel && getGuideState() == GuideState.BROWSE_TOUR
                    && isCityMatchingSelection()) {
                TourRecord tour = selectedTour.getSelected();
                return onlineForFree || tour.isOwned()
                        || tour.getPriceInCents() == 0;
            } else {
                return false;
            }

        }

        /**
         * Reads the hint's first value as an image file path and its second and third values as
         * the two text lines. A scene update is requested only when the hint goes from none to
         * some, because only that changes resolveTargetState; later hints just refresh the views.
         * An equal repeat is ignored.
         */
        public void onEventMainThread(TripleKey hint) {
            boolean shouldUpdate = selectedNavigationHint == null;
            if (!hint.equals(selectedNavigationHint)) {
                selectedNavigationHint = hint;
                // decodeFile returns null for a path it cannot decode, which clears the image.
                navigationImage.setImageBitmap(BitmapFactory.decodeFile(hint.getFirst()));
                setTextOrHide(navigationText1, hint.getSecond());
                setTextOrHide(navigationText2, hint.getThird());
                if (shouldUpdate) {
                    requestUpdate();
                }
            }
        }

        /**
         * Null or empty text hides the line with GONE, so it takes no space.
         */
        private void setTextOrHide(TextView v, String text) {
            v.setText(text);
            v.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }

        /**
         * Clearing the hint removes the navigating scene from the next resolution.
         */
        public void onEventMainThread(StartupEvent r) {
            selectedNavigationHint = null;
            requestUpdate();
        }

        /**
         * Route calculation failed: clears the hint, shows a short toast and calls
         * guide.refresh(); no update is requested here directly.
         */
        public void onEventMainThread(LoadEvent r) {
            selectedNavigationHint = null;
            toastHelper.showToast(R.string.route_calculation_failed, Toast.LENGTH_SHORT);
            guide.refresh();
        }

        private class NavigationModeClickListener implements View.OnClickListener {
            private final LocationEvent.TravelMode travelMode;

            public NavigationModeClickListener(LocationEvent.TravelMode travelMode) {
                this.travelMode = travelMode;
            }

            /**
             * The LocationEvent is posted for every mode. Only modes in
             * internallySupportedNavigationModes also collapse the panel to idle and start the
             * guide here.
             */
            @Override
            public void onClick(View v) {
                eventBus.post(new LocationEvent(selectedTour.getSelected(), this.travelMode));
                if (internallySupportedNavigationModes.contains(travelMode)) {
                    runTransition(idleState);
                    guide.start();
                }
            }
        }

        /**
         * Called from the placeholder's onDestroy; returns true only when the open menu was
         * actually closed.
         */
        public boolean collapseNavigationOptions() {
            boolean result = getCurrentState() == navigationOptionsOpenState;
            if (result) {
                runTransition(navigationOptionsState);
            }
            return result;
        }
    }

    /**
     * Posts the shared EmptyMarker instance; the button is visible only while a sticky tour
     * preview with a tour exists.
     */
    private class JoinTourClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            eventBus.post(EmptyMarker.INSTANCE);
        }
    }

    /**
     * Shows the resume dialog, replacing whatever fragment is registered under fragmentTag.
     */
    private class ResumeTourClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ResumeTourDialog fragment = new ResumeTourDialog();
            fragmentHelper.replaceFragmentWithTag(fragmentTag, fragment);
        }
    }

    /**
     * Calls applyToQueue on the playlist; the button shows only when the queue is empty and the
     * playlist is not.
     */
    private class ReplayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            playlist.applyToQueue();
        }
    }

    /**
     * Centres the map on the tour start and switches follow-me off; does nothing when no tour is
     * selected.
     */
    private class GotoStartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TourRecord tour = selectedTour.getSelected();
            if (tour != null) {
                genericMapView.animateCenterTo(tour.getStartLocation());
                followMeModel.setFollowMe(false);
            }
        }
    }

    /**
     * Flips follow-me; updatePanels picks the button icon from followMeModel.isFollowing().
     */
    private class FollowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            followMeModel.toggleFollowMe();
        }
    }
}
