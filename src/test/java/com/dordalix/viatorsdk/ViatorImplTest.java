/*
 * Runs ViatorImpl over a ScriptedRestClient proxy instead of a network client. Each test scripts
 * the JSON or exception for one call path, makes one client call, then checks either the
 * ViatorException it becomes or the parsed result together with the request body the client sent.
 * The currency supplier always gives "USD", which the tour grade request must carry.
 */
package com.dordalix.viatorsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.viatorsdk.ViatorException.ErrorType;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.TourGrade;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.ResourceAccessException;

/**
 * The Viator client against answers in the server's format: what a refusal or a failed exchange
 * becomes, and what the availability calls send and read.
 */
@RunWith(RobolectricTestRunner.class)
public class ViatorImplTest {

    private final ObjectMapper mapper = new ObjectMapperProvider().getObjectMapper();
    private final ScriptedRestClient server = new ScriptedRestClient(mapper);
    /**
     * The API root must be the same one ScriptedRestClient strips from each URL, or the call paths
     * it matches on would be cut wrongly.
     */
    private final ViatorImpl viator = new ViatorImpl(server.client(), () -> "USD",
            ScriptedRestClient.API_URL, () -> "key", "terms");

    @Test
    public void refusalOfTheServerBecomesItsErrorTypeAndMessage() {
        // An answer with HTTP success but success false: its errorType and message text become the
        // exception's type and message, with status 200.
        server.answer("booking/hotels", "{\"success\":false,\"errorType\":\"VALIDATION\","
                + "\"errorMessageText\":[\"Unknown product code X\"]}");

        ViatorException e = failure();

        assertEquals(ErrorType.VALIDATION, e.getErrorType());
        assertEquals("Unknown product code X", e.getMessage());
        assertEquals(Integer.valueOf(200), e.getHttpStatus());
    }

    @Test
    public void failedExchangesAreTypedByTheirCause() {
        // A 429 maps to REQUEST_RATE_EXCEEDED rather than the generic HTTP type.
        server.answer("booking/hotels", new HttpClientErrorException(HttpStatus.TOO_MANY_REQUESTS));
        assertEquals(ErrorType.REQUEST_RATE_EXCEEDED, failure().getErrorType());

        // Other status errors become HTTP and keep their code, here 503.
        server.answer("booking/hotels", new HttpServerErrorException(HttpStatus.SERVICE_UNAVAILABLE));
        ViatorException http = failure();
        assertEquals(ErrorType.HTTP, http.getErrorType());
        assertEquals(Integer.valueOf(503), http.getHttpStatus());

        // No response arrived, so the type is NETWORK and there is no status.
        server.answer("booking/hotels", new ResourceAccessException("refused"));
        ViatorException network = failure();
        assertEquals(ErrorType.NETWORK, network.getErrorType());
        assertNull(network.getHttpStatus());

        // An errorType string the enum doesn't know becomes UNKNOWN instead of failing the parse.
        server.answer("booking/hotels", "{\"success\":false,\"errorType\":\"NOT_A_TYPE\"}");
        assertEquals(ErrorType.UNKNOWN, failure().getErrorType());
    }

    /**
     * A getHotels call that returns normally fails the test; the return after fail() is never
     * reached but Java requires it.
     */
    private ViatorException failure() {
        try {
            viator.getHotels("X");
            fail();
            return null;
        } catch (ViatorException e) {
            return e;
        }
    }

    @Test
    public void availableDatesAreReadFromTheMonthsAndTheirDays() throws ViatorException {
        // Keys are year-month and values are days, so the three dates expected are 4 and 6 May and
        // 1 June 2030, in that order.
        server.answer("booking/availability/dates", "{\"success\":true,\"data\":{\"2030-5\":[4,6],\"2030-6\":[1]}}");

        List<Date> dates = viator.getAvailableBookingDates("5188SUNSET");

        assertEquals(Arrays.asList(day(2030, 5, 4), day(2030, 5, 6), day(2030, 6, 1)), dates);
    }

    @Test
    public void tourGradesAreAskedForTheDateAndTheCountOfEachAgeBand() throws Exception {
        server.answer("booking/availability/tourgrades", "{\"success\":true,\"data\":[{\"gradeCode\":\"SUNSET\","
                + "\"gradeTitle\":\"Sunset cruise\",\"currencyCode\":\"USD\",\"retailPriceFormatted\":\"$123.00\"}]}");

        List<TourGrade> grades = viator.getTourGrades("5188SUNSET",
                Arrays.asList(band(1, 2), band(2, 1)), day(2030, 5, 4));

        // The body is the JSON ScriptedRestClient kept from the request-object form of
        // getForObject; the date goes out as yyyy-MM-dd and the age bands in the order given.
        JsonNode request = mapper.readTree(server.bodies.get(0));
        assertEquals("5188SUNSET", request.path("productCode").asText());
        assertEquals("2030-05-04", request.path("bookingDate").asText());
        assertEquals("USD", request.path("currencyCode").asText());
        assertEquals(2, request.path("ageBands").get(0).path("count").asInt());
        assertEquals(2, request.path("ageBands").get(1).path("bandId").asInt());
        assertEquals(1, request.path("ageBands").get(1).path("count").asInt());
        assertEquals("SUNSET", grades.get(0).getGradeCode());
        assertEquals("$123.00", grades.get(0).getRetailPriceFormatted());
    }

    private static AgeBand band(int id, int count) {
        AgeBand band = new AgeBand();
        band.setBandId(id);
        band.setCount(count);
        return band;
    }

    /**
     * Months here count from 1 but GregorianCalendar counts from 0, hence the subtraction; each
     * date falls at local midnight.
     */
    private static Date day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }
}
