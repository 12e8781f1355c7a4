package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the create-batch reply. batch_id is the server's id for the new batch, which
 * the app keeps as the batch's mongo id.
 */
public class AddBatchResult {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    @SerializedName("batch_id")
    String batch_id;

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

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    @Override
    public String toString() {
        return "AddBatchResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", batch_id='" + batch_id + '\'' +
                '}';
    }
}
