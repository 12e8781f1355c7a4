/*
 * Receives the avgHR and peakHR aliases of the SessionDetailsDAO aggregate queries; Room matches
 * those columns to these fields by name.
 */
package com.dralerio.grouptraining.db.session_details;

public class SessionValuesPojo {
    public int getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(int avgHR) {
        this.avgHR = avgHR;
    }

    public int getPeakHR() {
        return peakHR;
    }

    public void setPeakHR(int peakHR) {
        this.peakHR = peakHR;
    }

    int avgHR, peakHR;
}
