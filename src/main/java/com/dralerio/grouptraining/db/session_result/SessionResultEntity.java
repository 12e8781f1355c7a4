/*
 * Room entity for the session_result table, holding one user's summary for one session: heart-rate
 * values, calories, scores, device link, timing and lap counts. SessionResultDAO reads and updates
 * these rows, mostly matching on sessionID and email, while the id string alone is the primary key
 * used by insert, update and delete. durationComparator orders entities by how long each user
 * stayed in the session.
 */
package com.dralerio.grouptraining.db.session_result;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Comparator;

@Entity(tableName = "session_result")
public class SessionResultEntity {
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String id;
    private long sessionID;
    private String email;
    /**
     * Overwritten in place by SessionResultDAO.updateAvgHR without touching the other columns.
     */
    private int avgHR;
    /**
     * The result lists in SessionResultDAO sort on this, highest first.
     */
    private float calories;
    private int avgHRZone;
    private int count;
    /**
     * Cleared to an empty string by disconnectAndRenameDevices, which also sets deviceName to the
     * given name.
     */
    private String deviceMac;
    private String deviceName;
    private long userStartTime;
    /**
     * Set to -1 by disconnectAndRenameDevices; several list queries sort on it.
     */
    private long userEndTime;
    /**
     * Stored as 0 or 1, the values disconnectAndRenameDevices filters on and writes.
     */
    private boolean isConnected;
    private boolean isSessionOn;
    /**
     * effortScore and hrScore are written together by SessionResultDAO.updateScores.
     */
    private float effortScore;
    private float hrScore;
    private int activeTimeSeconds;
    private float ruffierIndex;
    private float dicksonIndex;
    /**
     * Boxed Long so the lap columns can hold NULL; a missing value reads back as null, not 0.
     */
    private Long lapCount;
    private Long lapTimeCount;
    private Long lapRpm;
    private int timeInTarget;


    /**
     * Sorts by end minus start, shortest first, and Long.compare avoids the overflow that
     * subtracting the two durations could cause. Example: start 1000 and end 61000 give 60000,
     * which sorts before a user with 90000. Once disconnectAndRenameDevices sets the end to -1,
     * the duration turns negative and that entity sorts first.
     */
    public static Comparator<SessionResultEntity> durationComparator = (s1, s2) -> {

        long lap1 = s1.getUserEndTime() - s1.getUserStartTime();
        long lap2 = s2.getUserEndTime() - s2.getUserStartTime();

        return Long.compare(lap1, lap2);
    };

    @Override
    public String toString() {
        return "SessionResultEntity{" +
                "id='" + id + '\'' +
                ", sessionID=" + sessionID +
                ", email='" + email + '\'' +
                ", avgHR=" + avgHR +
                ", calories=" + calories +
                ", avgHRZone=" + avgHRZone +
                ", count=" + count +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", userStartTime=" + userStartTime +
                ", userEndTime=" + userEndTime +
                ", isConnected=" + isConnected +
                ", isSessionOn=" + isSessionOn +
                ", effortScore=" + effortScore +
                ", hrScore=" + hrScore +
                ", activeTimeSeconds=" + activeTimeSeconds +
                ", ruffierIndex=" + ruffierIndex +
                ", dicksonIndex=" + dicksonIndex +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(int avgHR) {
        this.avgHR = avgHR;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getAvgHRZone() {
        return avgHRZone;
    }

    public void setAvgHRZone(int avgHRZone) {
        this.avgHRZone = avgHRZone;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getUserStartTime() {
        return userStartTime;
    }

    public void setUserStartTime(long userStartTime) {
        this.userStartTime = userStartTime;
    }

    public long getUserEndTime() {
        return userEndTime;
    }

    public void setUserEndTime(long userEndTime) {
        this.userEndTime = userEndTime;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public Long getLapRpm() {
        return lapRpm;
    }

    public void setLapRpm(Long lapRpm) {
        this.lapRpm = lapRpm;
    }


    /**
     * The field is private, so Room writes the isConnected column through this setter, and its
     * name has to stay matched to the field.
     */
    public void setIsConnected(boolean present) {
        isConnected = present;

    }

    public boolean isSessionOn() {
        return isSessionOn;
    }

    public void setSessionOn(boolean sessionOn) {
        isSessionOn = sessionOn;
    }

    public float getEffortScore() {
        return effortScore;
    }

    public void setEffortScore(float effortScore) {
        this.effortScore = effortScore;
    }

    public float getHrScore() {
        return hrScore;
    }

    public void setHrScore(float hrScore) {
        this.hrScore = hrScore;
    }

    public int getActiveTimeSeconds() {
        return activeTimeSeconds;
    }

    public void setActiveTimeSeconds(int activeTimeSeconds) {
        this.activeTimeSeconds = activeTimeSeconds;
    }

    public float getRuffierIndex() {
        return ruffierIndex;
    }

    public void setRuffierIndex(float ruffierIndex) {
        this.ruffierIndex = ruffierIndex;
    }

    public float getDicksonIndex() {
        return dicksonIndex;
    }

    public void setDicksonIndex(float dicksonIndex) {
        this.dicksonIndex = dicksonIndex;
    }

    public int getTimeInTarget() {
        return timeInTarget;
    }

    public void setTimeInTarget(int timeInTarget) {
        this.timeInTarget = timeInTarget;
    }

    public Long getLapCount() {
        return lapCount;
    }

    public void setLapCount(Long lapCount) {
        this.lapCount = lapCount;
    }

    public Long getLapTimeCount() {
        return lapTimeCount;
    }

    public void setLapTimeCount(Long lapTimeCount) {
        this.lapTimeCount = lapTimeCount;
    }
}
