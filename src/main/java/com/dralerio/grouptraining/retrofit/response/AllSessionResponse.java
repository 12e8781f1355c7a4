/*
 * Holds a reply that lists sessions, as Gson binds it: a status code, a message and a list of
 * SessionData entries. Each field is filled from the JSON key named in its @SerializedName
 * annotation. A key missing from the JSON leaves its field at the Java default, 0 or null, and the
 * setters are there for code that builds or edits an object by hand. toString walks the list and
 * prints one session per line.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class AllSessionResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    @SerializedName("session")
    List<SessionData> session;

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

    public List<SessionData> getSession() {
        return session;
    }

    public void setSession(List<SessionData> session) {
        this.session = session;
    }

    @Override
    public String toString() {
        // The header ends in a newline so each session starts on its own line; two sessions give
        // the header, two SessionData lines and then the closing brace.
        String s = "AllSessionResponse{" +
                "code=" + code +
                ", message='" + message + '\'' + '\n' +
                " session=> " +"\n";
        // A null or empty list skips the loop, so the header is followed directly by the closing
        // brace.
        if(session != null && session.size() > 0){
            for (SessionData s1: session) {
                s = s + s1.toString() +"\n";
            }
        }
        return s+
                '}';
    }

    /**
     * One session entry. Some field names differ from their JSON keys: targetTime is read from
     * "target_time". Renaming a field keeps the mapping, but editing an annotation changes which
     * key is read.
     */
    public class SessionData{
        @SerializedName("user_lists")
        String[] user_lists;

        @SerializedName("session_id")
        long session_id;

        @SerializedName("session_time")
        int session_time;

        @SerializedName("recovery_time")
        int recovery_time;

        @SerializedName("batch_id")
        long batch_id;

        @SerializedName("session_end_time")
        long session_end_time;

        @SerializedName("target_time")
        int targetTime;

        /**
         * Returns the stored array, not a copy, so writing into it changes this object.
         */
        public String[] getUser_lists() {
            return user_lists;
        }

        public void setUser_lists(String[] user_lists) {
            this.user_lists = user_lists;
        }

        public long getSession_id() {
            return session_id;
        }

        public void setSession_id(long session_id) {
            this.session_id = session_id;
        }

        public int getSession_time() {
            return session_time;
        }

        public void setSession_time(int session_time) {
            this.session_time = session_time;
        }

        public int getRecovery_time() {
            return recovery_time;
        }

        public void setRecovery_time(int recovery_time) {
            this.recovery_time = recovery_time;
        }

        public long getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(long batch_id) {
            this.batch_id = batch_id;
        }

        public long getSession_end_time() {
            return session_end_time;
        }

        public void setSession_end_time(long session_end_time) {
            this.session_end_time = session_end_time;
        }

        public int getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(int targetTime) {
            this.targetTime = targetTime;
        }

        @Override
        public String toString() {
            return "SessionData{" +
                    "user_lists=" + Arrays.toString(user_lists) +
                    ", session_id=" + session_id +
                    ", session_time=" + session_time +
                    ", recovery_time=" + recovery_time +
                    ", batch_id=" + batch_id +
                    ", session_end_time=" + session_end_time +
                    ", targetTime=" + targetTime +
                    '}';
        }
    }
}
