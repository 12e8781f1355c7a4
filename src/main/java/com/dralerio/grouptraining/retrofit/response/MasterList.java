/*
 * Gson maps the owner's master list reply onto a code, a message and one MasterListData. That
 * object holds three String arrays (program ids, trainer emails, member emails), a list of
 * DeviceData for the stored devices, and a long timestamp. DeviceData reads the same
 * device_mac_add, device_name and status keys as InvitesResponse.Data. Only fields, getters,
 * setters and toString live here.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Gson model for the owner's master list: the ids and emails stored under the trainer's id, its
 * devices, and the time of its last stored change.
 */
public class MasterList {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * A reply without "data" leaves this null, so any getData() chain needs a null check first.
     */
    @SerializedName("data")
    MasterListData data;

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

    public MasterListData getData() {
        return data;
    }

    public void setData(MasterListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MasterList{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class MasterListData {
        /**
         * Server ids of the trainer's programs.
         */
        @SerializedName("program_id")
        String[] programIDArray;

        /**
         * These are arrays, not Lists. An absent key leaves null, while an empty JSON array gives
         * length 0.
         */
        @SerializedName("trainer_email")
        String[] trainerEmailArray;

        /**
         * Emails of the members linked to the trainer.
         */
        @SerializedName("email")
        String[] emailArray;

        /**
         * Despite its name, this holds DeviceData objects, not MAC strings. Each entry carries a
         * MAC, a name and a status.
         */
        @SerializedName("mac_address")
        List<DeviceData> macAddress;

        /**
         * Milliseconds of the last stored change, 0 when nothing was ever stored.
         */
        @SerializedName("last_api_call")
        long lastApiCall;

        /**
         * Returns the array itself, so a caller that writes into it changes this object.
         */
        public String[] getProgramIDArray() {
            return programIDArray;
        }

        public void setProgramIDArray(String[] programIDArray) {
            this.programIDArray = programIDArray;
        }

        public String[] getTrainerEmailArray() {
            return trainerEmailArray;
        }

        public void setTrainerEmailArray(String[] trainerEmailArray) {
            this.trainerEmailArray = trainerEmailArray;
        }

        public String[] getEmailArray() {
            return emailArray;
        }

        public void setEmailArray(String[] emailArray) {
            this.emailArray = emailArray;
        }

        public List<DeviceData> getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(List<DeviceData> macAddress) {
            this.macAddress = macAddress;
        }

        public long getLastApiCall() {
            return lastApiCall;
        }

        public void setLastApiCall(long lastApiCall) {
            this.lastApiCall = lastApiCall;
        }

        @Override
        public String toString() {
            // Arrays.toString is used for the arrays because an array's own toString prints only a
            // type tag and hash. The List prints its elements through DeviceData.toString.
            return "MasterListData{" +
                    "programIDArray=" + Arrays.toString(programIDArray) +
                    ", trainerEmailArray=" + Arrays.toString(trainerEmailArray) +
                    ", emailArray=" + Arrays.toString(emailArray) +
                    ", macAddress=" + macAddress +
                    ", lastApiCall=" + lastApiCall +
                    '}';
        }
    }

    /**
     * One stored device. status is 1 for a personal device and 0 otherwise.
     */
    public static class DeviceData {
        @SerializedName("device_mac_add")
        String deviceMac;

        @SerializedName("device_name")
        String deviceName;

        /**
         * A primitive int, so a missing status reads as 0, the same value as a non-personal
         * device.
         */
        @SerializedName("status")
        int status;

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
            return "DeviceData{" +
                    "deviceMac='" + deviceMac + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
