// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (Firebase Auth is not served here):
// one in-memory account of the FirebaseAuth stand-in. Its fields are plain profile data, so Gson can
// serialise it; the password stays in FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    volatile boolean emailVerified;

    FirebaseUser(String uid, String email, String displayName, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.emailVerified = emailVerified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Firebase users always report "firebase" here; the sign-in provider is in their provider data. */
    public String getProviderId() {
        return "firebase";
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Records a verification mail with a fresh action code; see FirebaseAuth.SENT_MAILS. */
    public Task<Void> sendEmailVerification() {
        return FirebaseAuth.getInstance().mail(FirebaseAuth.Mail.VERIFY_EMAIL, this);
    }
}
