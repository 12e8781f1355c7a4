/*
 * Gson turns the invites reply for a batch date into a status code, a message and a list of Data
 * entries. Each entry pairs a user's email with the device MAC and device name tied to the invite,
 * plus an int status. Callers walk getData() and read each entry's getters. Nothing here
 * interprets status or checks a MAC.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the invites of one batch date. An invite with a device MAC has been accepted.
 */
public class InvitesResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * A reply without "data" leaves this list null, not empty.
     */
    @SerializedName("data")
    List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InvitesResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        @SerializedName("user_email")
        String userEmail;

        /**
         * Uses the same "device_mac_add" key as MasterList.DeviceData, but the two are separate
         * classes with no shared parsing.
         */
        @SerializedName("device_mac_add")
        String deviceMac;

        @SerializedName("device_name")
        String deviceName;

        /**
         * A primitive int, so a missing status reads as 0.
         */
        @SerializedName("status")
        int status;

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "userEmail='" + userEmail + '\'' +
                    ", deviceMac='" + deviceMac + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
