/*
 * Models the reply that lists batches: a status code, a message and a data list of BatchResult,
 * each carrying its own list of BatchMembers. Gson binds each JSON key named in @SerializedName to
 * the field under it, so Java names are free to differ from the keys, and several here do. Keys
 * missing from the JSON leave their fields at 0, false or null. toString on the outer object
 * prints the list, which prints each BatchResult and its members through their own toString.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class GetAllBatchesResult {

    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * Null when the reply has no "data" key, while an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    List<BatchResult> data;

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

    public List<BatchResult> getData() {
        return data;
    }

    public void setData(List<BatchResult> data) {
        this.data = data;
    }

    /**
     * code is an int but is printed between quotes, so code 200 appears as code='200'; anything
     * reading this text must expect the quotes.
     */
    @Override
    public String toString() {
        return "GetAllBatchesResult{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One batch as the server sends it. Nothing in this class checks the values, so the ranges of
     * the int codes are set only by the sender.
     */
    public class BatchResult {
        @SerializedName("batch_members")
        List<BatchMembers> batch_members;

        /**
         * The JSON "batch_id" key fills this String, while the long batch_id field below comes
         * from "local_batch_id". They are separate values, and swapping the two annotations would
         * swap them.
         */
        @SerializedName("batch_id")
        String mongoBatchId;

        @SerializedName("local_batch_id")
        long batch_id;

        @SerializedName("batch_name")
        String batch_name;

        /**
         * Filled from "batch_category"; the similarly named batchCategory field further down comes
         * from a different key, "batch_type".
         */
        @SerializedName("batch_category")
        int batch_category;

        @SerializedName("batch_trainer")
        String batch_trainer;

        /**
         * Start and end times are kept as the raw strings from the JSON, and no time parsing
         * happens here.
         */
        @SerializedName("start_time")
        String startTime;

        @SerializedName("end_time")
        String endTime;

        /**
         * Read from the "repeat_status" key as a JSON array of ints; null if the key is absent.
         */
        @SerializedName("repeat_status")
        int[] repeatArray;

        @SerializedName("batch_life")
        int batchLife;

        @SerializedName("batch_date")
        String[] batchDate;

        @SerializedName("program_id")
        long programID;

        @SerializedName("assign_device")
        boolean assignDevice;

        @SerializedName("batch_limit")
        int batchLimit;

        @SerializedName("batch_type")
        int batchCategory;

        @SerializedName("batch_zone")
        int batchZone;

        /**
         * classPayment comes from "class_type", amountPerSession from "batch_price" and currency
         * from "currency_format". The getters follow the field names, not the keys.
         */
        @SerializedName("class_type")
        int classPayment;

        /**
         * Held as a float, so a price with more than about seven significant digits loses
         * precision.
         */
        @SerializedName("batch_price")
        float amountPerSession;

        @SerializedName("currency_format")
        String currency;

        public List<BatchMembers> getBatch_members() {
            return batch_members;
        }

        public void setBatch_members(List<BatchMembers> batch_members) {
            this.batch_members = batch_members;
        }

        public String getMongoBatchId() {
            return mongoBatchId;
        }

        public void setMongoBatchId(String mongoBatchId) {
            this.mongoBatchId = mongoBatchId;
        }

        public long getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(long batch_id) {
            this.batch_id = batch_id;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public int getBatch_category() {
            return batch_category;
        }

        public void setBatch_category(int batch_category) {
            this.batch_category = batch_category;
        }

        public String getBatch_trainer() {
            return batch_trainer;
        }

        public void setBatch_trainer(String batch_trainer) {
            this.batch_trainer = batch_trainer;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Like the other array getters here, returns the stored array rather than a copy.
         */
        public int[] getRepeatArray() {
            return repeatArray;
        }

        public void setRepeatArray(int[] repeatArray) {
            this.repeatArray = repeatArray;
        }

        public int getBatchLife() {
            return batchLife;
        }

        public void setBatchLife(int batchLife) {
            this.batchLife = batchLife;
        }

        public String[] getBatchDate() {
            return batchDate;
        }

        public void setBatchDate(String[] batchDate) {
            this.batchDate = batchDate;
        }

        public long getProgramID() {
            return programID;
        }

        public void setProgramID(long programID) {
            this.programID = programID;
        }

        public boolean isAssignDevice() {
            return assignDevice;
        }

        public void setAssignDevice(boolean assignDevice) {
            this.assignDevice = assignDevice;
        }

        public int getBatchLimit() {
            return batchLimit;
        }

        public void setBatchLimit(int batchLimit) {
            this.batchLimit = batchLimit;
        }

        public int getBatchCategory() {
            return batchCategory;
        }

        public void setBatchCategory(int batchCategory) {
            this.batchCategory = batchCategory;
        }

        public int getBatchZone() {
            return batchZone;
        }

        public void setBatchZone(int batchZone) {
            this.batchZone = batchZone;
        }

        public int getClassPayment() {
            return classPayment;
        }

        public void setClassPayment(int classPayment) {
            this.classPayment = classPayment;
        }

        public float getAmountPerSession() {
            return amountPerSession;
        }

        public void setAmountPerSession(float amountPerSession) {
            this.amountPerSession = amountPerSession;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        @Override
        public String toString() {
            // The arrays go through Arrays.toString so their contents appear. batch_members goes
            // through List.toString, which calls BatchMembers.toString for each member.
            return "BatchResult{" +
                    "batch_members=" + batch_members +
                    ", mongoBatchId='" + mongoBatchId + '\'' +
                    ", batch_id=" + batch_id +
                    ", batch_name='" + batch_name + '\'' +
                    ", batch_category=" + batch_category +
                    ", batch_trainer='" + batch_trainer + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", repeatArray=" + Arrays.toString(repeatArray) +
                    ", batchLife=" + batchLife +
                    ", batchDate=" + Arrays.toString(batchDate) +
                    ", programID=" + programID +
                    ", assignDevice=" + assignDevice +
                    ", batchLimit=" + batchLimit +
                    ", batchCategory=" + batchCategory +
                    ", batchZone=" + batchZone +
                    ", classPayment=" + classPayment +
                    ", amountPerSession=" + amountPerSession +
                    ", currency='" + currency + '\'' +
                    '}';
        }

        /**
         * One member of a batch, pairing the "member_email" and "device_mac_add" values; either is
         * null when its key is missing.
         */
        public class BatchMembers {
            @SerializedName("member_email")
            String memberEmail;

            @SerializedName("device_mac_add")
            String deviceMacAdd;

            public String getMemberEmail() {
                return memberEmail;
            }

            public void setMemberEmail(String memberEmail) {
                this.memberEmail = memberEmail;
            }

            public String getDeviceMacAdd() {
                return deviceMacAdd;
            }

            public void setDeviceMacAdd(String deviceMacAdd) {
                this.deviceMacAdd = deviceMacAdd;
            }

            @Override
            public String toString() {
                return "BatchMembers{" +
                        "memberEmail='" + memberEmail + '\'' +
                        ", deviceMacAdd='" + deviceMacAdd + '\'' +
                        '}';
            }
        }
    }
}
