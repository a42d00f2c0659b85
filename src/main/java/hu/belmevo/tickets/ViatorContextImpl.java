/*
 * Holds one booking session in a State object, persists it as JSON in SharedPreferences, and keeps
 * per-destination attraction lists fetched through ViatorApi. Event-bus callbacks drive the
 * attraction side. A city event selects the destination id, and POI or connectivity events trigger
 * a guarded refresh. That refresh reads a JSON file cache or calls the API, then posts
 * TicketsUpdatedEvent. On the booking side, setters write straight into State, mostly into its
 * single BookingItem. The state is saved on setProduct and on SimpleActivityHolder events, with
 * the card's additional digits replaced by 0 in the stored JSON.
 */
package hu.belmevo.tickets;

import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityPoiBase;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.util.Marker;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorException;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Attraction;
import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.BookingItem;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;
import com.dordalix.viatorsdk.model.BookingRequest;
import com.dordalix.viatorsdk.model.CcPayDetail;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Offer;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;
import com.dordalix.viatorsdk.util.BookingDateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import de.greenrobot.event.EventBus;
import hu.belmevo.activityholder.SimpleActivityHolder;

import static java.lang.Boolean.TRUE;
import static java.util.Collections.emptyList;

/**
 * Keeps the booking state and provides access to Viator API data.
 * All contact with the Viator backend is delegated to the Viator SDK; failures are raised
 * as {@link ViatorException}-s.
 */
@Singleton
public class ViatorContextImpl implements ViatorContext {

    private final static String TAG = ViatorContextImpl.class.getCanonicalName();

    private final EventBus eventBus;
    private final SharedPreferences preferences;
    private final ObjectMapper objectMapper;
    private final ViatorApi viatorApi;
    private final FileSystem fileStore;
    private final Condition hideTicketsCondition;
    /**
     * Keyed by destination id; written from async event threads and read from the UI, hence the
     * concurrent map.
     */
    private final Map<Integer, List<Attraction>> attractionsCache = new ConcurrentHashMap<>();
    /**
     * Lets only one refresh run at a time; a refresh requested while another is running is dropped
     * rather than queued.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean();

    /**
     * Shared across resets, so after setProduct(null) the setters write into this one instance
     * and the next reset keeps those values.
     */
    private static final State EMPTY_STATE = new State();

    /**
     * Written on the main thread by the city event and read on async threads by the refresh paths,
     * so it is volatile.
     */
    private volatile Integer selectedCityId;

    private State state = EMPTY_STATE;

    /**
     * The mutable booking draft. Most setters write through to bookingItem, which is the only item
     * of bookingRequest, so the request handed to ViatorApi.book always reflects them.
     */
    public static class State implements Marker {
        private Product product;
        private BookingRequest bookingRequest;
        private BookingItem bookingItem;
        private List<AgeBand> ageBands = emptyList();
        private List<Date> availableBookingDates = emptyList();
        private TourGrade tourGrade;
        private Date date;
        private Itinerary bookingResult;

        /**
         * Starts with a single BookingItem wrapped in the request and today's date as the travel
         * date. The date must be set after the item exists, because setDate also writes the
         * formatted date into it.
         */
        public State() {
            this.bookingRequest = new BookingRequest();
            this.bookingItem = new BookingItem();
            this.bookingRequest.setItems(Collections.singletonList(bookingItem));
            setDate(new Date());
        }

        /**
         * Used when restoring from JSON, where only product and bookingRequest feed this
         * constructor. Age bands come from the product, the item is the request's first one, and
         * the date is parsed back from the item's travel date. A null product or request throws
         * here, and restoreState catches that.
         */
        @JsonCreator
        public State(@JsonProperty("product") Product product,
                     @JsonProperty("bookingRequest") BookingRequest bookingRequest) {
            this.product = product;
            this.bookingRequest = bookingRequest;
            this.ageBands = product.getAgeBands();
            this.bookingItem = bookingRequest.getItems().get(0);
            this.date = BookingDateFormat.parseDate(bookingItem.getTravelDate());
        }

        /**
         * Sets the product and takes its age bands. It then ensures at least one adult: if no band
         * marked treat-as-adult has a count, the adult band's count becomes 1. For example, Adult
         * with 0 and Child with 2 gives Adult 1, but a treat-as-adult band with 2 leaves all
         * counts unchanged. Finally it records the product code on the booking item.
         */
        public void setProduct(Product product) {
            this.product = product;
            ageBands = product.getAgeBands();
            int adultCount = 0;
            AgeBand adultAgeBand = null;
            for (AgeBand ageBand : ageBands) {
                if (TRUE.equals(ageBand.getAdult())) adultAgeBand = ageBand;
                if (TRUE.equals(ageBand.getTreatAsAdult())) adultCount += ageBand.getCount();
            }
            if (adultAgeBand != null && adultCount == 0) {
                // at least one adult is booked by default
                adultAgeBand.setCount(1);
            }
            bookingItem.setProductCode(product.getCode());
        }

        public Product getProduct() {
            return product;
        }

        public void setHotelId(String hotelId) {
            bookingItem.setHotelId(hotelId);
        }

        @JsonIgnore
        public String getHotelId() {
            return bookingItem.getHotelId();
        }

        public void setPickupPoint(String pickupPoint) {
            bookingItem.setPickupPoint(pickupPoint);
        }

        @JsonIgnore
        public String getPickupPoint() {
            return bookingItem.getPickupPoint();
        }

        public void setPayDetail(CcPayDetail payDetail) {
            bookingRequest.setCcPayDetail(payDetail);
        }

        @JsonIgnore
        public CcPayDetail getPayDetail() {
            return bookingRequest.getCcPayDetail();
        }

        @JsonIgnore
        public BookingItem getBookingItem() {
            return bookingItem;
        }

        @JsonIgnore
        public Date getDate() {
            return date;
        }

        @JsonIgnore
        public void setDate(Date date) {
            this.date = date;
            bookingItem.setTravelDate(BookingDateFormat.formatDate(date));
        }

        @JsonIgnore
        public List<AgeBand> getAgeBands() {
            return ageBands;
        }

        public List<Date> getAvailableBookingDates() {
            return availableBookingDates;
        }

        public void setAvailableBookingDates(List<Date> availableBookingDates) {
            this.availableBookingDates = availableBookingDates;
        }

        public void setBookingQuestionAnswers(List<BookingQuestionAnswer> answers) {
            bookingItem.setBookingQuestionAnswers(answers);
        }

        @JsonIgnore
        public List<BookingQuestionAnswer> getBookingQuestionAnswers() {
            return bookingItem.getBookingQuestionAnswers();
        }

        public void setTourGrade(TourGrade tourGrade) {
            this.tourGrade = tourGrade;
            // Stores the grade code on the item as well, clearing it when the grade is null, so
            // getOffer and booking see the same grade.
            bookingItem.setTourGradeCode(tourGrade == null ? null : tourGrade.getGradeCode());
        }

        public TourGrade getTourGrade() {
            return tourGrade;
        }

        public BookingRequest getBookingRequest() {
            return bookingRequest;
        }

        public void setBookingRequest(BookingRequest bookingRequest) {
            this.bookingRequest = bookingRequest;
        }

        public void setTravellers(List<Traveller> travellers) {
            bookingItem.setTravellers(travellers);
        }

        @JsonIgnore
        public List<Traveller> getTravellers() {
            return bookingItem.getTravellers();
        }

        public void setLanguageOptionCode(String code) {
            bookingItem.setLanguageOptionCode(code);
        }

        @JsonIgnore
        public String getLanguageOptionCode() {
            return bookingItem.getLanguageOptionCode();
        }

        public void setSpecialRequirements(String text) {
            bookingItem.setSpecialRequirements(text);
        }

        @JsonIgnore
        public String getSpecialRequirements() {
            return bookingItem.getSpecialRequirements();
        }

        public void setBooker(Booker booker) {
            bookingRequest.setBooker(booker);
        }

        @JsonIgnore
        public Booker getBooker() {
            return bookingRequest.getBooker();
        }

        public void setBookingResult(Itinerary bookingResult) {
            this.bookingResult = bookingResult;
        }

        public Itinerary getBookingResult() {
            return bookingResult;
        }
    }

    @Inject
    public ViatorContextImpl(EventBus eventBus,
                             SharedPreferences preferences, ObjectMapper objectMapper,
                             ViatorApi viatorApi, FileSystem fileStore,
                             @Named("SHOULD_HIDE_TICKETS") Condition hideTicketsCondition) {
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.objectMapper = objectMapper;
        this.viatorApi = viatorApi;
        this.fileStore = fileStore;
        this.hideTicketsCondition = hideTicketsCondition;

        eventBus.register(this);
        restoreState();
    }

    /**
     * Falls back to EMPTY_STATE when nothing is stored or when reading fails for any reason,
     * including a constructor exception while deserializing.
     */
    private void restoreState() {
        state = EMPTY_STATE;
        try {
            String stateStr = preferences.getString("ViatorContext.State", null);
            if (stateStr != null) state = objectMapper.readValue(stateStr, State.class);
        } catch (Throwable e) {
            Log.d(TAG, "Could not restore state:", e);
        }
    }

    /**
     * Only records which destination is selected. Attractions are loaded later by the POI or
     * network events. The id comes from the destination parsed out of the city's external shop
     * URL, and it stays null when there is no city or tickets are hidden.
     */
    public void onEventMainThread(OptionalCity event) {
        City city = event.getCity();
        if (city == null || hideTicketsCondition.isSatisfied()) {
            selectedCityId = null;
        } else{
            selectedCityId = BookingDateFormat.parseSearchTarget(city.getExternalShopUrl()).getDestinationId();
        }
    }

    /**
     * Saves the current in-memory booking whenever this event arrives, so setter changes reach
     * preferences here as well as in setProduct.
     */
    public void onEventMainThread(SimpleActivityHolder holder) {
        saveStateWithoutDigits();
    }

    public void onEventAsync(CityPoiBase poi) {
        refreshAttractions();
    }

    /**
     * Retries only when a city is selected, the network is up and nothing is cached for that city,
     * which covers a previous failed load that removed the entry.
     */
    public void onEventAsync(NetworkStatus event) {
        if (selectedCityId != null && event.isConnected() && attractionsCache.get(selectedCityId) == null) {
            refreshAttractions();
        }
    }

    private void refreshAttractions() {
        if (refreshing.compareAndSet(false, true)) {
            try {
                // Copied once so a concurrent city change cannot make the lookup and the cache put
                // use different ids.
                Integer cityId = this.selectedCityId;
                if (cityId != null) {
                    try {
                        attractionsCache.put(cityId, loadAttractions(cityId));
                        // Posted only after a successful load, so listeners reading getAttractions
                        // see the new list.
                        eventBus.post(TicketsUpdatedEvent.INSTANCE);
                    } catch (ViatorException e) {
                        // Removing the entry lets the next connected NetworkStatus event try
                        // again.
                        attractionsCache.remove(cityId);
                    }
                }
            } finally {
                // Cleared even if the load throws unchecked, so later refreshes still run.
                refreshing.set(false);
            }
        }
    }

    /**
     * Returns the file cache when the file exists, without checking its age, and only calls
     * searchAttractions otherwise. For example, city 684 maps to 684-attractions.json under the
     * viator cache directory. An unreadable file is deleted and refetched. ViatorException from
     * the API propagates to refreshAttractions.
     */
    private List<Attraction> loadAttractions(Integer cityId) throws ViatorException {
        final File dir = new File(fileStore.getCacheDir(), "viator");
        final File file = new File(dir, cityId + "-attractions.json");

        try {
            if (fileStore.exists(file)) {
                return objectMapper.readValue(file, new TypeReference<List<Attraction>>() { });
            }
        } catch (IOException e) {
            fileStore.delete(file);
        }

        // Ensures the cache directory exists before the fresh data is written into it.
        fileStore.mkdirs(dir);

        final List<Attraction> freshData = viatorApi.searchAttractions(cityId);

        try {
            objectMapper.writeValue(file, freshData);
        } catch (IOException e) {
            // the cache is best effort, the fresh data is returned anyway
        }

        return freshData;
    }

    @Override
    public Product getProduct() {
        return state.getProduct();
    }

    @Override
    public void setProduct(Product product) {
        if (product == null) {
            state = EMPTY_STATE;
        } else {
            state = new State();
            state.setProduct(product);
        }
        saveStateWithoutDigits();
    }

    /**
     * Blanks the card's additional digits to 0 only for the duration of the write and then puts
     * the value back. For example, if the digits are 123, the stored JSON carries 0 while the
     * in-memory detail returns to 123.
     */
    private void saveStateWithoutDigits() {
        CcPayDetail payDetail = state.getBookingRequest().getCcPayDetail();
        if (payDetail != null) {
            String num = payDetail.getCcadditionalDigits();
            payDetail.setCcadditionalDigits("0");
            persistState();
            payDetail.setCcadditionalDigits(num);
        } else {
            persistState();
        }
    }

    /**
     * Uses commit, so the write finishes before returning. A serialization failure leaves the
     * previously stored state in preferences.
     */
    private void persistState() {
        try {
            preferences.edit()
                    .putString("ViatorContext.State", objectMapper.writeValueAsString(state))
                    .commit();
        } catch (JsonProcessingException e) {
            // the state is not persisted
        }
    }

    @Override
    public Date getDate() {
        return state.getDate();
    }

    @Override
    public void setDate(Date date) {
        state.setDate(date);
    }

    @Override
    public void setPayDetail(CcPayDetail payDetail) {
        state.setPayDetail(payDetail);
    }

    @Override
    public CcPayDetail getPayDetail() {
        return state.getPayDetail();
    }

    @Override
    public void setHotelAndPickup(String hotelId, String pickupPoint) {
        // Both values are written to the same booking item, so they are always replaced together.
        state.setHotelId(hotelId);
        state.setPickupPoint(pickupPoint);
    }

    @Override
    public String getHotelId() {
        return state.getHotelId();
    }

    @Override
    public String getPickupPoint() {
        return state.getPickupPoint();
    }

    @Override
    public void setBookingQuestionAnswers(List<BookingQuestionAnswer> answers) {
        state.setBookingQuestionAnswers(answers);
    }

    @Override
    public List<BookingQuestionAnswer> getBookingQuestionAnswers() {
        return state.getBookingQuestionAnswers();
    }

    @Override
    public List<AgeBand> getAgeBands() {
        return state.getAgeBands();
    }

    @Override
    public List<Date> getAvailableBookingDates() {
        return state.getAvailableBookingDates();
    }

    @Override
    public void setAvailableBookingDates(List<Date> dates) {
        state.setAvailableBookingDates(dates);
    }

    @Override
    public void setTourGrade(TourGrade tourGrade) {
        state.setTourGrade(tourGrade);
    }

    @Override
    public TourGrade getTourGrade() {
        return state.getTourGrade();
    }

    @Override
    public Offer getOffer() throws ViatorException {
        // Reads the product and grade codes from the booking item, so setProduct and setTourGrade
        // must run first for a complete price request; the grade code is null until a grade is
        // set.
        final BookingItem item = state.getBookingItem();
        return viatorApi.calculatePrice(item.getProductCode(), item.getTourGradeCode(), state.getDate());
    }

    @Override
    public void setTravellers(List<Traveller> travellers) {
        state.setTravellers(travellers);
    }

    @Override
    public List<Traveller> getTravellers() {
        return state.getTravellers();
    }

    @Override
    public void setLanguageOptionCode(String code) {
        state.setLanguageOptionCode(code);
    }

    @Override
    public void setSpecialRequirements(String text) {
        state.setSpecialRequirements(text);
    }

    @Override
    public String getSpecialRequirements() {
        return state.getSpecialRequirements();
    }

    @Override
    public void setBooker(Booker booker) {
        state.setBooker(booker);
    }

    @Override
    public Booker getBooker() {
        return state.getBooker();
    }

    @Override
    public Itinerary getItinerary() throws ViatorException {
        // Sends the request with everything set so far, including travellers, answers, booker and
        // the real card digits kept in memory.
        return viatorApi.book(state.getBookingRequest());
    }

    @Override
    public String describeAgeBands() {
        StringBuilder sb = new StringBuilder();
        for (AgeBand ab : getAgeBands()) {
            int count = ab.getCount();
            if (count > 0) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(count).append(' ');
                // The counts 2, 1 and 0 give "2 " plus the first band's plural description, a
                // comma, then "1 " plus the second band's singular description. There is no space
                // after the comma, and the zero band is skipped.
                sb.append(count > 1 ? ab.getPluralDescription() : ab.getDescription());
            }
        }
        return sb.toString();
    }

    @Override
    public List<Attraction> getAttractions() {
        List<Attraction> result = null;
        try {
            // With no city selected the key is null, which ConcurrentHashMap rejects with
            // NullPointerException. That exception is logged to Crashlytics here, and an empty
            // list is returned.
            result = attractionsCache.get(selectedCityId);
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
        }
        return result == null ? emptyList() : result;
    }

    @Override
    public void setBookingResult(Itinerary bookingResult) {
        state.setBookingResult(bookingResult);
    }

    @Override
    public Itinerary getBookingResult() {
        return state.getBookingResult();
    }
}
