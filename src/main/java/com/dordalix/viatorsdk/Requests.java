/*
 * Mutable beans that are filled through setters and used as request bodies: a product search by
 * destination and currency, an attraction search by destination, and a tour grade query by
 * product, date, currency and age bands. The outer class is abstract and package-private and has
 * no members of its own, so it serves only as a namespace for its static nested classes, which are
 * package-private too.
 */
package com.dordalix.viatorsdk;

import com.dordalix.viatorsdk.model.AgeBand;

import java.util.Collection;

/**
 * Json request bodies of the search and availability calls.
 */
abstract class Requests {

    static class ProductSearchRequest {
        /**
         * An int, so a destination that was never set is 0 rather than absent.
         */
        private int destId;
        private String currencyCode;

        public int getDestId() {
            return destId;
        }

        public void setDestId(int destId) {
            this.destId = destId;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }
    }

    static class AttractionSearchRequest {
        private int destId;

        public int getDestId() {
            return destId;
        }

        public void setDestId(int destId) {
            this.destId = destId;
        }
    }

    /**
     * The booking date is a yyyy-MM-dd string; each age band carries its traveller count.
     */
    static class TourGradeRequest {
        private String productCode;
        private String bookingDate;
        private String currencyCode;
        /**
         * setAgeBands stores the caller's collection itself, with no copy, so an AgeBand changed
         * after the call also changes this request.
         */
        private Collection<AgeBand> ageBands;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public Collection<AgeBand> getAgeBands() {
            return ageBands;
        }

        public void setAgeBands(Collection<AgeBand> ageBands) {
            this.ageBands = ageBands;
        }
    }
}
