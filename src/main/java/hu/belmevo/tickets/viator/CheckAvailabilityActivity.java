/*
 * Collects its choices in the shared ViatorContext rather than in the activity: the age band
 * counts, the date, the language code and, last, the tour grade. onCreate starts the dates
 * request, and showDates settles a date and calls loadTourGrades. Every picker count change and
 * every accepted date-picker result also calls loadTourGrades, which wipes the radio buttons
 * through showGrades before asking again. showGrades rebuilds the buttons, and selectGrade keeps
 * selectedGrade and the language button in step. The grade moves into the context only when the
 * floating button is pressed.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.util.PermissionUtil;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.LabelledOption;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.AgeBandPicker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Travellers per age band, travel date and tour grade of the product in the booking context. The
 * available dates are loaded first and kept in the context for the date picker; the tour grades are
 * priced again whenever the travellers or the date change.
 */
public class CheckAvailabilityActivity extends BaseBelmeVoActivity {

    /**
     * Request code matched in onActivityResult to tell the date picker's result from any other.
     */
    private static final int PICK_DATE = 1;

    @Inject
    ViatorApi viator;

    @Inject
    ViatorContext viatorContext;

    @Inject
    ViatorApiCallController viatorController;

    private Product product;
    /**
     * Index-aligned with the radio buttons in gradeGroup, whose ids are these indexes; showGrades
     * replaces the list rather than changing it.
     */
    private List<TourGrade> tourGrades = new ArrayList<>();
    /**
     * Null until a radio button is checked, and null again after every reload; the floating button
     * refuses to go on while it is null.
     */
    private TourGrade selectedGrade;

    private Button dateButton;
    private RadioGroup gradeGroup;
    private SpinnerLikeButton languageButton;
    private View progressBar;

    public CheckAvailabilityActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_check_availability);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.check_availability);

        product = viatorContext.getProduct();
        dateButton = (Button) findViewById(R.id.date);
        gradeGroup = (RadioGroup) findViewById(R.id.tour_grades);
        languageButton = (SpinnerLikeButton) findViewById(R.id.language);
        progressBar = findViewById(R.id.progressBar);
        // Hidden at first; selectGrade shows it only for a grade that has language options, and
        // the chosen code goes straight into the context.
        languageButton.setLabel(R.string.language_option);
        languageButton.setVisibility(View.GONE);
        languageButton.setListener(new SpinnerLikeButton.ItemSelectedListener() {
            @Override
            public void onItemSelected(View spinner, Serializable item) {
                viatorContext.setLanguageOptionCode(((LabelledOption) item).getCode());
            }
        });

        ViewGroup ageBandsView = (ViewGroup) findViewById(R.id.age_bands);
        // The pickers get the very AgeBand objects that countTravellers and getTourGrades later
        // read from the context, and any change of their count property prices the grades again.
        for (AgeBand ageBand : viatorContext.getAgeBands()) {
            AgeBandPicker picker = new AgeBandPicker(this);
            picker.setAgeBand(ageBand);
            picker.setChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent event) {
                    loadTourGrades();
                }
            }, "count");
            ageBandsView.addView(picker);
        }

        // Enabled only in showDates after at least one date has arrived, so the picker is never
        // opened on an empty list.
        dateButton.setEnabled(false);
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(CheckAvailabilityActivity.this, TravelDatePickerActivity.class), PICK_DATE);
            }
        });

        // The choice is written to the context only here, just before the traveller details screen
        // opens.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedGrade == null) {
                    Toast.makeText(CheckAvailabilityActivity.this, R.string.choose_option, Toast.LENGTH_SHORT).show();
                } else {
                    viatorContext.setTourGrade(selectedGrade);
                    startActivity(new Intent(CheckAvailabilityActivity.this, TravelerDetailsActivity.class));
                }
            }
        });

        // Shown for the dates request; showDates hides it when no date comes back, otherwise
        // showGrades does.
        progressBar.setVisibility(View.VISIBLE);
        viatorController.execute(new ViatorCallback<List<Date>>() {
            @Override
            public List<Date> call() throws Exception {
                return viator.getAvailableBookingDates(product.getCode());
            }

            @Override
            public void onLoaded(List<Date> dates) {
                showDates(dates);
            }
        });
    }

    /**
     * A date of the booking that is not available, such as today's default, gives way to the first
     * available one.
     */
    private void showDates(List<Date> dates) {
        // Stored even when empty, because loadTourGrades checks this list and asks for nothing
        // without dates.
        viatorContext.setAvailableBookingDates(dates);
        // With no date the button stays disabled and no grades are requested.
        if (dates.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // Date.equals compares exact milliseconds, so only an identical value counts as available;
        // e.g. with a list of D1 and D2 and neither in the context, D1 becomes the date.
        if (!dates.contains(viatorContext.getDate())) {
            viatorContext.setDate(dates.get(0));
        }
        dateButton.setEnabled(true);
        showDate();
        loadTourGrades();
    }

    private void showDate() {
        dateButton.setText(DateFormat.getDateInstance(DateFormat.FULL).format(viatorContext.getDate()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent is not read; showDate reads the date from the context again, and the
        // grades are then priced for it.
        if (requestCode == PICK_DATE && resultCode == RESULT_OK) {
            showDate();
            loadTourGrades();
        }
    }

    /**
     * Sum of the counts over the context's age bands; e.g. two adults and one child give 3, and 0
     * means no traveller was chosen.
     */
    private int countTravellers() {
        int count = 0;
        for (AgeBand ageBand : viatorContext.getAgeBands()) {
            count += ageBand.getCount();
        }
        return count;
    }

    /**
     * With no traveller there is nothing to price, so the grades are only cleared.
     */
    private void loadTourGrades() {
        // Old grades go first so a price for the previous travellers or date can't be picked while
        // the new request runs; this also hides the progress bar until it is shown again below.
        showGrades(new ArrayList<TourGrade>());
        if (countTravellers() == 0 || viatorContext.getAvailableBookingDates().isEmpty()) {
            return;
        }
        // The date is fixed when the request is made, while the age bands are read only when
        // call() runs.
        final Date date = viatorContext.getDate();
        progressBar.setVisibility(View.VISIBLE);
        viatorController.execute(new ViatorCallback<List<TourGrade>>() {
            @Override
            public List<TourGrade> call() throws Exception {
                return viator.getTourGrades(product.getCode(), viatorContext.getAgeBands(), date);
            }

            @Override
            public void onLoaded(List<TourGrade> grades) {
                showGrades(grades);
            }
        });
    }

    /**
     * Each grade is a radio button whose id is its index in the list.
     */
    private void showGrades(List<TourGrade> grades) {
        progressBar.setVisibility(View.GONE);
        // The listener is dropped before clearCheck and removeAllViews so that clearing doesn't
        // fire it with an index into the old list.
        gradeGroup.setOnCheckedChangeListener(null);
        gradeGroup.clearCheck();
        gradeGroup.removeAllViews();
        tourGrades = grades;
        selectGrade(null);
        for (int i = 0; i < grades.size(); i++) {
            TourGrade grade = grades.get(i);
            RadioButton button = new RadioButton(this);
            button.setId(i);
            // Falls back to the departure time when the title fails isValid; the text is the
            // title, two spaces, the currency code, a space and the formatted price.
            String title = grade.isValid(grade.getGradeTitle()) ? grade.getGradeTitle() : grade.getGradeDepartureTime();
            button.setText(title + "  " + grade.getCurrencyCode() + " " + PermissionUtil.formatPrice(grade.getRetailPriceFormatted()));
            gradeGroup.addView(button);
        }
        gradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1 means nothing is checked; any other value is an index into
                // tourGrades.
                selectGrade(checkedId < 0 ? null : tourGrades.get(checkedId));
            }
        });
    }

    /**
     * A grade with language options shows them, and the first is taken until another is chosen.
     */
    private void selectGrade(TourGrade grade) {
        selectedGrade = grade;
        // Cleared on every selection, so a code from a previous grade never stays in the context.
        viatorContext.setLanguageOptionCode(null);
        Map<String, String> languages = grade == null ? null : grade.getLanguageServices();
        if (languages == null || languages.isEmpty()) {
            languageButton.setVisibility(View.GONE);
            return;
        }
        List<LabelledOption> options = new ArrayList<>();
        // One option per map entry, with the key as code and the value as label, in the map's
        // iteration order.
        for (Map.Entry<String, String> language : languages.entrySet()) {
            options.add(new LabelledOption(language.getKey(), language.getValue()));
        }
        languageButton.setVisibility(View.VISIBLE);
        languageButton.setItems(options.toArray(new LabelledOption[options.size()]));
    }
}
