// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served here).
// Accounts live in memory for the life of the process. Mails are not sent: each verification or
// password-reset mail is appended to SENT_MAILS with its action code, and applyActionCode(code) with a
// verification code marks that account verified, as the link in the mail would.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** A mail the stand-in would have sent. */
    public static class Mail {
        public static final String VERIFY_EMAIL = "VERIFY_EMAIL";
        public static final String PASSWORD_RESET = "PASSWORD_RESET";

        public final String operation;
        public final String email;
        public final String actionCode;

        Mail(String operation, String email, String actionCode) {
            this.operation = operation;
            this.email = email;
            this.actionCode = actionCode;
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** Every mail "sent", oldest first. */
    public static final List<Mail> SENT_MAILS = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> verifyCodes = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = key(email);
        if (usersByEmail.containsKey(key)) {
            // Any address and password are accepted in this stub, while Firebase rejects a
            // malformed address or a password under six characters and fails with specific
            // FirebaseAuthException subclasses where this stub uses FirebaseException.
            return Tasks.forException(new FirebaseException(
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email, null, false);
        usersByEmail.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = key(email);
        FirebaseUser user = usersByEmail.get(key);
        if (user == null) {
            return Tasks.forException(new FirebaseException(
                    "There is no user record corresponding to this identifier."));
        }
        if (password == null || !password.equals(passwords.get(key))) {
            return Tasks.forException(new FirebaseException(
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    /**
     * Google credentials carry a Google id token (a JWT); its payload's email names the account,
     * which is made on first use. Google has verified that address, so the account counts as verified.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email = null;
        String name = null;
        try {
            // Only the payload is decoded here; Firebase checks the id token with Google before it
            // accepts it.
            String[] parts = credential.idToken.split("\\.");
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            email = payload.optString("email", null);
            name = payload.optString("name", null);
        } catch (Exception e) {
            // handled below as a malformed credential
        }
        if (email == null) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed."));
        }
        String key = key(email);
        FirebaseUser user = usersByEmail.get(key);
        if (user == null) {
            user = new FirebaseUser(newUid(), email, name, true);
            usersByEmail.put(key, user);
        }
        user.emailVerified = true;
        return signedIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        FirebaseUser user = usersByEmail.get(key(email));
        if (user == null) {
            return Tasks.forException(new FirebaseException(
                    "There is no user record corresponding to this identifier."));
        }
        return mail(Mail.PASSWORD_RESET, user);
    }

    /** Applies the code of a verification mail, as opening its link does. */
    public synchronized Task<Void> applyActionCode(String code) {
        FirebaseUser user = verifyCodes.remove(code);
        if (user == null) {
            return Tasks.forException(new FirebaseException(
                    "The action code is invalid. This can happen if the code is malformed, expired, or has already been used."));
        }
        // The object held as currentUser changes at once in this stub, whereas a signed-in
        // FirebaseUser in Firebase shows the new state only after reload().
        user.emailVerified = true;
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /** As in Firebase, a new listener is also called once right after it is added. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    synchronized Task<Void> mail(String operation, FirebaseUser user) {
        String code = UUID.randomUUID().toString();
        if (Mail.VERIFY_EMAIL.equals(operation)) {
            verifyCodes.put(code, user);
        }
        SENT_MAILS.add(new Mail(operation, user.getEmail(), code));
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        // The task is already complete when returned, while Firebase completes it later, after a
        // server round trip.
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(this);
                }
            });
        }
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
