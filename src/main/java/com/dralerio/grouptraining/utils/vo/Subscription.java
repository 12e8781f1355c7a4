/*
 * Holds one subscription record as plain mutable state (install time, activation flag, plan type,
 * member limit and day counts) with getters and setters and no logic of its own, so values such as
 * daysRemaining are whatever a caller last set. Shared constants give the plan type strings, a
 * storage key, day lengths in milliseconds and a year-month-day formatter.
 */
package com.dralerio.grouptraining.utils.vo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Subscription {
    /**
     * Key string that matches the name of the subscriptionLastCheckedOn field.
     */
    public static final String SUBSCRIPTION_LAST_CHECKED_ON = "subscriptionLastCheckedOn";
    /**
     * Equals 86,400,000; the trailing L makes the final multiplication long.
     */
    public static final long ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;
    public static final String TYPE_SILVER = "silver";
    public static final String TYPE_GOLD = "gold";
    public static final String TYPE_TRIAL = "free";

    public static final long TRIAL_DAYS_IN_MILLIS = 24 * 60 * 60 * 1000;
    public static final int TRIAL_DAYS = 7; // days

    /**
     * A single static instance shared by every user of the class; it formats in year-month-day
     * order with the English locale, whatever the device locale is.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
            Locale.ENGLISH);


    private long installDate;
    private boolean activated;
    private int subscriptionDays;
    /**
     * Meant to hold one of the TYPE_ strings, but the setter accepts any value, including null.
     */
    private String type;
    private int memberLimit;
    private int daysRemaining;

    /**
     * Public as well as exposed through a getter and setter, so it can also be written directly.
     */
    public String subscriptionLastCheckedOn;

    @Override
    public String toString() {
        return "Subscription{" +
                "subscriptionLastCheckedOn='" + subscriptionLastCheckedOn + '\'' +
                ", installDate=" + installDate +
                ", activated=" + activated +
                ", subscriptionDays=" + subscriptionDays +
                ", type='" + type + '\'' +
                ", memberLimit=" + memberLimit +
                ", daysRemaining=" + daysRemaining +
                '}';
    }

    public long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public int getSubscriptionDays() {
        return subscriptionDays;
    }

    public void setSubscriptionDays(int subscriptionDays) {
        this.subscriptionDays = subscriptionDays;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public String getSubscriptionLastCheckedOn() {
        return subscriptionLastCheckedOn;
    }

    public void setSubscriptionLastCheckedOn(String subscriptionLastCheckedOn) {
        this.subscriptionLastCheckedOn = subscriptionLastCheckedOn;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
