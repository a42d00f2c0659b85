/*
 * Holds the classes that Jackson maps JSON replies onto. BaseResponse carries the success flag,
 * error details and total count that every reply shares, and each subclass adds one data property
 * of its own type. Every list-typed subclass except AttractionResponse starts with an empty list
 * and ignores a null setData, so its getData returns a non-null list. The single-object subclasses
 * hold null until their data is set.
 */
package com.dordalix.viatorsdk;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dordalix.sdk.util.Marker;
import com.dordalix.viatorsdk.model.Attraction;
import com.dordalix.viatorsdk.model.AvailableDatesDeserializer;
import com.dordalix.viatorsdk.model.Booking;
import com.dordalix.viatorsdk.model.Hotel;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Offer;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.ViatorCategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Json response wrappers
 */
abstract class Responses {
    /**
     * Unlike the other list responses here, data starts as null and setData stores null as given,
     * so getData can return null.
     */
    static class AttractionResponse extends BaseResponse<List<Attraction>> {
        private List<Attraction> data = null;

        @Override
        public List<Attraction> getData() {
            return data;
        }

        public void setData(List<Attraction> data) {
            this.data = data;
        }
    }

    abstract static class BaseResponse<T> implements Marker {
        /**
         * This is a primitive, so a reply without a success field leaves it false.
         */
        private boolean success;
        private String dateStamp;
        private String errorType;
        /**
         * Both message fields are arrays; toString prints them with Arrays.toString, which yields
         * "null" when they are unset.
         */
        private String[] errorMessage;
        private String errorName;
        private String[] errorMessageText;
        private String errorReference;
        private String vmid;
        /**
         * Defaults to 0 when absent and is left out of toString.
         */
        private int totalCount;

        /**
         * Each subclass returns its own typed data field; whether the result may be null depends
         * on that subclass's initializer and setter.
         */
        public abstract T getData();

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getDateStamp() {
            return dateStamp;
        }

        public void setDateStamp(String dateStamp) {
            this.dateStamp = dateStamp;
        }

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }

        public String getErrorName() {
            return errorName;
        }

        public void setErrorName(String errorName) {
            this.errorName = errorName;
        }

        public String getErrorReference() {
            return errorReference;
        }

        public void setErrorReference(String errorReference) {
            this.errorReference = errorReference;
        }

        public String getVmid() {
            return vmid;
        }

        public void setVmid(String vmid) {
            this.vmid = vmid;
        }

        public String[] getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String[] errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String[] getErrorMessageText() {
            return errorMessageText;
        }

        public void setErrorMessageText(String[] errorMessageText) {
            this.errorMessageText = errorMessageText;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            // Prints only the shared fields, without totalCount or data; BookingResponse and
            // TourGradeResponse append their data on a new line.
            return "Response{" +
                    "success=" + success +
                    ", dateStamp='" + dateStamp + '\'' +
                    ", errorType='" + errorType + '\'' +
                    ", errorMessage=" + Arrays.toString(errorMessage) +
                    ", errorName='" + errorName + '\'' +
                    ", errorMessageText=" + Arrays.toString(errorMessageText) +
                    ", errorReference='" + errorReference + '\'' +
                    ", vmid='" + vmid + '\'' +
                    '}';
        }
    }

    static class ProductSearchResponse extends BaseResponse<List<Product>> {
        /**
         * Empty by default, and setData skips null, so a reply with "data": null or with no data
         * field still yields an empty list.
         */
        private List<Product> data = Collections.emptyList();

        @Override
        public List<Product> getData() {
            return data;
        }

        public void setData(List<Product> data) {
            if (data != null) {
                this.data = data;
            }
        }

    }

    static class ProductResponse extends BaseResponse<Product> {
        /**
         * Null until set, and setData stores a null as given.
         */
        private Product data = null;

        @Override
        public Product getData() {
            return data;
        }

        public void setData(Product data) {
            this.data = data;
        }
    }

    static class MyBookingResponse extends BaseResponse<List<Booking>> {
        private List<Booking> data = Collections.emptyList();

        @Override
        public List<Booking> getData() {
            return data;
        }

        public void setData(List<Booking> data) {
            // A null list is skipped, keeping whatever list was held before, which is initially
            // the empty one.
            if (data != null) {
                this.data = data;
            }
        }
    }

    static class BookingResponse extends BaseResponse<Itinerary> {
        /**
         * There is no initializer, so this is null until setData runs.
         */
        private Itinerary data;

        @Override
        public Itinerary getData() {
            return data;
        }

        public void setData(Itinerary data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Before data is set, this prints the base string followed by a newline and
            // BookingResponse{data=null}.
            return super.toString() + "\nBookingResponse{" +
                "data=" + data +
                '}';
        }
    }

    static class HotelResponse extends BaseResponse<List<Hotel>> {
        private List<Hotel> data = Collections.emptyList();

        @Override
        public List<Hotel> getData() {
            return data;
        }

        public void setData(List<Hotel> data) {
            // Same null guard as the other list responses, so getData never returns null.
            if (data != null) {
                this.data = data;
            }
        }
    }

    static class CalculatePriceResponse extends BaseResponse<Offer> {
        /**
         * Null until set; unlike the list fields, there is no guard against null.
         */
        private Offer data = null;

        @Override
        public Offer getData() {
            return data;
        }

        public void setData(Offer data) {
            this.data = data;
        }
    }

    static class AvailableBookingDatesResponse extends BaseResponse<List<Date>> {
        private List<Date> data = Collections.emptyList();

        @Override
        public List<Date> getData() {
            return data;
        }

        /**
         * Jackson runs AvailableDatesDeserializer for this property; a null it produces is
         * skipped, keeping the previous list.
         */
        @JsonDeserialize(using = AvailableDatesDeserializer.class)
        public void setData(List<Date> data) {
            if (data != null) {
                this.data = data;
            }
        }
    }

    static class TourGradeResponse extends BaseResponse<List<TourGrade>> {
        private List<TourGrade> data = Collections.emptyList();

        @Override
        public List<TourGrade> getData() {
            return data;
        }

        public void setData(List<TourGrade> data) {
            if (data != null) {
                this.data = data;
            }
        }

        @Override
        public String toString() {
            // Prints the base fields, a newline, then the grade list, for example
            // TourGradeResponse{data=[]} when nothing was set.
            return super.toString() + "\nTourGradeResponse{" +
                "data=" + data +
                '}';
        }
    }

    static class CategoryResponse extends BaseResponse<List<ViatorCategory>> {
        private List<ViatorCategory> data = Collections.emptyList();

        @Override
        public List<ViatorCategory> getData() {
            return data;
        }

        public void setData(List<ViatorCategory> data) {
            // Null is skipped here as well, so the category list is never null.
            if (data != null) {
                this.data = data;
            }
        }
    }
}
