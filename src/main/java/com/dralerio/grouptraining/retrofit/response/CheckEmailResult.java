package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an email check. A code of 0 means the email is already in use.
 */
public class CheckEmailResult {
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
        return "CheckEmailResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
