/*
 * Gson maps a member profile reply onto this class: a status code, a message, and the list under
 * "result". Each entry is a Result holding the member's personal data, membership fields and
 * device. The Result keys mirror those AddUserBody sends, but some types differ. Height and weight
 * are read here as floats and sent there as Strings. member_type is read here as a String and sent
 * there as an int. Getters and setters only wrap the fields.
 */
package com.dralerio.grouptraining.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a member profile lookup. The reply is a list of these, each holding the matching
 * profiles in result.
 */
public class GetUserProfile {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    /**
     * The JSON key is "result" while the field is resultList. A reply without that key leaves this
     * null rather than empty, so check it before iterating.
     */
    @SerializedName("result")
    List<Result> resultList;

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

    public List<Result> getResultList() {
        return resultList;
    }

    public void setResultList(List<Result> resultList) {
        this.resultList = resultList;
    }

    @Override
    public String toString() {
        return "GetUserProfile{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", resultList=" + resultList +
                '}';
    }

    /**
     * One member profile, under the keys AddUserBody sends. gender is "male" or "female";
     * device is a MAC address or the platform name ("android", "ios").
     */
    public static class Result {
        @SerializedName("email")
        String email;

        @SerializedName("name")
        String name;

        @SerializedName("date_of_birth")
        String dateOfBirth;

        @SerializedName("gender")
        String gender;

        /**
         * A primitive float, so an absent key leaves 0.0, which looks the same as a stored zero.
         */
        @SerializedName("height")
        float height;

        @SerializedName("weight")
        float weight;

        @SerializedName("profile_photo")
        String profilePhoto;

        /**
         * A primitive int, so an absent max_hr reads as 0 and cannot be told apart from an unset
         * value.
         */
        @SerializedName("max_hr")
        int maxHr;

        /**
         * Read as text, e.g. "1" for a member and "0" for a lead.
         */
        @SerializedName("member_type")
        String memberType;

        @SerializedName("phone_number")
        String phoneNumber;

        /**
         * Read as text: milliseconds, or "-1" when unset.
         */
        @SerializedName("start_date")
        String startDate;

        /**
         * Kept as text; no unit or number is parsed from it here.
         */
        @SerializedName("membership_duration")
        String membershipDuration;

        /**
         * AddUserBody writes the same "device" key, so a value sent there comes back here
         * unchanged in form.
         */
        @SerializedName("device")
        String device;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public int getMaxHr() {
            return maxHr;
        }

        public void setMaxHr(int maxHr) {
            this.maxHr = maxHr;
        }

        /**
         * Returns the raw text, so compare it with equals, for example
         * "1".equals(getMemberType()). An int comparison does not apply.
         */
        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getMembershipDuration() {
            return membershipDuration;
        }

        public void setMembershipDuration(String membershipDuration) {
            this.membershipDuration = membershipDuration;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        @Override
        public String toString() {
            // Prints email, phone, date of birth and body measures, so logging a Result exposes
            // personal data.
            return "Result{" +
                    "email='" + email + '\'' +
                    ", name='" + name + '\'' +
                    ", dateOfBirth='" + dateOfBirth + '\'' +
                    ", gender='" + gender + '\'' +
                    ", height=" + height +
                    ", weight=" + weight +
                    ", profilePhoto='" + profilePhoto + '\'' +
                    ", maxHr=" + maxHr +
                    ", memberType='" + memberType + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", membershipDuration='" + membershipDuration + '\'' +
                    ", device='" + device + '\'' +
                    '}';
        }
    }
}
