/*
 * Stand-in for the Firebase Realtime Database client (not available): the error a transaction
 * reports when its handler throws.
 */
package com.google.firebase.database;

/**
 * Lacks Firebase's getCode() and toException().
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
