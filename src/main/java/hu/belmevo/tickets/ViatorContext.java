/*
 * Declares the booking session used by the tickets screens. Callers fill in the product, tour
 * grade, date, travellers, hotel and pickup, question answers, booker and payment step by step.
 * Then getOffer prices the current selection and getItinerary submits it, and either may throw
 * ViatorException. Age bands, available dates and attractions are exposed as lists the
 * implementation keeps.
 */
package hu.belmevo.tickets;

import com.dordalix.viatorsdk.ViatorException;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Attraction;
import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;
import com.dordalix.viatorsdk.model.CcPayDetail;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Offer;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;

import java.util.Date;
import java.util.List;

/**
 * Booking state and Viator data for the tickets flow; setters change only in-memory state, while
 * setProduct also persists it.
 */
public interface ViatorContext {

    Product getProduct();

    void setBooker(Booker booker);

    void setPayDetail(CcPayDetail payDetail);

    void setBookingResult(Itinerary bookingResult);

    void setProduct(Product product);

    void setTourGrade(TourGrade tourGrade);

    void setLanguageOptionCode(String code);

    void setHotelAndPickup(String hotelId, String pickupPoint);

    void setDate(Date date);

    void setBookingQuestionAnswers(List<BookingQuestionAnswer> answers);

    Date getDate();

    void setSpecialRequirements(String text);

    void setAvailableBookingDates(List<Date> dates);

    CcPayDetail getPayDetail();

    void setTravellers(List<Traveller> travellers);

    String getHotelId();

    String getPickupPoint();

    List<BookingQuestionAnswer> getBookingQuestionAnswers();

    List<AgeBand> getAgeBands();

    List<Date> getAvailableBookingDates();

    TourGrade getTourGrade();

    /**
     * In ViatorContextImpl, each call goes to ViatorApi.calculatePrice with the product code and
     * tour grade code stored so far, so the result is not cached.
     */
    Offer getOffer() throws ViatorException;

    List<Traveller> getTravellers();

    String getSpecialRequirements();

    Booker getBooker();

    /**
     * Despite the getter name, ViatorContextImpl submits the whole booking request through
     * ViatorApi.book here; the returned itinerary is not kept unless passed to setBookingResult.
     */
    Itinerary getItinerary() throws ViatorException;

    /**
     * Joins each age band with a positive count into one string, such as a count of 2 followed by
     * that band's plural description, with bands separated by commas; an empty string results when
     * no band is booked.
     */
    String describeAgeBands();

    List<Attraction> getAttractions();

    Itinerary getBookingResult();
}
