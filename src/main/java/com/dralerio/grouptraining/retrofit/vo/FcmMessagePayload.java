package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

/**
 * The data part of a push message, sent as a JSON string inside FcmNotificationBody's payload.
 */
public class FcmMessagePayload {

    @SerializedName("fcm_dralerio_action")
    String action;
    @SerializedName("click_action")
    String clickAction;

    public FcmMessagePayload(String action, String clickAction) {
        this.action = action;
        this.clickAction = clickAction;
    }

    @Override
    public String toString() {
        return "FcmMessagePayload{" +
                "action='" + action + '\'' +
                ", clickAction='" + clickAction + '\'' +
                '}';
    }
}
