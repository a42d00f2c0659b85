/*
 * Compound view that shows one AgeBand's description, age range and count, with decrease and
 * increase buttons that step the count between 0 and 9. Every constructor inflates the same layout
 * and caches the two text views. setAgeBand then fills them and wires the buttons, and each
 * accepted click goes through changeCount, which updates the label, writes the new count back into
 * the AgeBand and notifies the optional listener.
 */
package hu.belmevo.tickets.viator.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalix.viatorsdk.model.AgeBand;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class AgeBandPicker extends LinearLayout {

    private TextView nameView;
    private TextView countView;
    private AgeBand ageBand;
    private PropertyChangeListener listener;
    private String propertyName;

    public AgeBandPicker(Context context) {
        super(context);
        initViews();
    }

    public AgeBandPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AgeBandPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public AgeBandPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.age_band_picker, this);
        nameView = (TextView) findViewById(R.id.name);
        countView = (TextView) findViewById(R.id.value);
    }

    /**
     * Needs a non-null band, and the buttons do nothing until this runs, because the click
     * handlers and changeCount both use it; calling again replaces the band and rebinds both
     * buttons.
     */
    public void setAgeBand(final AgeBand value) {
        ageBand = value;
        countView.setText(String.valueOf(value.getCount()));
        nameView.setText(value.getDescription() + " (" + value.getAgeFrom() + "-"
                + value.getAgeTo() + ")");

        findViewById(R.id.decrease).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops at zero, so a click at 0 is ignored and the count never goes negative.
                if (value.getCount() > 0) {
                    changeCount(-1);
                }

            }
        });

        findViewById(R.id.increase).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Caps the count at 9: from 8 a click gives 9, and from 9 it does nothing.
                if (value.getCount() < 9) {
                    changeCount(1);
                }
            }
        });
    }

    private void changeCount(int add) {
        int oldValue = ageBand.getCount();
        int newValue = oldValue + add;
        countView.setText(String.valueOf(newValue));
        ageBand.setCount(newValue);
        if (listener != null) {
            // The event source is the AgeBand, and the old and new values always differ by one,
            // e.g. 2 to 3.
            listener.propertyChange(new PropertyChangeEvent(ageBand, propertyName, oldValue,
                    newValue));
        }
    }

    public AgeBand getAgeBand() {
        return ageBand;
    }

    public void setChangeListener(PropertyChangeListener listener, String name) {
        this.listener = listener;
        this.propertyName = name;
    }
}
