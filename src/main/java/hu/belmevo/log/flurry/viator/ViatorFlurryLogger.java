/*
 * Turns events posted on an EventBus into named analytics events sent through the injected
 * EventLogger. The constructor subscribes to the bus and fills four lookup tables that map an
 * activity or model class to a prebuilt event object. Each onEvent handler picks an entry, or
 * builds one, and hands it to dispatch, which ignores nulls, so unmapped classes log nothing.
 * Parameters are built at send time: product destination and code from the shared booking session,
 * optional weekday and day-gap values, and for error events the code and status last set on the
 * shared sink.
 */
package hu.belmevo.log.flurry.viator;

import android.app.Activity;

import com.dordalix.viatorsdk.ViatorException;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.ViatorCategory;
import com.dordalix.viatorsdk.util.BookingDateFormat;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.log.EventLogger;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.BookingActivity;
import hu.belmevo.tickets.viator.BookingSummaryActivity;
import hu.belmevo.tickets.viator.CheckAvailabilityActivity;
import hu.belmevo.tickets.viator.CreditCardActivity;
import hu.belmevo.tickets.viator.HotelPickupActivity;
import hu.belmevo.tickets.viator.ProductActivity;
import hu.belmevo.tickets.viator.ProductsActivity;
import hu.belmevo.tickets.viator.TravelDatePickerActivity;
import hu.belmevo.tickets.viator.TravelerDetailsActivity;
import hu.belmevo.tickets.viator.ViatorQuestionnaireActivity;
import hu.belmevo.tickets.viator.ViatorReviewsActivity;
import hu.belmevo.tickets.viator.keys.ActivityKey;
import hu.belmevo.tickets.viator.keys.ClassKey;
import hu.belmevo.tickets.viator.keys.CodeKey;
import hu.belmevo.tickets.viator.keys.DerivedTypedKey;
import hu.belmevo.tickets.viator.keys.Marker;
import hu.belmevo.tickets.viator.events.BookingSuccessEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only one instance should exist per injector, because every instance registers on the bus and
 * would report each event again.
 */
@Singleton
public class ViatorFlurryLogger {

    // page views
    private final String productDetailsView = "ProductDetailsView";
    private final String productReviewsView = "ProductReviewsView";
    private final String productOptionsView = "ProductOptionsView";
    private final String checkoutSummaryView = "CheckoutSummaryView";
    private final String travellerDetailsFormView = "TravellerDetailsFormView";
    private final String paymentDetailsFormView = "PaymentDetailsFormView";
    private final String hotelPickupView = "HotelPickupView";
    private final String viatorQuestionaireView = "ViatorQuestionaireView";
    private final String availableDatesView = "AvailableDatesView";

    // validation errors
    private final String paymentDetailsFormValidationError = "PaymentDetailsForm_ValidationError";
    private final String travellerDetailsFormValidationError = "TravellerDetailsForm_ValidationError";
    private final String hotelPickupViewValidationError = "HotelPickupView_ValidationError";
    private final String viatorQuestionaireViewValidationError = "ViatorQuestionaireView_ValidationError";

    // web service errors
    private final String productsListMiddlewareError = "ProductsList_MiddlewareError";
    private final String productDetailsMiddlewareError = "ProductDetails_MiddlewareError";
    private final String productOptionsMiddlewareError = "ProductOptions_MiddlewareError";
    private final String checkoutSummaryMiddlewareError = "CheckoutSummary_MiddlewareError";
    private final String hotelPickupViewMiddlewareError = "HotelPickupView_MiddlewareError";
    private final String categorySelectorMiddlewareError = "CategorySelector_MiddlewareError";

    // no data errors
    private final String productsListNoData = "ProductsList_NoData";
    private final String categorySelectorNoData = "CategorySelector_NoData";
    private final String productOptionsNoData = "ProductOptions_NoData";
    private final String productDetailsNoData = "ProductDetails_NoData";

    private final String accessDeniedError = "AccessDeniedError";

    // checkout state
    private final String checkoutSuccess = "CheckoutSuccess";
    private final String checkoutFailure = "CheckoutFailure";

    // user interactions
    private final String categorySelectorSelected = "CategorySelector_Selected";
    private final String availableDatesSelected = "AvailableDates_Selected";

    // parameters
    private final String destCode = "destCode";
    private final String productCode = "productCode";
    private final String bookingDay = "bookingDay";
    private final String travelDay = "travelDay";
    /**
     * Key whose value is the whole-day gap from today to the session's travel date, or -1 when
     * either date is missing.
     */
    private final String daysBetweenBookingAndTravel = "daysBetweenBookingAndTravel";
    private final String errCode = "errCode";
    private final String httpStatus = "httpStatus";
    private final String catCode = "catCode";

    private final EventLogger logger;

    /**
     * Screen-view events keyed by exact runtime class; Class keys match by identity, so a subclass
     * of a listed activity finds no entry.
     */
    private final Map<Class<? extends Activity>, LogEvent> screenEvents;
    private final Map<Class<? extends Activity>, LogEvent> validationEvents;
    /**
     * Raw Class keys let a model class sit beside activities; each value is one shared sink whose
     * error fields are overwritten before every send.
     */
    private final Map<Class, ErrorSink> middlewareEvents;
    private final Map<Class, LogEvent> noDataEvents;

    /**
     * Read when each event is sent, not when it is built, so parameters reflect the product and
     * travel date current at that moment.
     */
    private final ViatorContext bookingSession;

    @Inject
    public ViatorFlurryLogger(final EventLogger logger,
            final EventBus bus,
            final ViatorContext context) {
        this.logger = logger;
        this.bookingSession = context;
        // register finds the public onEvent methods below and routes each posted event by its
        // parameter type, so those methods must keep this name and one-argument shape.
        bus.register(this);
        screenEvents = buildScreenEvents();
        validationEvents = buildValidationEvents();
        middlewareEvents = buildMiddlewareEvents();
        noDataEvents = buildNoDataEvents();
    }

    /**
     * Validation-error events for the four form screens; only logNoData reads this table.
     */
    private Map<Class<? extends Activity>, LogEvent> buildValidationEvents() {
        final Map<Class<? extends Activity>, LogEvent> result = new HashMap<>(11);
        result.put(CreditCardActivity.class,
                new SimpleEvent(paymentDetailsFormValidationError));
        result.put(TravelerDetailsActivity.class,
                new SimpleEvent(travellerDetailsFormValidationError));
        result.put(HotelPickupActivity.class,
                new SimpleEvent(hotelPickupViewValidationError));
        result.put(ViatorQuestionnaireActivity.class,
                new SimpleEvent(viatorQuestionaireViewValidationError));
        return result;
    }

    /**
     * Screen-view table with ten entries; only the checkout summary uses DatedEvent, which adds
     * weekday and day-gap parameters.
     */
    private Map<Class<? extends Activity>, LogEvent> buildScreenEvents() {
        final Map<Class<? extends Activity>, LogEvent> result = new HashMap<>(11);
        result.put(ProductsActivity.class,
                new SimpleEvent("ProductsListView"));
        result.put(ProductActivity.class,
                new SimpleEvent(productDetailsView));
        result.put(ViatorReviewsActivity.class,
                new SimpleEvent(productReviewsView));
        result.put(CheckAvailabilityActivity.class,
                new SimpleEvent(productOptionsView));
        result.put(BookingSummaryActivity.class,
                new DatedEvent(checkoutSummaryView));
        result.put(TravelerDetailsActivity.class,
                new SimpleEvent(travellerDetailsFormView));
        result.put(CreditCardActivity.class,
                new SimpleEvent(paymentDetailsFormView));
        result.put(HotelPickupActivity.class,
                new SimpleEvent(hotelPickupView));
        result.put(ViatorQuestionnaireActivity.class,
                new SimpleEvent(viatorQuestionaireView));
        result.put(TravelDatePickerActivity.class,
                new SimpleEvent(availableDatesView));
        return result;
    }

    /**
     * Service-error table; the booking screen gets a BookingEvent, reported as a checkout failure
     * with dates, and the category model class stands for the category selector.
     */
    private Map<Class, ErrorSink> buildMiddlewareEvents() {
        final Map<Class, ErrorSink> result = new HashMap<>(7);
        result.put(ProductsActivity.class,
                new ErrorEvent(productsListMiddlewareError));
        result.put(ViatorCategory.class,
                new ErrorEvent(categorySelectorMiddlewareError));
        result.put(CheckAvailabilityActivity.class,
                new ErrorEvent(productOptionsMiddlewareError));
        result.put(ProductActivity.class,
                new ErrorEvent(productDetailsMiddlewareError));
        result.put(BookingSummaryActivity.class,
                new ErrorEvent(checkoutSummaryMiddlewareError));
        result.put(HotelPickupActivity.class,
                new ErrorEvent(hotelPickupViewMiddlewareError));
        result.put(BookingActivity.class,
                new BookingEvent(checkoutFailure));
        return result;
    }

    /**
     * No-data table for the product list, category selector, product options and product details.
     */
    private Map<Class, LogEvent> buildNoDataEvents() {
        final Map<Class, LogEvent> result = new HashMap<>(4);
        result.put(ProductsActivity.class,
                new SimpleEvent(productsListNoData));
        result.put(ViatorCategory.class,
                new SimpleEvent(categorySelectorNoData));
        result.put(CheckAvailabilityActivity.class,
                new SimpleEvent(productOptionsNoData));
        result.put(ProductActivity.class,
                new SimpleEvent(productDetailsNoData));
        return result;
    }

    /**
     * Logs a screen view only when the holder's flag is true; the held activity's class picks the
     * event.
     */
    public void onEvent(final FlaggedActivityHolder holder) {
        if (holder.getFlag()) {
            dispatch(screenEvents.get(holder.getActivity().getClass()));
        }
    }

    /**
     * Routes the key's activity through logNoData, which looks its class up in the
     * validation-error table.
     */
    public void onEvent(final ActivityKey key) {
        logNoData(key.getActivity());
    }

    /**
     * Always logs a checkout success, dated with today and the session's travel date.
     */
    public void onEvent(final BookingSuccessEvent event) {
        dispatch(new DatedEvent(checkoutSuccess));
    }

    /**
     * The key's type selects the sink, and its component is the exception whose error type and
     * status get reported.
     */
    public void onEvent(final DerivedTypedKey key) {
        logServiceError(key.getComponent(),
                middlewareEvents.get(key.getType()));
    }

    /**
     * Logs the no-data event registered for the key's type, if there is one.
     */
    public void onEvent(final ClassKey key) {
        dispatch(noDataEvents.get(key.getType()));
    }

    /**
     * Logs a date selection carrying the weekday and day-gap parameters.
     */
    public void onEvent(final Marker marker) {
        dispatch(new DatedEvent(availableDatesSelected));
    }

    /**
     * Sent directly rather than through a LogEvent, so only the product parameters and the
     * category code are included, with no dates.
     */
    public void onEvent(final CodeKey key) {
        final Map<String, String> params = buildProductParams();
        params.put(catCode, String.valueOf(key.getCode()));
        logger.logEvent(categorySelectorSelected, params);
    }

    private void logNoData(final Activity activity) {
        dispatch(validationEvents.get(activity.getClass()));
    }

    /**
     * Null means the class had no table entry; such events are dropped instead of failing.
     */
    private void dispatch(final LogEvent event) {
        if (event != null) {
            event.send();
        }
    }

    /**
     * Returns a new map on each call, so callers may add keys; with no product in the session the
     * map is empty. For a numeric destination id 684, destCode holds "684".
     */
    private Map<String, String> buildProductParams() {
        final Map<String, String> params = new HashMap<>(2);
        final Product product = bookingSession.getProduct();
        if (product != null) {
            params.put(destCode,  String.valueOf(product.getPrimaryDestinationId()));
            params.put(productCode, String.valueOf(product.getCode()));
        }
        return params;
    }

    /**
     * With no sink for the class nothing is logged, not even access denial. A rate-exceeded error
     * first sends a separate AccessDeniedError, then the sink is updated and sent.
     */
    private void logServiceError(final ViatorException exception,
            final ErrorSink sink) {
        if (sink != null) {
            if (exception.getErrorType() == ViatorException.ErrorType.REQUEST_RATE_EXCEEDED) {
                logAccessDenied(exception);
            }
            // The enum constant's name becomes the errCode value; the shared sink keeps these
            // values until the next error overwrites them.
            sink.setErrorCode(exception.getErrorType().name());
            sink.setHttpStatus(exception.getHttpStatus());
            sink.send();
        }
    }

    /**
     * Uses a fresh ErrorEvent, so it never changes the state of a table sink.
     */
    private void logAccessDenied(final ViatorException exception) {
        final ErrorEvent event = new ErrorEvent(accessDeniedError);
        event.setErrorCode(exception.getErrorType().name());
        event.setHttpStatus(exception.getHttpStatus());
        event.send();
    }

    /**
     * Mutates and returns the given map; earlier is the booking day and later the travel day.
     */
    private Map<String, String> addDates(final Map<String, String> params,
            final Date earlier,
            final Date later) {
        params.put(bookingDay, formatWeekday(earlier));
        params.put(travelDay, formatWeekday(later));
        params.put(daysBetweenBookingAndTravel,
                String.valueOf(daysBetween(earlier, later)));
        return params;
    }

    /**
     * -1 marks a missing date so the parameter is always present; otherwise the SDK helper
     * computes the gap.
     */
    private long daysBetween(final Date earlier,
            final Date later) {
        return (earlier == null || later == null) ? -1L
                : BookingDateFormat.daysBetween(earlier, later);
    }

    /**
     * Current moment in the default time zone, used as the booking day.
     */
    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Pattern "EE" with the English locale yields a short weekday such as "Tue"; a null date
     * stores a null value, which HashMap accepts.
     */
    private String formatWeekday(final Date date) {
        return date != null
                ? new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime())
                : null;
    }

    /**
     * Common interface, so dispatch can send any table entry without knowing its kind.
     */
    private interface LogEvent {
        void send();
    }

    /**
     * Inner class, so send can use the outer logger and session; the name is fixed while the
     * parameters are rebuilt on every send.
     */
    private class SimpleEvent implements LogEvent {

        private final String eventName;

        public SimpleEvent(final String eventName) {
            this.eventName = eventName;
        }

        @Override
        public void send() {
            final Map<String, String> params = buildParams();
            logger.logEvent(eventName, params);
        }

        /**
         * Hook that subclasses extend by calling super and adding keys, so parameters stack:
         * product, then error, then dates.
         */
        protected Map<String, String> buildParams() {
            return buildProductParams();
        }
    }

    /**
     * Adds bookingDay, travelDay and the day gap to the product parameters, taking today and the
     * session's travel date at send time.
     */
    private class DatedEvent extends SimpleEvent {

        public DatedEvent(final String eventName) {
            super(eventName);
        }

        @Override
        protected Map<String, String> buildParams() {
            return addDates(super.buildParams(),
                    currentDate(),
                    bookingSession.getDate());
        }
    }

    /**
     * Error events receive their code and status before send; the middleware table stores them
     * under this type.
     */
    private interface ErrorSink extends LogEvent {
        void setHttpStatus(Integer code);
        void setErrorCode(String code);
    }

    /**
     * Keeps the last code and status set on it. Before any set, errCode maps to null and
     * httpStatus to the text "null", since String.valueOf of a null Integer returns that word.
     */
    private class ErrorEvent extends SimpleEvent implements ErrorSink {

        private String errorCode;
        private Integer httpStatus;

        public ErrorEvent(final String eventName) {
            super(eventName);
        }

        @Override
        protected Map<String, String> buildParams() {
            final Map<String, String> params = super.buildParams();
            params.put(errCode, errorCode);
            // The outer class qualifier is needed because the field httpStatus here hides the
            // outer key field of the same name.
            params.put(ViatorFlurryLogger.this.httpStatus, String.valueOf(this.httpStatus));
            return params;
        }

        @Override
        public void setErrorCode(final String code) {
            this.errorCode = code;
        }

        @Override
        public void setHttpStatus(final Integer code) {
            this.httpStatus = code;
        }
    }

    /**
     * Used for booking failures: product parameters, then error code and status, then the date
     * parameters, all in one map.
     */
    private class BookingEvent extends ErrorEvent {

        public BookingEvent(final String eventName) {
            super(eventName);
        }

        @Override
        protected Map<String, String> buildParams() {
            return addDates(super.buildParams(),
                    currentDate(),
                    bookingSession.getDate());
        }
    }
}
