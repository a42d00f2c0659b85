/*
 * Button styled like a spinner that shows the chosen item of a Serializable array and opens a
 * SimpleListDialogFragment to pick another. A choice made in code through setItemsWithSelection
 * goes through onItemSelected, which is also the ItemSelectionListener callback. onItemSelected
 * updates the shown text and informs the ItemSelectedListener. fragmentHelper is filled by
 * injection in init, before any click can open the dialog.
 */
package hu.belmevo.creditcard.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.FragmentHelper;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.SimpleListDialogFragment;

import java.io.Serializable;

import javax.inject.Inject;

public class SpinnerLikeButton extends LinearLayout implements SimpleListDialogFragment.ItemSelectionListener {

    /**
     * Tag under which the picker dialog fragment is placed.
     */
    private static final String TAG = SpinnerLikeButton.class.getCanonicalName();

    @Inject
    FragmentHelper fragmentHelper;

    private TextView spinnerText;
    private TextView label;
    private View triangle;

    private Serializable[] items;
    private Serializable selectedItem;
    private ItemSelectedListener listener;

    public SpinnerLikeButton(Context context) {
        super(context);
        init();
    }

    public SpinnerLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinnerLikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SpinnerLikeButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Injected first, filling the fragmentHelper that showDialog uses.
        SdkInjectors.getInjector(getContext()).inject(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.spinner_like_button, this);
        spinnerText = (TextView) findViewById(R.id.spinner_text);
        label = (TextView) findViewById(R.id.label);
        triangle = findViewById(R.id.triangle);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public void setLabel(int labelId) {
        label.setText(labelId);
    }

    public void setItems(Serializable[] items) {
        setItemsWithSelection(items, null);
    }

    public void setItemsWithSelection(Serializable[] items, Serializable selected) {
        this.items = items;
        // A null or empty array still replaces items but keeps the previous selection, text and
        // enabled state.
        if (items != null && items.length > 0) {
            // Picks the matching item or falls back to the first. With items A, B, C, a selection
            // of B shows B, while null or an absent D shows A. The listener is notified of this
            // choice too.
            onItemSelected(items[indexOf(selected)]);
            // With a single item the button is disabled and its triangle hidden, since there is
            // nothing else to pick.
            setEnabled(hasMultipleItems());
            triangle.setVisibility(hasMultipleItems() ? VISIBLE : GONE);
        }
    }

    private boolean hasMultipleItems() {
        return items.length > 1;
    }

    private int indexOf(Serializable item) {
        if (item != null) {
            for (int i = 0; i < items.length; i++) {
                // Uses equals on each element, so elements must be non-null; the first match wins.
                if (items[i].equals(item)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public <E extends Serializable> E[] getItems() {
        // Unchecked cast: the runtime array type is whatever was passed in, so a caller expecting
        // another element type gets a ClassCastException where it uses the result.
        return (E[]) items;
    }

    private void showDialog() {
        SimpleListDialogFragment fragment = SimpleListDialogFragment.newInstance(getId(), items);
        fragmentHelper.replaceFragmentWithTag(TAG, fragment);
    }

    @Override
    public void onItemSelected(Serializable selected) {
        selectedItem = selected;
        spinnerText.setText(selected.toString());
        if (listener != null) {
            listener.onItemSelected(this, selectedItem);
        }
    }

    public void setListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public Serializable getSelectedItem() {
        return selectedItem;
    }

    public interface ItemSelectedListener {
        void onItemSelected(View spinner, Serializable item);
    }
}
