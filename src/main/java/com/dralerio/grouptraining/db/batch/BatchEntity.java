/*
 * Describes one row of the Room table batch: each field is stored in the column named by its
 * annotation, and batch_id is assigned by SQLite on insert. BatchesDAO reads and writes whole rows
 * of this type. Its filters match on batch_type, batch_days, batch_timing, batch_name and
 * batch_mongo_id, and updateMongoID also writes a single column. Getters and setters only copy
 * fields and check nothing, so any value, including null strings, is stored as given.
 */
package com.dralerio.grouptraining.db.batch;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "batch")
public class BatchEntity {
    /**
     * With autoGenerate, a batchID of 0 on insert counts as unset and SQLite picks the next id. A
     * nonzero id that already exists makes BatchesDAO.insert skip the row, because its conflict
     * strategy is IGNORE.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "batch_id")
    long batchID;
    @ColumnInfo(name = "batch_name")
    String batchName;
    /**
     * Kept as one string. BatchesDAO compares the whole value with IN or searches inside it with
     * LIKE, so the exact spelling and order of the day tokens decide whether a filter matches.
     */
    @ColumnInfo(name = "batch_days")
    String batchDays; //MON,TUE,WED,THU,FRI,SAT,SUN
    @ColumnInfo(name = "batch_timing")
    String batchTiming;
    @ColumnInfo(name = "date_added")
    long dateAdded;
    /**
     * BatchesDAO's filtered queries select rows where this equals 1, or equals a class type the
     * caller passes in.
     */
    @ColumnInfo(name = "batch_type")
    int batchType;
    @ColumnInfo(name = "batch_activity_type")
    int batchActivityType;
    @ColumnInfo(name = "batch_trainer")
    String batchTrainer;
    /**
     * getBatchByID(String) looks rows up by this value, and updateMongoID writes it on its own
     * without touching the other columns.
     */
    @ColumnInfo(name = "batch_mongo_id")
    String batchMongoID;
    @ColumnInfo(name = "batch_life")
    int batchLife;
    /**
     * Only a number: this entity declares no foreign key, so the database does not check that a
     * matching program row exists.
     */
    @ColumnInfo(name = "program_id")
    long programID;
    @ColumnInfo(name = "assign_device")
    boolean assignDevice;
    @ColumnInfo(name = "batch_limit")
    int batchLimit;
    @ColumnInfo(name = "start_time")
    int startTime;
    @ColumnInfo(name = "batch_zone")
    int batchZone;
    @ColumnInfo(name = "class_payment")
    int classPayment;
    /**
     * Here, and for currency below, the Java name differs from the column name (class_fees and
     * class_fees_currency). Raw SQL in the DAO must use the column names.
     */
    @ColumnInfo(name = "class_fees")
    float amountPerSession;
    @ColumnInfo(name = "class_fees_currency")
    String currency;

    /**
     * Lists every field for logging, quoting the string fields except currency; it reads no other
     * state.
     */
    @Override
    public String toString() {
        return "BatchEntity{" +
                "batchID=" + batchID +
                ", batchName='" + batchName + '\'' +
                ", batchDays='" + batchDays + '\'' +
                ", batchTiming='" + batchTiming + '\'' +
                ", dateAdded=" + dateAdded +
                ", batchType=" + batchType +
                ", batchActivityType=" + batchActivityType +
                ", batchTrainer='" + batchTrainer + '\'' +
                ", batchMongoID='" + batchMongoID + '\'' +
                ", batchLife=" + batchLife +
                ", programID=" + programID +
                ", assignDevice=" + assignDevice +
                ", batchLimit=" + batchLimit +
                ", startTime=" + startTime +
                ", batchZone=" + batchZone +
                ", classPayment=" + classPayment +
                ", amountPerSession=" + amountPerSession +
                ", currency=" + currency +
                '}';
    }

    public long getBatchID() {
        return batchID;
    }

    public void setBatchID(long batchID) {
        this.batchID = batchID;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public int getBatchType() {
        return batchType;
    }

    public void setBatchType(int batchType) {
        this.batchType = batchType;
    }

    public String getBatchDays() {
        return batchDays;
    }

    public void setBatchDays(String batchDays) {
        this.batchDays = batchDays;
    }

    public String getBatchTiming() {
        return batchTiming;
    }

    public void setBatchTiming(String batchTiming) {
        this.batchTiming = batchTiming;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public int getBatchActivityType() {
        return batchActivityType;
    }

    public void setBatchActivityType(int batchActivityType) {
        this.batchActivityType = batchActivityType;
    }

    public String getBatchTrainer() {
        return batchTrainer;
    }

    public void setBatchTrainer(String batchTrainer) {
        this.batchTrainer = batchTrainer;
    }

    public String getBatchMongoID() {
        return batchMongoID;
    }

    public void setBatchMongoID(String batchMongoID) {
        this.batchMongoID = batchMongoID;
    }

    public int getBatchLife() {
        return batchLife;
    }

    public void setBatchLife(int batchLife) {
        this.batchLife = batchLife;
    }

    public long getProgramID() {
        return programID;
    }

    public void setProgramID(long programID) {
        this.programID = programID;
    }

    public boolean isAssignDevice() {
        return assignDevice;
    }

    public void setAssignDevice(boolean assignDevice) {
        this.assignDevice = assignDevice;
    }

    public int getBatchLimit() {
        return batchLimit;
    }

    public void setBatchLimit(int batchLimit) {
        this.batchLimit = batchLimit;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getBatchZone() {
        return batchZone;
    }

    public void setBatchZone(int batchZone) {
        this.batchZone = batchZone;
    }

    public int getClassPayment() {
        return classPayment;
    }

    public void setClassPayment(int classPayment) {
        this.classPayment = classPayment;
    }

    public float getAmountPerSession() {
        return amountPerSession;
    }

    public void setAmountPerSession(float amountPerSession) {
        this.amountPerSession = amountPerSession;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


}
