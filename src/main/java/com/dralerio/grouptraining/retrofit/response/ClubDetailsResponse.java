/*
 * Gson reads the owner details reply straight into these fields by their serialized keys: a status
 * code, a message, and a nested Body with the club's name, email, phone, address and payment id.
 * Callers read the parsed values through the getters. The setters and toString work only on the
 * same fields, and nothing here checks or converts a value.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the owner details reply. body is null when no details were stored.
 */
public class ClubDetailsResponse {
    /**
     * Gson fills fields by reflection, so the key in the annotation must match the server's JSON
     * exactly. A reply without "code" leaves this int at 0.
     */
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * Callers must check this for null before calling any Body getter.
     */
    @SerializedName("body")
    Body body;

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

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "ClubDetailsResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", body=" + body +
                '}';
    }

    public static class Body {
        /**
         * The field keeps the underscore form of its key, and the getter and setter names follow
         * it, so getClub_name reads "club_name".
         */
        @SerializedName("club_name")
        String club_name;

        @SerializedName("club_email")
        String club_email;

        @SerializedName("club_phone")
        String club_phone;

        @SerializedName("club_address")
        String club_address;

        /**
         * This field is camel case while its key stays "payment_id". Renaming the field is
         * harmless as long as the annotation keeps the key.
         */
        @SerializedName("payment_id")
        String paymentId;

        public String getClub_name() {
            return club_name;
        }

        public void setClub_name(String club_name) {
            this.club_name = club_name;
        }

        public String getClub_email() {
            return club_email;
        }

        public void setClub_email(String club_email) {
            this.club_email = club_email;
        }

        public String getClub_phone() {
            return club_phone;
        }

        public void setClub_phone(String club_phone) {
            this.club_phone = club_phone;
        }

        public String getClub_address() {
            return club_address;
        }

        public void setClub_address(String club_address) {
            this.club_address = club_address;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        @Override
        public String toString() {
            // Every field is printed, including the email, phone and address, so logging a Body
            // writes contact details to the log.
            return "Body{" +
                    "club_name='" + club_name + '\'' +
                    ", club_email='" + club_email + '\'' +
                    ", club_phone='" + club_phone + '\'' +
                    ", club_address='" + club_address + '\'' +
                    ", paymentId='" + paymentId + '\'' +
                    '}';
        }
    }
}
