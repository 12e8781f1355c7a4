/*
 * Maps one row of session_detail to an object that Room fills through the package-private fields
 * or the setters. The three key columns together decide which row an instance stands for.
 */
package com.dralerio.grouptraining.db.session_details;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One heart-rate sample of one user in one session. A sample is keyed by session, email and
 * time, so storing the same sample again replaces it.
 */
@Entity(tableName = "session_detail", primaryKeys = {"session_id", "email", "time_stamp"})
public class SessionDetailsEntity {

    @ColumnInfo(name = "session_id")
    long sessionID;
    // Room requires @NonNull on a String that is part of a primary key. The two long key columns
    // are primitives and need no such mark.
    @NonNull
    @ColumnInfo(name = "email")
    String userEmail;
    @ColumnInfo(name = "time_stamp")
    long timeStamp;
    // Not part of the key, so two samples that differ only in this value still count as the same
    // row.
    @ColumnInfo(name = "hr_value")
    int hrValue;

    @Override
    public String toString() {
        return "SessionDetailsEntity{" +
                "sessionID=" + sessionID +
                ", userEmail='" + userEmail + '\'' +
                ", timeStamp=" + timeStamp +
                ", hrValue=" + hrValue +
                '}';
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    @NonNull
    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(@NonNull String userEmail) {
        this.userEmail = userEmail;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHrValue() {
        return hrValue;
    }

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }
}
