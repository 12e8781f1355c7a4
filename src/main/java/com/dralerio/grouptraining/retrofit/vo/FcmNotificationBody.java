/*
 * Describes a push notification request for the device with the given FCM id, carrying a title, a
 * body and a payload string under lower-case JSON keys. The constructor leaves batchID null, so it
 * is filled only through setBatchID.
 */
package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

public class FcmNotificationBody {

    @SerializedName("fcm_id")
    String fcmID;
    @SerializedName("batch_id")
    String batchID;
    @SerializedName("title")
    String title;
    @SerializedName("body")
    String body;
    @SerializedName("payload")
    String payload;


    /**
     * Takes the four values other than the batch id, in the order id, title, body, payload.
     */
    public FcmNotificationBody(String fcmID, String title, String body, String payload) {
        this.fcmID = fcmID;
        this.title = title;
        this.body = body;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "FcmNotificationBody{" +
                "fcmID='" + fcmID + '\'' +
                ", batchID='" + batchID + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", payload='" + payload + '\'' +
                '}';
    }

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }
}
