/*
 * Drives ViatorContextImpl the way the booking flow does. chooseEverything fills in the product,
 * an extra traveller count, the date, grade, booker, travellers, hotel, answers and card.
 * ScriptedRestClient answers the booking call with a canned success and keeps every request body
 * it receives. Every context comes from newContext over the same EventBus and preferences file, so
 * a second context plays a restarted app reading the state the first one stored.
 */
package hu.belmevo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.viatorsdk.ScriptedRestClient;
import com.dordalix.viatorsdk.ViatorImpl;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;
import com.dordalix.viatorsdk.model.CcPayDetail;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.SimpleActivityHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The booking request the flow builds in the booking context, as the booking call sends it, and
 * the booking as the context keeps it across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRequestTest {

    /**
     * Two age bands, an adult and a child, both at count 0, and one required booking question
     * whose id the setup answers.
     */
    private static final String PRODUCT = "{\"code\":\"5188TROLLEY\",\"title\":\"Trolley Tour\",\"hotelPickup\":true,"
            + "\"ageBands\":[{\"bandId\":1,\"description\":\"Adult\",\"adult\":true,\"treatAsAdult\":true,\"count\":0},"
            + "{\"bandId\":2,\"description\":\"Child\",\"adult\":false,\"treatAsAdult\":false,\"count\":0}],"
            + "\"bookingQuestions\":[{\"questionId\":21,\"title\":\"Phone number\",\"required\":true}]}";
    /**
     * Canned answer for booking/book: a success with one item summary, whose itinerary id and
     * confirmation hours the first test expects back in the Itinerary.
     */
    private static final String BOOKED = "{\"success\":true,\"data\":{\"itineraryId\":700001,\"itemSummaries\":"
            + "[{\"productCode\":\"5188TROLLEY\",\"productTitle\":\"Trolley Tour\",\"hoursConfirmed\":48}]}}";

    private final ObjectMapper mapper = new ObjectMapperProvider().getObjectMapper();
    /**
     * The scripted client replies by path and keeps each body it receives in bodies, in the order
     * sent.
     */
    private final ScriptedRestClient server = new ScriptedRestClient(mapper).answer("booking/book", BOOKED);
    private final EventBus eventBus = new EventBus();
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("viator", Context.MODE_PRIVATE);
    private ViatorContextImpl context;

    @Before
    public void chooseEverything() throws Exception {
        context = newContext();
        context.setProduct(mapper.readValue(PRODUCT, Product.class));
        // Index 1 is the child band of PRODUCT. setProduct has already given one adult, as
        // newProductStartsWithOneAdult checks, so this adds one child.
        context.getAgeBands().get(1).setCount(1);
        // GregorianCalendar months count from zero, so month 4 must reach the request as the fifth
        // month, in year-month-day form.
        context.setDate(new GregorianCalendar(2030, 4, 4).getTime());
        TourGrade grade = new TourGrade();
        grade.setGradeCode("MORNING");
        context.setTourGrade(grade);
        Booker booker = new Booker();
        booker.setEmail("ann@example.com");
        booker.setFirstname("Ann");
        booker.setSurname("Lee");
        context.setBooker(booker);
        context.setTravellers(Arrays.asList(traveller(1, true), traveller(2, false)));
        // Only the hotel id is given; the pickup argument stays null, and only the hotel is
        // checked in the request and after a restart.
        context.setHotelAndPickup("H1001", null);
        BookingQuestionAnswer answer = new BookingQuestionAnswer();
        answer.setQuestionId(21);
        answer.setAnswer("555-0100");
        context.setBookingQuestionAnswers(Collections.singletonList(answer));
        CcPayDetail card = new CcPayDetail();
        card.setCcnumber("4111111111111111");
        card.setCctype("VISA");
        card.setCcadditionalDigits("123");
        context.setPayDetail(card);
    }

    private ViatorContextImpl newContext() {
        // The currency supplier always returns USD, which the request must carry as currencyCode.
        // The key supplier and the terms string are fixed test values.
        ViatorImpl viator = new ViatorImpl(server.client(), () -> "USD", ScriptedRestClient.API_URL, () -> "key", "terms");
        return new ViatorContextImpl(eventBus, preferences, mapper, viator, null, Conditions.NEVER);
    }

    private static Traveller traveller(int band, boolean lead) {
        Traveller traveller = new Traveller();
        traveller.setBandId(band);
        traveller.setLeadTraveller(lead);
        return traveller;
    }

    @Test
    public void bookingSendsEveryChoiceOfTheFlow() throws Exception {
        // No step of the setup reaches the server, so the first recorded body is the booking
        // request this call sent.
        Itinerary itinerary = context.getItinerary();

        JsonNode request = mapper.readTree(server.bodies.get(0));
        assertEquals("USD", request.path("currencyCode").asText());
        assertEquals(false, request.path("demo").asBoolean());
        assertEquals("ann@example.com", request.path("booker").path("email").asText());
        assertEquals("4111111111111111", request.path("ccPayDetail").path("ccnumber").asText());
        assertEquals("123", request.path("ccPayDetail").path("ccadditionalDigits").asText());
        JsonNode item = request.path("items").get(0);
        assertEquals("5188TROLLEY", item.path("productCode").asText());
        assertEquals("MORNING", item.path("tourGradeCode").asText());
        assertEquals("2030-05-04", item.path("travelDate").asText());
        assertEquals("H1001", item.path("hotelId").asText());
        // Both travellers are sent, the lead one first, in the order setTravellers received them.
        assertEquals(2, item.path("travellers").size());
        assertTrue(item.path("travellers").get(0).path("leadTraveller").asBoolean());
        assertEquals(21, item.path("bookingQuestionAnswers").get(0).path("questionId").asInt());
        assertEquals("555-0100", item.path("bookingQuestionAnswers").get(0).path("answer").asText());
        // Both values come from BOOKED, which shows the reply was mapped into the Itinerary that
        // getItinerary returns.
        assertEquals(700001, itinerary.getItineraryId());
        assertEquals(48, itinerary.getItemSummaries().get(0).getHoursConfirmed());
    }

    @Test
    public void newProductStartsWithOneAdult() throws Exception {
        // Choosing the product again resets the band counts, so the child added in setup is gone
        // and only the default single adult is described.
        context.setProduct(mapper.readValue(PRODUCT, Product.class));

        assertEquals("1 Adult", context.describeAgeBands());
    }

    @Test
    public void keptBookingSurvivesARestartWithoutTheSecurityCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Posting an activity holder on the bus makes the context write its state to preferences,
        // where the next line reads it.
        eventBus.post(new SimpleActivityHolder(activity));

        JsonNode stored = mapper.readTree(preferences.getString("ViatorContext.State", null));
        // The stored state holds 0 for the additional digits while the live context still holds
        // 123. The code typed in is therefore not written to preferences, but the booking in
        // memory can still use it.
        assertEquals("0", stored.path("bookingRequest").path("ccPayDetail").path("ccadditionalDigits").asText());
        assertEquals("123", context.getPayDetail().getCcadditionalDigits());

        // A new context over the same preferences rebuilds product, date, hotel, booker and
        // travellers from the stored state.
        ViatorContextImpl restarted = newContext();
        assertEquals("5188TROLLEY", restarted.getProduct().getCode());
        assertEquals(new GregorianCalendar(2030, 4, 4).getTime(), restarted.getDate());
        assertEquals("H1001", restarted.getHotelId());
        assertEquals("ann@example.com", restarted.getBooker().getEmail());
        assertEquals(2, restarted.getTravellers().size());
    }

    @Test
    public void bookingWithoutATourGradeSurvivesARestart() throws Exception {
        context.setProduct(mapper.readValue(PRODUCT, Product.class));

        // The restart must read the product back from whatever state the context stored after the
        // product was chosen again.
        ViatorContextImpl restarted = newContext();
        assertEquals("5188TROLLEY", restarted.getProduct().getCode());
    }
}
