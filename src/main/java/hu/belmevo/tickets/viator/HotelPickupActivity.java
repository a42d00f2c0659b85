/*
 * Lets the user choose a hotel pickup point for the product held in ViatorContext, then opens
 * ViatorQuestionnaireActivity. onCreate goes straight to the questionnaire when the product has no
 * hotel pickup. Otherwise it fetches the product's hotels through viatorController and shows
 * either a searchable list or, when the list is empty or "notListed" is tapped, a free-text form
 * checked by FormController. Tapping "local" or "notBooked" opens a ContactViatorDialog whose
 * positive button calls selectHotel. selectedHotelId is shared by the click handler, the form's
 * empty callback and onKeyDown.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.common.collect.ImmutableSet;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.sdk.view.SectionListAdapter;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.model.Hotel;
import com.dordalix.viatorsdk.model.Product;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SimpleFormItem;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.FormController;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.util.CollectionUtils;

public class HotelPickupActivity extends BaseBelmeVoActivity {

    private static final String TAG = HotelPickupActivity.class.getCanonicalName();
    // Entries of the hotel list that stand for a choice rather than a real hotel
    private static final Set<String> SPECIAL_HOTEL_IDS = ImmutableSet.of("local", "notBooked", "notListed");

    @Inject
    InputMethodManager inputMethodManager;

    @Inject
    ViatorApi viator;

    @Inject
    ViatorContext viatorContext;

    @Inject
    ViatorApiCallController viatorController;

    @Inject
    FormController formController;

    /**
     * Null until a hotel row is tapped; after a tap it holds that row's id, including one of the
     * special ids.
     */
    private String selectedHotelId;
    private RecyclerView recyclerView;
    private HotelAdapter hotelAdapter;

    private AppCompatEditText searchInput;
    private View clearButton;

    private View searchContainer;
    private View simpleContainer;

    private SimpleFormItem hotelInput;
    private View confirmButton;
    private View progressBar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The product must already be set in viatorContext; a null here would fail on the
        // isHotelPickup call.
        final Product selectedProduct = viatorContext.getProduct();
        if (!selectedProduct.isHotelPickup()) {
            startQuestionnaireActivity();
            // finish() removes this screen from the back stack, so going back from the
            // questionnaire skips it.
            finish();
            return;
        }
        setScreenName(TAG);
        setContentView(R.layout.activity_hotel_pickup);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.hotel_pickup);

        searchInput = (AppCompatEditText) findViewById(R.id.search_input2);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // clearButton is assigned further down, after this watcher is registered. The
                // watcher relies on no text change reaching it before that assignment.
                clearButton.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                HotelPickupActivity.this.onQueryChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        clearButton = findViewById(R.id.clear_input2);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setText("");
            }
        });

        simpleContainer = findViewById(R.id.simple_container);
        hotelInput = (SimpleFormItem) findViewById(R.id.question_edit_text);
        hotelInput.setRequired(true);
        hotelInput.setLabelVisible(false);
        hotelInput.setHint(R.string.pick_hotel);
        // Registering the required field with formController lets the confirm button's
        // focusFirstIncomplete check it, and lets the empty callback below store its text.
        formController.addItem(hotelInput);

        formController.setEmptyCallback(new Runnable() {
            @Override
            public void run() {
                // Stores the typed pickup text. The hotel id goes along only when one was tapped.
                // After tapping "notListed" the id is "notListed"; on an empty hotel list with no
                // tap it is null.
                viatorContext.setHotelAndPickup(TextUtils.isEmpty(selectedHotelId) ? null : selectedHotelId, hotelInput.getText());
                startQuestionnaireActivity();
            }
        });

        searchContainer = findViewById(R.id.search_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formController.focusFirstIncomplete();
            }
        });

        // The progress bar is shown before the request and hidden only in onLoaded. call() does
        // the fetch for the selected product's code, and onLoaded then receives the resulting
        // list.
        progressBar.setVisibility(View.VISIBLE);
        viatorController.execute(new ViatorCallback<List<Hotel>>() {

            @Override
            public void onLoaded(List<Hotel> hotels) {
                progressBar.setVisibility(View.GONE);
                showHotels(hotels);
            }

            @Override
            public List<Hotel> call() throws Exception {
                return viator.getHotels(selectedProduct.getCode());
            }
        });
    }

    private void startQuestionnaireActivity() {
        Intent intent = new Intent(getApplicationContext(), ViatorQuestionnaireActivity.class);
        startActivity(intent);
    }

    public HotelPickupActivity() {
        super(DeliveryMode.NORMAL, false, BaseBelmeVoActivity.ToolbarMode.TOOLBAR);
    }

    private void showHotels(List<Hotel> hotels) {
        recyclerView.setAdapter(createAdapter(hotels));
        // CollectionUtils.isEmpty is true for both null and an empty list, so either one leads to
        // the free-text form instead of the list.
        if (CollectionUtils.isEmpty(hotels)) {
            showQuestionnaire();
        } else {
            // A hotel id saved by an earlier visit scrolls the list to that hotel, so the previous
            // choice is visible again.
            String hotelId = viatorContext.getHotelId();
            if (hotelId != null) {
                scrollToHotel(hotels, hotelId);
            }
            showHotelList();
        }
    }

    /**
     * Linear scan where the index counts positions in the loaded list. With no match, the scroll
     * position is left unchanged.
     */
    private void scrollToHotel(List<Hotel> hotels, String hotelId) {
        int index = 0;
        for (Hotel hotel : hotels) {
            if (hotelId.equals(hotel.getId())) {
                recyclerView.scrollToPosition(index);
                break;
            }
            index++;
        }
    }

    private RecyclerView.Adapter createAdapter(List<Hotel> hotels) {
        hotelAdapter = new HotelAdapter(hotels);
        return new SectionListAdapter(hotelAdapter);
    }

    @Override
    public void onQueryChanged(CharSequence charSequence) {
        // The search watcher can fire before the hotels have loaded, when hotelAdapter is still
        // null; such text is not applied as a filter.
        if (hotelAdapter != null) {
            hotelAdapter.filterHotels(charSequence);
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    private void onHotelClicked(Hotel hotel) {
        // The id is recorded before branching, so onKeyDown can later tell that the form was
        // reached from a tap.
        selectedHotelId = hotel.getId();
        if (hotel.getId().equals("notListed")) {
            showQuestionnaire();

        } else if (requiresContactConfirmation(hotel.getId())) {
            int message;
            // "notBooked" shows the booking message; the only other id that reaches this branch is
            // "local", which shows the living-locally message.
            if ("notBooked".equals(hotel.getId())) {
                message = R.string.need_book_hotel_confirm;
            } else {
                message = R.string.live_locally_confirm;
            }
            createContactDialog(hotel.getId(), message).show(getSupportFragmentManager(), TAG);
        } else {
            // Ordinary hotels are saved and the questionnaire opens without any confirmation step.
            selectHotel(selectedHotelId);
        }
    }

    private void selectHotel(String selectedHotelId) {
        // Passing null as the pickup point clears any text typed earlier in the free-text form.
        viatorContext.setHotelAndPickup(selectedHotelId, null);
        startQuestionnaireActivity();
    }

    private ConfirmationDialogFragment createContactDialog(String hotelId, int message) {
        ConfirmationDialogFragment dialog = new ContactViatorDialog();
        dialog.setTitleResId(R.string.hotel_pickup);
        dialog.setMessageResId(message);
        // The id is stored in the fragment's arguments, which Android keeps when it recreates the
        // dialog. That way onPositive can still read it and pass it to selectHotel.
        Bundle arguments = dialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            dialog.setArguments(arguments);
        }
        arguments.putString("hotel_id", hotelId);
        return dialog;
    }

    /**
     * Only "notBooked" and "local" need confirmation. "notListed" is handled earlier in
     * onHotelClicked, so it never reaches this check.
     */
    private boolean requiresContactConfirmation(String hotelId) {
        return "notBooked".equals(hotelId) || "local".equals(hotelId);
    }

    private void showQuestionnaire() {
        searchContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        simpleContainer.setVisibility(View.VISIBLE);
        hotelInput.requestFocus();
        inputMethodManager.showSoftInput(hotelInput, 0);
        // Pre-fills the field with any pickup point saved earlier in viatorContext.
        hotelInput.setText(viatorContext.getPickupPoint());
    }

    private void showHotelList() {
        // Focus and the soft keyboard go to the search area before it is made visible, and the
        // free-text form is hidden.
        searchContainer.requestFocus();
        inputMethodManager.showSoftInput(searchContainer, 0);
        searchContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        simpleContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles every key code, not only back. When a tapped hotel led to the free-text form,
        // the key returns to the list. When the form was shown because the list was empty,
        // selectedHotelId is null and the key goes to the default handling.
        if (!TextUtils.isEmpty(selectedHotelId) && simpleContainer.getVisibility() == View.VISIBLE) {
            showHotelList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An ArrayAdapter holds the hotels and does the text filtering, while RecyclerView shows the
     * rows through a wrapping SectionListAdapter. This class bridges the two by observing the
     * ArrayAdapter and refreshing the RecyclerView's adapter whenever the filtered data changes.
     */
    public class HotelAdapter extends DataSetObserver implements ItemAdapter {

        private ArrayAdapter<Hotel> arrayAdapter;

        public HotelAdapter(List<Hotel> hotels) {
            // The layout passed here is unused for display, because rows are inflated by
            // HotelViewHolder. The ArrayAdapter's standard filter matches the query against each
            // Hotel's toString() value.
            arrayAdapter = new ArrayAdapter<>(HotelPickupActivity.this, R.layout.hotel_pickup, hotels);
            // Registering as an observer is what makes a filter result reach onChanged and refresh
            // the visible list.
            arrayAdapter.registerDataSetObserver(this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotelViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HotelViewHolder) holder).bind(arrayAdapter.getItem(position));
        }

        @Override
        public int getItemCount() {
            return arrayAdapter.getCount();
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {
        }

        @Override
        public boolean supportsViewType(int viewType) {
            return true;
        }

        /**
         * Filtering runs asynchronously inside ArrayAdapter. Its result arrives through onChanged
         * rather than as a return value.
         */
        public void filterHotels(CharSequence searchText) {
            arrayAdapter.getFilter().filter(searchText);
        }

        @Override
        public void onChanged() {
            super.onChanged();
            refreshList();
        }

        private void refreshList() {
            // Refreshes the outer SectionListAdapter, which is the adapter the RecyclerView holds,
            // rather than the ArrayAdapter.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }
    }

    /**
     * Holders are recycled, so the click listener reads the hotel last bound to this holder rather
     * than one captured at creation.
     */
    private class HotelViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView addressView;
        private Hotel hotel;

        public HotelViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_pickup, parent, false));
            nameView = (TextView) itemView.findViewById(R.id.name);
            addressView = (TextView) itemView.findViewById(R.id.address);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHotelClicked(hotel);
                }
            });
        }

        void bind(Hotel hotel) {
            // Special ids such as "local" are shown by their hotel string in blue, with no address
            // line.
            boolean haveAddress = !SPECIAL_HOTEL_IDS.contains(hotel.getId());

            nameView.setText(haveAddress ? hotel.getName() : hotel.getHotelString());
            nameView.setTextColor(getResources().getColor(haveAddress ? android.support.design.R.color.primary_text_default_material_light : R.color.blue_500));

            // The address text is set even for special rows; there it is only hidden.
            addressView.setText(hotel.getPostcode() + " " + hotel.getAddress());
            addressView.setVisibility(haveAddress ? View.VISIBLE : View.GONE);
            this.hotel = hotel;
        }
    }

    /**
     * Static, so the framework can recreate the dialog without an outer instance. It finds the
     * activity through getActivity() instead.
     */
    public static class ContactViatorDialog extends ConfirmationDialogFragment {
        @Override
        protected void onPositive() {
            FragmentActivity activity = getActivity();
            // Only a HotelPickupActivity host acts on the positive button; with any other host,
            // confirming does nothing.
            if (activity instanceof HotelPickupActivity) {
                ((HotelPickupActivity) activity).selectHotel(getArguments().getString("hotel_id"));
            }
        }
    }
}
