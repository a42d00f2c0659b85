package com.dordalix.viatorsdk;

import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Attraction;
import com.dordalix.viatorsdk.model.BookingRequest;
import com.dordalix.viatorsdk.model.Hotel;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Offer;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.ViatorCategory;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Contract for the remote tour API. Every network call throws ViatorException; the two URL methods
 * make no request.
 */
public interface ViatorApi {

    /**
     * Tells whether a search is by destination or by product. The type is fixed by the constructor
     * used, and only the field for that type is set; the other stays null.
     */
    static class SearchTarget {
        public enum TargetType {
            Invalid, Destination, Product
        }

        /**
         * The no-argument form marks an empty target, with both IDs null.
         */
        public SearchTarget() {
            this(null, null, TargetType.Invalid);
        }

        /**
         * Takes a boxed Integer, so null is allowed and still gives a Destination target.
         */
        public SearchTarget(Integer destinationId) {
            this(destinationId, null, TargetType.Destination);
        }

        /**
         * A null code still gives a Product target; nothing here checks the value.
         */
        public SearchTarget(String productCode) {
            this(null, productCode, TargetType.Product);
        }

        private SearchTarget(Integer destinationId, String productCode, TargetType targetType) {
            this.destinationId = destinationId;
            this.productCode = productCode;
            this.targetType = targetType;
        }

        public Integer getDestinationId() {
            return destinationId;
        }

        public String getProductCode() {
            return productCode;
        }

        public TargetType getTargetType() {
            return targetType;
        }

        private final Integer destinationId;
        private final String productCode;
        private final TargetType targetType;
    }

    /**
     * @param destinationId destination ID.
     * @return List of products
     */
    List<Product> searchProductsByDestination(int destinationId) throws ViatorException;

    /**
     * @param seoId SEO ID.
     * @return List of products
     */
    List<Product> searchProductsBySeoId(long seoId) throws ViatorException;

    /**
     * @param productCode - a product code to search for a product.
     * @return a {@link com.dordalix.viatorsdk.model.Product }.
     */
    Product getProduct(String productCode) throws ViatorException;

    /**
     * @param destinationid destination ID.
     * @return list of categories.
     */
    List<ViatorCategory> getCategories(int destinationid) throws ViatorException;

    /**
     * Attempts to book a product.
     *
     * @param bookingRequest booking request. Use {@link com.dordalix.viatorsdk.model.BookingRequest} to create one.
     * @return the booked itinerary.
     */
    Itinerary book(BookingRequest bookingRequest) throws ViatorException;

    /**
     * Get available booking dates.
     *
     * @param productCode product code.
     * @return available booking dates.
     */
    List<Date> getAvailableBookingDates(String productCode) throws ViatorException;

    /**
     * Get tour grades for a product.
     *
     * @param productCode product code.
     * @return list of tour grades.
     */
    List<TourGrade> getTourGrades(String productCode, Collection<AgeBand> ageBands, Date bookingDate) throws ViatorException;

    /**
     * @param productCode product code to retrieve hotel list for.
     * @return list of hotels
     */
    List<Hotel> getHotels(String productCode) throws ViatorException;

    /**
     * Calculate price for a tour grade/product.
     *
     * @param productCode   product code to calculate price for.
     * @param tourGradeCode tour grade code.
     * @param travelDate    travel date.
     * @return offer
     */
    Offer calculatePrice(String productCode, String tourGradeCode, Date travelDate) throws ViatorException;

    /**
     * @param destinationId destination ID to search products for.
     * @return list of attractions.
     */
    List<Attraction> searchAttractions(int destinationId) throws ViatorException;

    /**
     * Get direct link to product info page.
     *
     * @param product product to return product info page URL for.
     * @return The URL to acquire information for the product.
     */
    String getProductInfoUrl(Product product);

    /**
     * @return The URL to acquire the terms and conditions for the Viator API
     */
    String getTermsUrl();


}
