package com.dralerio.grouptraining.home;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services, which answer a Google sign-out on a phone, are not on this host:
 * the sign-out is answered as done.
 */
@Implements(GoogleSignInClient.class)
public class ShadowGoogleSignInClient {
    @Implementation
    protected Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
