/*
 * Models a reply that returns a single program: a code, a message and one Data object rather than
 * a list. Data binds most values to plain fields but keeps "hrm_program_data" as a raw Gson
 * JsonArray. Its elements are not bound to any Java type here, so whoever reads them must walk the
 * tree. The outer toString nests Data's toString, which prints that array as JSON text.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class GetProgramResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The keys carry an "hrm_" prefix that the field names drop. program_id is read from
     * "hrm_program_id" as a String, and local_program_id from "hrm_local_program_id" as a long.
     */
    public class Data {
        @SerializedName("fcm_id")
        String fcm_id;

        @SerializedName("hrm_program_id")
        String program_id;

        @SerializedName("hrm_program_name")
        String program_name;

        @SerializedName("hrm_local_program_id")
        long local_program_id;

        @SerializedName("total_duration")
        long total_duration;

        /**
         * The array is kept as a tree of JsonElement values, whatever its contents. If the key
         * holds something other than an array, Gson cannot bind it to this field.
         */
        @SerializedName("hrm_program_data")
        JsonArray program_data;

        public String getFcm_id() {
            return fcm_id;
        }

        public void setFcm_id(String fcm_id) {
            this.fcm_id = fcm_id;
        }

        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }

        public String getProgram_name() {
            return program_name;
        }

        public void setProgram_name(String program_name) {
            this.program_name = program_name;
        }

        public long getLocal_program_id() {
            return local_program_id;
        }

        public void setLocal_program_id(long local_program_id) {
            this.local_program_id = local_program_id;
        }

        public long getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(long total_duration) {
            this.total_duration = total_duration;
        }

        /**
         * Returns the same JsonArray, so adding or removing elements changes this object.
         */
        public JsonArray getProgram_data() {
            return program_data;
        }

        public void setProgram_data(JsonArray program_data) {
            this.program_data = program_data;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "fcm_id='" + fcm_id + '\'' +
                    ", program_id='" + program_id + '\'' +
                    ", program_name='" + program_name + '\'' +
                    ", local_program_id=" + local_program_id +
                    ", total_duration=" + total_duration +
                    ", program_data=" + program_data +
                    '}';
        }
    }

    @Override
    public String toString() {
        // data is concatenated like message, so a reply without a "data" key
        // just prints "null", as a null message does.
        return "nnn_GetProgramResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
