/*
 * Collects the booker's first name, surname and email, prefilled from the booker already held in
 * ViatorContext, as three required form items. When the FormController runs its empty callback, a
 * new Booker is stored and the traveller list is rebuilt from the context's age bands. The screen
 * then moves on to HotelPickupActivity. The floating button only moves focus to the first
 * incomplete item.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.Traveller;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SimpleFormItem;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.FormController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The booker's name and email. The booker is the lead traveller; every other traveller of the
 * chosen age bands goes into the booking with its band only.
 */
public class TravelerDetailsActivity extends BaseBelmeVoActivity {

    /**
     * Package-private rather than private so that TravelerDetailsActivity_MembersInjector in this
     * package can write it; onCreate reads it, so injection has to be done by then.
     */
    @Inject
    FormController formController;

    /**
     * Shared booking state: it supplies the prefilled booker and the age bands, and receives the
     * new booker and travellers.
     */
    @Inject
    ViatorContext viatorContext;

    /**
     * Kept as fields because the empty callback reads their text long after onCreate returns.
     */
    private SimpleFormItem firstNameItem;
    private SimpleFormItem lastNameItem;
    private SimpleFormItem emailItem;

    public TravelerDetailsActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_traveler_details);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.traveler_details);

        // addItem needs the layout inflated by setContentView above, otherwise findViewById finds
        // nothing. The items are registered with the form controller in the order first name,
        // surname, email.
        firstNameItem = addItem(R.id.first_name, R.string.first_name);
        lastNameItem = addItem(R.id.last_name, R.string.last_name);
        emailItem = addItem(R.id.email, R.string.email_address);

        // With no stored booker the three items stay at their layout defaults; a null field of a
        // stored booker is passed to setText as it is.
        Booker booker = viatorContext.getBooker();
        if (booker != null) {
            firstNameItem.setText(booker.getFirstname());
            lastNameItem.setText(booker.getSurname());
            emailItem.setText(booker.getEmail());
        }

        formController.setEmptyCallback(new Runnable() {
            @Override
            public void run() {
                // A fresh Booker replaces the old one each time, so a second pass through this
                // screen overwrites the first.
                Booker booker = new Booker();
                // Values are trimmed before they are stored, so coming back to this screen shows
                // the trimmed text.
                booker.setFirstname(firstNameItem.getText().trim());
                booker.setSurname(lastNameItem.getText().trim());
                booker.setEmail(emailItem.getText().trim());
                viatorContext.setBooker(booker);
                // Travellers are rebuilt from the current age bands on every run, so a change of
                // counts made before coming back is picked up.
                viatorContext.setTravellers(createTravellers(viatorContext.getAgeBands(), booker));
                startActivity(new Intent(TravelerDetailsActivity.this, HotelPickupActivity.class));
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formController.focusFirstIncomplete();
            }
        });
    }

    /**
     * Looks the view up by id, casts it (a view of another type throws ClassCastException), labels
     * it, marks it required and hands it to the form controller.
     */
    private SimpleFormItem addItem(int id, int label) {
        SimpleFormItem item = (SimpleFormItem) findViewById(id);
        item.setLabel(label);
        item.setRequired(true);
        formController.addItem(item);
        return item;
    }

    /**
     * One traveller per counted person, band by band; the first one is the lead and carries the
     * booker's name.
     */
    static List<Traveller> createTravellers(List<AgeBand> ageBands, Booker booker) {
        // The lead is whichever traveller is created first: the first band with a count above
        // zero. Bands [adult 2, child 1] give adult(lead, booker's name), adult, child. With no
        // bands, or all counts zero, the list is empty and has no lead. The booker's email is
        // never copied to a traveller.
        List<Traveller> travellers = new ArrayList<>();
        for (AgeBand ageBand : ageBands) {
            for (int i = 0; i < ageBand.getCount(); i++) {
                Traveller traveller = new Traveller();
                traveller.setBandId(ageBand.getBandId());
                if (travellers.isEmpty()) {
                    traveller.setLeadTraveller(true);
                    traveller.setFirstname(booker.getFirstname());
                    traveller.setSurname(booker.getSurname());
                }
                travellers.add(traveller);
            }
        }
        return travellers;
    }
}
