/*
 * Models the reply carrying per-person session results: a code, a message and a list of Data rows.
 * Each row combines the person (name, email, group), the session and device it came from, and
 * numeric results such as heart-rate and calorie values and two index scores. Gson fills the
 * fields from the keys in the @SerializedName annotations and leaves absent keys at 0, 0.0 or
 * null. toString prints the list through each row's own toString.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionResultResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * Null when the reply has no "data" key, in which case toString prints data=null.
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
        return "SessionResultResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One result row. The numeric fields are primitives, so a missing key and a key sent as 0 read
     * back the same, and callers cannot tell them apart.
     */
    public class Data{

        /**
         * gymID is read from "gym_id". Other fields here also rename their keys, such as avgHr
         * from "avg_hr" and targetTime from "target_time".
         */
        @SerializedName("gym_id")
        String gymID;

        @SerializedName("name")
        String name;

        @SerializedName("email")
        String email;

        @SerializedName("group_name")
        String groupName;

        @SerializedName("activity_type")
        int activityType;

        /**
         * Typed as a String here, while AllSessionResponse.SessionData reads its "session_id" as a
         * long, so matching rows to sessions needs a conversion.
         */
        @SerializedName("session_id")
        String sessionId;

        @SerializedName("session_duration")
        int sessionDuration;

        @SerializedName("avg_hr")
        int avgHr;

        /**
         * totalCal, effort_score, ruffier_index and dickson_index are floats, but the heart-rate
         * fields are ints. Gson rejects a fractional number such as 72.5 for those int fields.
         */
        @SerializedName("total_cal")
        float totalCal;

        @SerializedName("peak_hr")
        int peakHr;

        @SerializedName("hr_zone")
        int hr_zone;

        @SerializedName("effort_score")
        float effort_score;

        /**
         * start_time and end_time are longs here, unlike the String times in
         * GetAllBatchesResult.BatchResult. sessionDuration is read from its own key rather than
         * derived from these two.
         */
        @SerializedName("start_time")
        long startTime;

        @SerializedName("end_time")
        long endTime;

        @SerializedName("device_name")
        String deviceName;

        @SerializedName("device_mac")
        String deviceMac;

        @SerializedName("ruffier_index")
        float ruffier_index;

        @SerializedName("dickson_index")
        float dickson_index;

        @SerializedName("target_time")
        int targetTime;

        public String getGymID() {
            return gymID;
        }

        public void setGymID(String gymID) {
            this.gymID = gymID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getSessionDuration() {
            return sessionDuration;
        }

        public void setSessionDuration(int sessionDuration) {
            this.sessionDuration = sessionDuration;
        }

        public int getAvgHr() {
            return avgHr;
        }

        public void setAvgHr(int avgHr) {
            this.avgHr = avgHr;
        }

        public float getTotalCal() {
            return totalCal;
        }

        public void setTotalCal(float totalCal) {
            this.totalCal = totalCal;
        }

        public int getPeakHr() {
            return peakHr;
        }

        public void setPeakHr(int peakHr) {
            this.peakHr = peakHr;
        }

        public int getHr_zone() {
            return hr_zone;
        }

        public void setHr_zone(int hr_zone) {
            this.hr_zone = hr_zone;
        }

        public float getEffort_score() {
            return effort_score;
        }

        public void setEffort_score(float effort_score) {
            this.effort_score = effort_score;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public float getRuffier_index() {
            return ruffier_index;
        }

        public void setRuffier_index(float ruffier_index) {
            this.ruffier_index = ruffier_index;
        }

        public float getDickson_index() {
            return dickson_index;
        }

        public void setDickson_index(float dickson_index) {
            this.dickson_index = dickson_index;
        }

        public int getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(int targetTime) {
            this.targetTime = targetTime;
        }

        /**
         * Text fields are quoted and numbers are not, so a row prints as Data{gymID='g1',
         * name='A', ... targetTime=0}. A null String prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "gymID='" + gymID + '\'' +
                    ", name='" + name + '\'' +
                    ", email='" + email + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", activityType=" + activityType +
                    ", sessionId='" + sessionId + '\'' +
                    ", sessionDuration=" + sessionDuration +
                    ", avgHr=" + avgHr +
                    ", totalCal=" + totalCal +
                    ", peakHr=" + peakHr +
                    ", hr_zone=" + hr_zone +
                    ", effort_score=" + effort_score +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", deviceName='" + deviceName + '\'' +
                    ", deviceMac='" + deviceMac + '\'' +
                    ", ruffier_index=" + ruffier_index +
                    ", dickson_index=" + dickson_index +
                    ", targetTime=" + targetTime +
                    '}';
        }
    }
}
