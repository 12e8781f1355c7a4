package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the plain reply of a write call: a status code and a message.
 */
public class Response {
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
        return "Response{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
