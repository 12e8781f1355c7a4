/*
 * Carries a member profile to the server. Gson writes each field under its serialized key when it
 * serializes the object. Values enter only through the constructor, and there are no setters or
 * getters, so an instance does not change after it is built. Height and weight go as Strings with
 * a separate weight unit, while member_type and max_hr go as ints.
 */
package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

/**
 * A member profile as sent to the server. The keys are those GetUserProfile.Result reads back.
 */
public class AddUserBody {

    @SerializedName("height")
    String height;
    @SerializedName("weight")
    String weight;
    /**
     * The unit travels in its own key, so the weight String itself carries no unit.
     */
    @SerializedName("weight_unit")
    String weightUnit;
    @SerializedName("gender")
    String gender;
    @SerializedName("date_of_birth")
    String dateOfBirth;
    @SerializedName("name")
    String name;
    @SerializedName("email")
    String email;
    /**
     * Holds a MAC address or a platform name, under the key GetUserProfile.Result reads back as
     * device.
     */
    @SerializedName("device")
    String device;
    @SerializedName("phone_number")
    String phoneNumber;
    /**
     * Sent as an int here but read back as text in GetUserProfile.Result. A member type of 1
     * returns as "1".
     */
    @SerializedName("member_type")
    int memberType;
    /**
     * Sent as a String, such as milliseconds in text form. No conversion happens here.
     */
    @SerializedName("start_date")
    String startDate;
    @SerializedName("membership_duration")
    String membershipDuration;
    /**
     * A primitive int is always written, so passing 0 sends an explicit 0 rather than omitting the
     * key.
     */
    @SerializedName("max_hr")
    int maxHr;

    /**
     * Thirteen positional arguments, most of them Strings; a swapped pair compiles and sends the
     * values under each other's keys.
     */
    public AddUserBody(String height, String weight, String weightUnit, String gender, String dateOfBirth,
                       String name, String email, String device, String phoneNumber, int memberType,
                       String startDate, String membershipDuration, int maxHr) {
        this.height = height;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.name = name;
        this.email = email;
        this.device = device;
        this.phoneNumber = phoneNumber;
        // The two int parameters sit between String ones. memberType is tenth and maxHr is
        // thirteenth, so a caller must keep that order.
        this.memberType = memberType;
        this.startDate = startDate;
        this.membershipDuration = membershipDuration;
        this.maxHr = maxHr;
    }

    @Override
    public String toString() {
        return "AddUserBody{" +
                "height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", weightUnit='" + weightUnit + '\'' +
                ", gender='" + gender + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", device='" + device + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", memberType=" + memberType +
                ", startDate='" + startDate + '\'' +
                ", membershipDuration='" + membershipDuration + '\'' +
                ", maxHr=" + maxHr +
                '}';
    }
}
