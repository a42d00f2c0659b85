/*
 * Lets the user rate one ratable item and then see that rating, switching sceneRoot between two
 * scenes. The form scene holds the star bar, comment, name, submit and cancel. The rated scene
 * shows the saved RatingItem in a RatingItemView with an edit button. RatingController is injected
 * outside edit mode and supplies the existing rating, the stored nickname and addRating. Each
 * scene's enter action wires its listeners and its exit action clears them, so only the visible
 * scene's buttons react. setRatableItemId chooses the first scene; until it is called, ratableId
 * is 0.
 */
package com.dordalix.sdk.rating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Scene;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.pojo.RatingItem;

import javax.inject.Inject;

public class MyRatingView extends LinearLayout
        implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    @Inject
    RatingController ratingController;
    /**
     * Hint text per star count; the index is stars minus one, so 1 to 5 stars map to entries 0 to
     * 4.
     */
    private static final int[] starLabels = {
            R.string.one_star_rating,
            R.string.two_star_rating,
            R.string.three_star_rating,
            R.string.four_star_rating,
            R.string.five_star_rating
    };
    private Scene formScene, ratedScene;
    private ViewGroup sceneRoot;
    /**
     * The TransitionSet passed to TransitionManager.go on every scene change: two Fade transitions
     * around a ChangeBounds, lasting 300 ms.
     */
    private TransitionSet transitionManager;
    private long ratableId;
    /**
     * The user's saved rating for ratableId, or null. It decides which scene setRatableItemId
     * opens and whether the form is prefilled.
     */
    private RatingItem ratingItem;

    public MyRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public MyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MyRatingView(Context context) {
        super(context, null);
        initialize(context);
    }

    private void initialize(Context context) {
        // Injection is skipped in the layout editor, so ratingController stays null there.
        if (!isInEditMode()) {
            SdkInjectors.getInjector(context).inject(this);
        }
        transitionManager = new TransitionSet();
        transitionManager.setOrdering(0);
        transitionManager.addTransition(
                new Fade(2)
        ).addTransition(
                new ChangeBounds()
        ).addTransition(
                new Fade(1)
        );
        transitionManager.setDuration(300L);

        initScenes(context);
    }

    private void initScenes(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root returns this view, so the scenes swap content inside
        // MyRatingView itself.
        sceneRoot = (ViewGroup) inflater.inflate(R.layout.my_rating_view, this);
        formScene = Scene.getSceneForLayout(sceneRoot, R.layout.my_rating_form_scene, context);
        formScene.setEnterAction(new SetupFormTask());
        formScene.setExitAction(new ResetFormTask());
        ratedScene = Scene.getSceneForLayout(sceneRoot, R.layout.my_rating_rated_scene, context);
        ratedScene.setEnterAction(new ShowRatedItemTask());
        ratedScene.setExitAction(new HideEditButtonTask());
    }

    /**
     * Acts only while no rating is held. It switches to the rated scene once the controller
     * returns one and otherwise leaves the current scene as it is.
     */
    public void loadExistingRating() {
        if (ratingItem == null) {
            RatingItem item = ratingController.getRatingItem(ratableId);
            if (item != null) {
                ratingItem = item;
                goToScene(ratedScene);
            }
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Zero stars is not allowed. Pushing the bar back to 1 fires this listener again with 1,
        // and that call sets the hint.
        if (rating == 0) {
            ratingBar.setRating(1);
        } else {
            // The cast truncates, e.g. 3.5 shows the three-star hint.
            setHintText((int) rating);
        }
    }

    public void setRatableItemId(long ratableId) {
        this.ratableId = ratableId;
        // Reloads from the controller on every call, replacing any item held for an earlier id.
        ratingItem = ratingController.getRatingItem(ratableId);
        goToScene(ratingItem == null ? formScene : ratedScene);
    }

    private void setHintText(int rating) {
        TextView ratingLabel = (TextView) findViewById(R.id.my_rating_hint);
        // rating must be 1 to 5, or the array index fails.
        ratingLabel.setText(starLabels[rating - 1]);
    }

    @Override
    public void onClick(View button) {
        int buttonId = button.getId();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every click, before the button is checked.
        imm.hideSoftInputFromWindow(button.getWindowToken(), 0);
        if (buttonId == R.id.my_rating_button) {
            RatingBar ratingBar = (RatingBar) findViewById(R.id.my_rating_rating_bar);
            EditText comment = (EditText) findViewById(R.id.my_rating_comment);
            EditText name = (EditText) findViewById(R.id.my_rating_name);
            // Stores the form values, with the star count truncated to int. The returned item
            // becomes ratingItem, which ShowRatedItemTask then shows when the rated scene is
            // entered.
            ratingItem = ratingController.addRating(
                    (int) ratingBar.getRating(),
                    comment.getText().toString(),
                    name.getText().toString(),
                    ratableId
            );
            goToScene(ratedScene);
        } else if (buttonId == R.id.my_rating_edit_button) {
            // The form's enter action prefills it from ratingItem.
            goToScene(formScene);
        } else if (buttonId == R.id.my_rating_cancel_button) {
            // Leaves without saving; SetupFormTask shows the cancel button only when ratingItem
            // exists.
            goToScene(ratedScene);
        }
    }

    protected void goToScene(Scene scene) {
        TransitionManager.go(scene, transitionManager);
    }

    /**
     * Exit action of the form scene. It detaches the listeners from the form views so they stop
     * calling this view.
     */
    private class ResetFormTask implements Runnable {
        @Override
        public void run() {
            RatingBar ratingBar = (RatingBar) findViewById(R.id.my_rating_rating_bar);
            ratingBar.setOnRatingBarChangeListener(null);
            View button = findViewById(R.id.my_rating_button);
            button.setOnClickListener(null);
            button = findViewById(R.id.my_rating_cancel_button);
            button.setOnClickListener(null);
        }
    }

    /**
     * Enter action of the form scene. Views are looked up once the scene layout is in place,
     * listeners are attached, and then the fields are filled. With no saved rating the form starts
     * at 5 stars with the stored nickname and hides cancel; otherwise it shows the saved values
     * and cancel.
     */
    private class SetupFormTask implements Runnable {

        @Override
        public void run() {
            View button;
            RatingBar ratingBar = (RatingBar) findViewById(R.id.my_rating_rating_bar);
            ratingBar.setOnRatingBarChangeListener(MyRatingView.this);
            EditText name = (EditText) findViewById(R.id.my_rating_name);
            EditText comment = (EditText) findViewById(R.id.my_rating_comment);
            button = findViewById(R.id.my_rating_button);
            TextView buttonLabel = (TextView) button;
            buttonLabel.setOnClickListener(MyRatingView.this);
            // From here button refers to the cancel button, so the visibility changes below apply
            // to cancel, not submit.
            button = findViewById(R.id.my_rating_cancel_button);
            button.setOnClickListener(MyRatingView.this);
            if (ratingItem == null) {
                ratingBar.setRating(5);
                setHintText(5);
                button.setVisibility(View.GONE);
                name.setText(ratingController.getNickname());
            } else {
                name.setText(ratingItem.getNickName());
                // The title and comment come back joined into the comment field.
                comment.setText(ratingItem.getTitleAndComment());
                float rating = ratingItem.getRating();
                ratingBar.setRating(rating);
                setHintText((int) rating);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(MyRatingView.this);
            }
        }
    }

    /**
     * Exit action of the rated scene; it clears the edit button's listener.
     */
    private class HideEditButtonTask implements Runnable {

        @Override
        public void run() {
            View button = findViewById(R.id.my_rating_edit_button);
            button.setOnClickListener(null);
        }
    }

    /**
     * Enter action of the rated scene. It shows ratingItem marked as the user's own and wires the
     * edit button. A null ratingItem fails inside RatingItemView.setRating.
     */
    private class ShowRatedItemTask implements Runnable {

        @Override
        public void run() {
            RatingItemView itemView = (RatingItemView) findViewById(R.id.my_rating_item);
            itemView.setRating(ratingItem);
            itemView.setOwnRating(true);
            View button = findViewById(R.id.my_rating_edit_button);
            button.setOnClickListener(MyRatingView.this);
        }
    }
}
