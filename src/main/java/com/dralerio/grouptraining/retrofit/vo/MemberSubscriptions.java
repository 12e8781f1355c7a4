/*
 * Builds the membership plans payload: a gym id plus a list of Plans. Each plan holds a
 * subscription type code, a price, a currency and a monthly class allowance. Gson serializes the
 * fields by their keys. The setters let a caller fill the object step by step before it is sent,
 * and toString prints the nested plans through Plans.toString.
 */
package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The gym's full list of membership plans, sent whole on every change.
 */
public class MemberSubscriptions {

    @SerializedName("gym_id")
    String gymId;
    /**
     * The list order is the order written into the JSON array under "plans".
     */
    @SerializedName("plans")
    List<Plans> plans;

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public List<Plans> getPlans() {
        return plans;
    }

    public void setPlans(List<Plans> plans) {
        this.plans = plans;
    }

    @Override
    public String toString() {
        return "MemberSubscriptions{" +
                "gymId='" + gymId + '\'' +
                ", plans=" + plans +
                '}';
    }

    /**
     * One plan: its duration type, price and currency, and the classes it allows per month.
     */
    public static class Plans {
        /**
         * The duration type travels as a plain int code; nothing here limits its range.
         */
        @SerializedName("subscription_type")
        int subscriptionType;
        /**
         * A double, so a price like 9.99 is held as a binary floating value. The currency is a
         * separate String, not part of the amount.
         */
        @SerializedName("amount")
        double amount;
        @SerializedName("currency")
        String currency;
        /**
         * A primitive int, so a plan built without setting it sends 0 classes per month.
         */
        @SerializedName("monthly_slots")
        int monthlySlots;

        public int getSubscriptionType() {
            return subscriptionType;
        }

        public void setSubscriptionType(int subscriptionType) {
            this.subscriptionType = subscriptionType;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public int getMonthlySlots() {
            return monthlySlots;
        }

        public void setMonthlySlots(int monthlySlots) {
            this.monthlySlots = monthlySlots;
        }

        @Override
        public String toString() {
            return "Plans{" +
                    "subscriptionType=" + subscriptionType +
                    ", amount=" + amount +
                    ", currency='" + currency + '\'' +
                    ", monthlySlots=" + monthlySlots +
                    '}';
        }
    }
}
