// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (Firebase Auth is not served here):
// a provider's proof of identity handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }
}
