/*
 * Holds one participant's result for the bar chart list. It has four strings that arrive as
 * finished display text, five zone counts and a total, all filled through setters with no checks.
 */
package com.dralerio.grouptraining.grid.result_barchart;

/**
 * One user's row of a session result: display texts and the number of HR samples per zone.
 */
public class BarChartVO {

    private String name;
    private String email;
    /**
     * Kept as text, so any rounding or units must be applied before setAvgHR.
     */
    private String avgHR;
    private String calories;
    /**
     * Unset zones stay 0, and nothing here keeps them consistent with total.
     */
    private int zone1, zone2, zone3, zone4, zone5;
    /**
     * Not derived from the zones, because setting a zone leaves total unchanged. For example,
     * zones 2, 3, 0, 0, 1 need setTotal(6) before the two agree.
     */
    private int total;

    /**
     * Prints every field, email included, so any log of this object contains the user's address.
     */
    @Override
    public String toString() {
        return "BarChartVO{" +
                "name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", avgHR='" + avgHR + '\'' +
                ", calories='" + calories + '\'' +
                ", zone1=" + zone1 +
                ", zone2=" + zone2 +
                ", zone3=" + zone3 +
                ", zone4=" + zone4 +
                ", zone5=" + zone5 +
                ", total=" + total +
                '}';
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

    public String getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(String avgHR) {
        this.avgHR = avgHR;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getZone1() {
        return zone1;
    }

    public void setZone1(int zone1) {
        this.zone1 = zone1;
    }

    public int getZone2() {
        return zone2;
    }

    public void setZone2(int zone2) {
        this.zone2 = zone2;
    }

    public int getZone3() {
        return zone3;
    }

    public void setZone3(int zone3) {
        this.zone3 = zone3;
    }

    public int getZone4() {
        return zone4;
    }

    public void setZone4(int zone4) {
        this.zone4 = zone4;
    }

    public int getZone5() {
        return zone5;
    }

    public void setZone5(int zone5) {
        this.zone5 = zone5;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
