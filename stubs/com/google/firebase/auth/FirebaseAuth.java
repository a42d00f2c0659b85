/*
 * Stand-in for Firebase Auth (sign-in service, not available): every sign-in succeeds at once.
 * The answer is a real Task of Play services Tasks, so listeners run on the main looper.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Always succeeds, ignoring both arguments; Firebase checks them and can fail.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }
}
