/*
 * Gson fills this from the bulk profile reply: code and message describe the outcome, and data
 * holds one entry per member.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the profiles of every member linked to a trainer, in the shape of
 * GetUserProfile.Result.
 */
public class BulkProfileList {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * Stays null if the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    List<GetUserProfile.Result> data;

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

    /**
     * Returns the list itself, so changes made by the caller also change this object.
     */
    public List<GetUserProfile.Result> getData() {
        return data;
    }

    public void setData(List<GetUserProfile.Result> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BulkProfileList{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
