/*
 * Shows the booking context's available dates as a single-choice list in the locale's full date
 * style, with the current travel date checked. A tap writes the chosen Date back into the injected
 * ViatorContext, posts Marker.INSTANCE on the event bus and finishes with RESULT_OK.
 */
package hu.belmevo.tickets.viator;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.keys.Marker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the available dates the booking context holds; a tap makes that date the travel date and
 * returns RESULT_OK.
 */
public class TravelDatePickerActivity extends BaseBelmeVoActivity {

    @Inject
    ViatorContext viatorContext;

    public TravelDatePickerActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_travel_date_picker);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.travel_date);

        // Labels are built in the same order as dates, so list position i always maps back to
        // dates.get(i) in the click listener.
        final List<Date> dates = viatorContext.getAvailableBookingDates();
        DateFormat format = DateFormat.getDateInstance(DateFormat.FULL);
        List<String> labels = new ArrayList<>();
        for (Date date : dates) {
            labels.add(format.format(date));
        }

        ListView listView = (ListView) findViewById(R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        // indexOf compares with Date.equals, so the current date is checked only when an equal
        // Date is in the list.
        listView.setItemChecked(dates.indexOf(viatorContext.getDate()), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viatorContext.setDate(dates.get(position));
                // Posted after setDate, so a subscriber that reads the context already sees the
                // new date.
                eventBus.post(Marker.INSTANCE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
