package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the Agora token reply. token is null when the key is absent.
 */
public class ResponseAgoraToken {
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ResponseAgoraToken{" +
                "token='" + token + '\'' +
                '}';
    }
}
