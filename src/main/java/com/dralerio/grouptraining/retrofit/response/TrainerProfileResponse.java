/*
 * Gson parses one trainer's profile reply into a code, a message and a Data object. Data holds the
 * trainer's email, name, gender and an int array of batch types. Callers reach the profile through
 * getData(), which is null when the reply has no "data" key, and then read the Data getters.
 * Arrays are handed out as-is, and toString prints them element by element.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Gson model for one trainer's profile.
 */
public class TrainerProfileResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * Null when the reply has no "data" key; check it before reading any trainer field.
     */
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

    @Override
    public String toString() {
        return "TrainerProfileResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        @SerializedName("trainer_email")
        String trainerEmail;

        @SerializedName("trainer_name")
        String trainerName;

        /**
         * Gender is kept as the server's text; nothing here maps it to a fixed set.
         */
        @SerializedName("trainer_gender")
        String trainerGender;

        /**
         * The batch types the trainer takes; null when the key is absent.
         */
        @SerializedName("trainer_type")
        int[] trainerType;

        public String getTrainerEmail() {
            return trainerEmail;
        }

        public void setTrainerEmail(String trainerEmail) {
            this.trainerEmail = trainerEmail;
        }

        public String getTrainerName() {
            return trainerName;
        }

        public void setTrainerName(String trainerName) {
            this.trainerName = trainerName;
        }

        public String getTrainerGender() {
            return trainerGender;
        }

        public void setTrainerGender(String trainerGender) {
            this.trainerGender = trainerGender;
        }

        /**
         * Returns the array itself, not a copy, so a change made by the caller shows up here.
         */
        public int[] getTrainerType() {
            return trainerType;
        }

        public void setTrainerType(int[] trainerType) {
            this.trainerType = trainerType;
        }

        @Override
        public String toString() {
            // Arrays.toString prints the type values, for example [1, 3]. Plain string
            // concatenation of an int[] would print only a type tag and hash.
            return "Data{" +
                    "trainerEmail='" + trainerEmail + '\'' +
                    ", trainerName='" + trainerName + '\'' +
                    ", trainerGender='" + trainerGender + '\'' +
                    ", trainerType=" + Arrays.toString(trainerType) +
                    '}';
        }
    }
}
