/*
 * Gson parses the reply to one uploaded session result into a status code and a message. Nothing
 * else is read from the reply.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to one uploaded session result.
 */
public class SessionUploadResult {
    /**
     * A primitive int, so an absent "code" key leaves 0, and callers cannot tell a missing code
     * from a real 0.
     */
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "SessionUploadResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
