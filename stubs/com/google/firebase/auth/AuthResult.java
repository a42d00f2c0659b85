/*
 * Stand-in for Firebase Auth (sign-in service, not available): the result of a sign-in.
 */
package com.google.firebase.auth;

/**
 * Empty here; Firebase's AuthResult offers getUser().
 */
public interface AuthResult {
}
