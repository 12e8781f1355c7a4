/*
 * Defines the row shape of the sessions table: an auto-numbered id, time values and a batch id,
 * each mapped to the column name the DAO queries use. Reads create instances with the no-argument
 * constructor and fill them through the setters. Writes read the values back through the getters.
 */
package com.dralerio.grouptraining.db.session;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sessions")
public class SessionEntity {

    /**
     * Uses Long rather than long so a new session can hold null, letting the database assign the
     * next id on insert.
     */
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo(name = "session_id")
    Long sessionID;

    /**
     * The field is named sessionTime but stored as total_time, which updateActiveTime overwrites
     * by id.
     */
    @ColumnInfo(name = "total_time")
    int sessionTime;

    @ColumnInfo(name = "recovery_time")
    int recoveryTime;

    /**
     * Groups sessions; getFilteredSessions selects by this value and getDistinctBatchIds lists it.
     */
    @ColumnInfo(name = "session_batch_id")
    long sessionBatchID;

    @ColumnInfo(name = "session_end_time")
    long sessionEndTime;

    @ColumnInfo(name = "target_time")
    long targetTime;

    @Override
    public String toString() {
            return "nnn_SessionEntity{" + "sessionID=" + sessionID + ", sessionTime=" + sessionTime + ", recoveryTime=" + recoveryTime + ", sessionBatchID=" + sessionBatchID + ", sessionEndTime=" + sessionEndTime + "}";
        }

    /////////////////////////  getters and setters

    public Long getSessionID() {
        return sessionID;
    }

    /**
     * Leave null before insert to get a new id; an existing id makes insert replace that row.
     */
    public void setSessionID(Long sessionID) {
        this.sessionID = sessionID;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public long getSessionBatchID() {
        return sessionBatchID;
    }

    public void setSessionBatchID(long sessionBatchID) {
        this.sessionBatchID = sessionBatchID;
    }

    public long getSessionEndTime() {
        return sessionEndTime;
    }

    public void setSessionEndTime(long sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
