package com.dordalix.viatorsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.BookingItem;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;
import com.dordalix.viatorsdk.model.BookingRequest;
import com.dordalix.viatorsdk.model.CcPayDetail;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;
import com.dordalix.viatorsdk.parsing.BookingDateFormat;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.remote.StandInBackend;
import hu.belmevo.standin.StandInServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ticket booked through ViatorImpl against the stand-in Viator API: product, dates, tour grades
 * and the booking, which comes back as an itinerary.
 */
@RunWith(RobolectricTestRunner.class)
public class ViatorImplTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static ViatorImpl viator() {
        BuildTimeParams params = new BuildTimeParams();
        return new ViatorImpl(StandInBackend.restClient(), () -> "USD", params.provide_VIATOR_API_URL(),
                () -> "VIATOR_API_KEY_PLACEHOLDER", params.provide_VIATOR_TERMS_AND_CONDITIONS_URL());
    }

    @Test
    public void aBookingOfAnAvailableTourGradeComesBackAsItsItinerary() throws ViatorException {
        ViatorImpl viator = viator();
        Product product = viator.getProduct("5188SUNSET");
        Date date = viator.getAvailableBookingDates(product.getCode()).get(0);
        AgeBand adults = product.getAgeBands().get(0);
        adults.setCount(2);

        TourGrade grade = viator.getTourGrades(product.getCode(), Collections.singletonList(adults), date).get(0);
        assertEquals("$98.00", grade.getRetailPriceFormatted());

        Itinerary itinerary = viator.book(request(product, grade, date, "+1 386 555 0100"));
        assertEquals("Daytona Beach Sunset Cruise", itinerary.getItemSummaries().get(0).getProductTitle());
        assertEquals(0, itinerary.getItemSummaries().get(0).getHoursConfirmed());
    }

    @Test
    public void aBookingWithoutItsRequiredAnswerIsRefused() throws ViatorException {
        ViatorImpl viator = viator();
        Product product = viator.getProduct("5188SUNSET");
        Date date = viator.getAvailableBookingDates(product.getCode()).get(0);
        TourGrade grade = viator.getTourGrades(product.getCode(), product.getAgeBands(), date).get(0);
        try {
            viator.book(request(product, grade, date, ""));
            fail("booked without the phone number");
        } catch (ViatorException e) {
            assertEquals(ViatorException.ErrorType.VALIDATION, e.getErrorType());
        }
    }

    private static BookingRequest request(Product product, TourGrade grade, Date date, String phone) {
        BookingItem item = new BookingItem();
        item.setProductCode(product.getCode());
        item.setTourGradeCode(grade.getGradeCode());
        item.setTravelDate(BookingDateFormat.formatDate(date));
        item.setTravellers(Arrays.asList(new Traveller(), new Traveller()));
        BookingQuestionAnswer answer = new BookingQuestionAnswer();
        answer.setQuestionId(21);
        answer.setAnswer(phone);
        item.setBookingQuestionAnswers(Collections.singletonList(answer));

        Booker booker = new Booker();
        booker.setEmail("traveller@mail.example");
        CcPayDetail card = new CcPayDetail();
        card.setCcnumber("4000000000000002");

        BookingRequest request = new BookingRequest();
        request.setBooker(booker);
        request.setCcPayDetail(card);
        request.setItems(Collections.singletonList(item));
        return request;
    }
}
