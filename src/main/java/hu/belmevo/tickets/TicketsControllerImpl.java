/*
 * Opens a tickets screen for the selected city when onClear is called. onSelect stores a URL in
 * shared state, and onClear later reads it back through getTicketsUrl, which falls back to the
 * city's external shop URL. getActivityClass then picks the screen to launch from that URL. After
 * launching it, onClear posts TicketsInterestEvent on the event bus, so onSelect must run first
 * for a chosen URL to take effect.
 */
package hu.belmevo.tickets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.util.BookingDateFormat;

import hu.belmevo.tickets.viator.ProductActivity;
import hu.belmevo.tickets.viator.ProductsActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class TicketsControllerImpl implements DealListener {

    private final Activity activity;
    private final CitySelection citySelection;
    private final de.greenrobot.event.EventBus eventBus;
    private final Condition nativeViatorEnabled;
    private final Condition shouldHideTickets;
    /**
     * Last URL passed to onSelect, null until onSelect is first called; it is kept across onClear
     * calls.
     */
    private String url;

    @Inject
    public TicketsControllerImpl(Activity activity,
                                 CitySelection citySelection, de.greenrobot.event.EventBus eventBus,
                                 @Named("NATIVE_VIATOR_ENABLED") Condition nativeViatorEnabled,
                                 @Named("SHOULD_HIDE_TICKETS")
                                 Condition shouldHideTickets) {
        this.activity = activity;
        this.citySelection = citySelection;
        this.eventBus = eventBus;
        this.nativeViatorEnabled = nativeViatorEnabled;
        this.shouldHideTickets = shouldHideTickets;
    }

    /**
     * With no selected city the stored url is returned even when tickets are hidden; with a city
     * and the hide condition satisfied the result is null; otherwise a null or empty stored url
     * gives the city's shop URL, e.g. url "" yields getExternalShopUrl().
     */
    private String getTicketsUrl() {
        City city = citySelection.getSelectedCity();
        if (city == null) {
            return url;
        } else if (this.shouldHideTickets.isSatisfied()) {
            return null;
        }
        return TextUtils.isEmpty(url) ? city.getExternalShopUrl() : url;
    }

    @Override
    public void onClear() {
        String ticketsUrl = getTicketsUrl();
        // A null or empty URL launches nothing and posts no event.
        if (!TextUtils.isEmpty(ticketsUrl)) {
            // The intent sets both the parsed URL as data and an explicit target class, so the
            // chosen activity receives the URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ticketsUrl), activity,
                    getActivityClass(ticketsUrl));
            activity.startActivity(intent);
            eventBus.post(TicketsInterestEvent.INSTANCE);
        }
    }

    @NonNull
    Class<?> getActivityClass(String ticketsUrl) {
        // When the native flag is off, or the parsed target type is neither Destination nor
        // Product, control falls through to ActivitiesAndTickets.
        if (this.nativeViatorEnabled.isSatisfied()) {
            ViatorApi.SearchTarget searchTarget = BookingDateFormat.parseSearchTarget(ticketsUrl);
            switch (searchTarget.getTargetType()) {
                case Destination:
                    return ProductsActivity.class;
                case Product:
                    return ProductActivity.class;
            }
        }

        return ActivitiesAndTickets.class;
    }

    @Override
    public void onSelect(String url) {
        this.url = url;
    }
}
