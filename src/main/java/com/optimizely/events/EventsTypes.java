/*
 * Declares the shared event types: a time-interval enum with a single unit, and two checked
 * exceptions for payload and send failures, each taking an optional detail message.
 */
package com.optimizely.events;

public interface EventsTypes {
    enum Interval {
        SECONDS
    }

    class PayloadException extends Exception {

        public PayloadException() {
            super();
        }

        public PayloadException(String detailMessage) {
            super(detailMessage);
        }

    }

    class SendException extends Exception {

        public SendException() {
            super();
        }

        public SendException(String detailMessage) {
            super(detailMessage);
        }
    }
}
