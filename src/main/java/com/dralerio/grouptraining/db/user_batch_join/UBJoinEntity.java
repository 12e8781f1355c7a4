package com.dralerio.grouptraining.db.user_batch_join;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A member's place in a batch (event batches) or in one dated class of it (tsId), with the sensor
 * they wear. The id is "<batchId or tsId>_<email>", so a member holds one row per batch or date.
 */
@Entity(tableName = "user_batch_join")
public class UBJoinEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    String id;
    @ColumnInfo(name = "batch_id")
    long batchID;
    /**
     * The batch_dates ts_id of the class; event batches hold the batch id here.
     */
    @ColumnInfo(name = "ts_id")
    long tsId;
    @ColumnInfo(name = "email")
    String email;
    @ColumnInfo(name = "mac_address")
    String deviceMac;
    @ColumnInfo(name = "cycling_scencer")
    String cyclingScencer;
    @ColumnInfo(name = "date_added")
    long dateAdded;
    @ColumnInfo(name = "is_device_personal")
    boolean devicePersonal;

    @Override
    public String toString() {
        return "UBJoinEntity{" +
                "id='" + id + '\'' +
                ", batchID=" + batchID +
                ", tsId=" + tsId +
                ", email='" + email + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", cyclingScencer='" + cyclingScencer + '\'' +
                ", dateAdded=" + dateAdded +
                ", devicePersonal=" + devicePersonal +
                '}';
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public long getBatchID() {
        return batchID;
    }

    public void setBatchID(long batchID) {
        this.batchID = batchID;
    }

    public long getTsId() {
        return tsId;
    }

    public void setTsId(long tsId) {
        this.tsId = tsId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getCyclingScencer() {
        return cyclingScencer;
    }

    public void setCyclingScencer(String cyclingScencer) {
        this.cyclingScencer = cyclingScencer;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean isDevicePersonal() {
        return devicePersonal;
    }

    public void setDevicePersonal(boolean devicePersonal) {
        this.devicePersonal = devicePersonal;
    }
}
