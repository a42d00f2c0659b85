/*
 * Signs in to Firebase with a fixed account as soon as the object is built, and publishes the
 * database root reference through a future that can be set once. Callers can then block until
 * sign-in ends. If sign-in fails, or anything throws during setup, the future is set to null and
 * UnsetGroupEvent is posted on the injected bus. All three accessors read the same future: one
 * waits without limit, one waits up to a given timeout, and one waits half a second and reports
 * whether a non-null reference arrived.
 */
package hu.belmevo.group;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import de.greenrobot.event.EventBus;

@Singleton
public class DatabaseReferenceWrapper {

  /**
   * SettableFuture ignores a set after the first, so only the first outcome (reference or null) is
   * ever seen by readers.
   */
  private final SettableFuture<DatabaseReference> referenceFuture = SettableFuture.create();

  private final EventBus eventBus;

  @Inject
  public DatabaseReferenceWrapper(EventBus eventBus) {
    this.eventBus = eventBus;
    try {
      FirebaseAuth
        .getInstance().signInWithEmailAndPassword("group-member@mail.example", "PASSWORD_PLACEHOLDER").addOnCompleteListener(
        new OnCompleteListener<AuthResult>() {
          @Override
          public void onComplete(@NonNull Task<AuthResult> task) {
            try {
              if (task.isSuccessful()) {
                referenceFuture.set(FirebaseDatabase.getInstance().getReference());
                return;
              }
              // fall through
            } catch (Throwable ignored) {
              // fall through
            }
            fail();
          }
        });
    } catch (Throwable ignored) {
      fail();
    }
  }

  /**
   * Sets the future to null rather than failing it, so get() returns null instead of throwing, and
   * subscribers learn that no group is usable.
   */
  private void fail() {
    referenceFuture.set(null);
    eventBus.post(UnsetGroupEvent.INSTANCE);
  }

  /**
   * Returns false both when sign-in failed and when it has not finished within 500 ms; the calling
   * thread may block for that long.
   */
  public boolean hasReference() {
    return awaitReference(500, TimeUnit.MILLISECONDS) != null;
  }

  @Nullable
  public DatabaseReference getReference() {
    try {
      // Blocks until sign-in completes; interruption or an execution failure is turned into null.
      return referenceFuture.get();
    } catch (Exception ignored) {
      return null;
    }
  }

  @Nullable
  public DatabaseReference awaitReference(int value, TimeUnit timeunit) {
    try {
      // A timeout, an interruption or a failure all map to null, the same result as a failed
      // sign-in.
      return referenceFuture.get(value, timeunit);
    } catch (Exception ignored) {
      return null;
    }
  }

}
