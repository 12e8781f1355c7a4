package com.dralerio.grouptraining.grid.grid.util;

import com.google.gson.annotations.SerializedName;

/**
 * One element of the JSON array the hub publishes on the trainer's topic, e.g.
 * [{"mac":"AABBCCDDEEFF","bleName":"HRM 1","rawData":"0201060AFF..."}]. The MAC has no colons and
 * rawData is the advertisement as upper-case hex, read by CalcParams.getHRFromMqtt.
 */
public class MqResponse {

    @SerializedName("mac")
    String mac;
    @SerializedName("bleName")
    String bleName;
    @SerializedName("rawData")
    String rawData;

    @Override
    public String toString() {
        return "MqResponse{" +
                "mac='" + mac + '\'' +
                ", bleName='" + bleName + '\'' +
                ", rawData='" + rawData + '\'' +
                '}';
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    public String getRawData() {
        return rawData;
    }
}
