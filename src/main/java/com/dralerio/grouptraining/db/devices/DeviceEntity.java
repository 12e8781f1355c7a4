package com.dralerio.grouptraining.db.devices;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A heart-rate or cycling sensor known to the club. The MAC is unique, but rows are keyed by a
 * generated id so that ChangeMacAddressWorker can rewrite a MAC through update. Two entities are
 * equal when their MACs are, which the device lists rely on for contains and remove.
 */
@Entity(tableName = "devices", indices = {@Index(value = {"mac_address"}, unique = true)})
public class DeviceEntity {

    /**
     * Left at 0, the id is assigned on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    long id;
    @ColumnInfo(name = "mac_address")
    String deviceMac;
    @ColumnInfo(name = "device_name")
    String deviceName;
    /**
     * true for a member's own sensor, false for a club (temporary) one.
     */
    @ColumnInfo(name = "is_device_personal")
    boolean devicePersonal;
    /**
     * 1 for a "bk" (cycling) device, 0 for a heart-rate sensor.
     */
    @ColumnInfo(name = "data_type")
    int dataType;
    /**
     * The cycling sensor paired with this device in a batch. The UBJoinDao device queries fill it
     * from user_batch_join.
     */
    @ColumnInfo(name = "cycling_scencer")
    String cyclingScencer;

    public DeviceEntity() {
    }

    @Ignore
    public DeviceEntity(String deviceMac, String deviceName, boolean devicePersonal, int dataType) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.devicePersonal = devicePersonal;
        this.dataType = dataType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceEntity)) return false;
        return Objects.equals(deviceMac, ((DeviceEntity) o).deviceMac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceMac);
    }

    @Override
    public String toString() {
        return "DeviceEntity{" +
                "id=" + id +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", devicePersonal=" + devicePersonal +
                ", dataType=" + dataType +
                ", cyclingScencer='" + cyclingScencer + '\'' +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isDevicePersonal() {
        return devicePersonal;
    }

    public void setDevicePersonal(boolean devicePersonal) {
        this.devicePersonal = devicePersonal;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getCyclingScencer() {
        return cyclingScencer;
    }

    public void setCyclingScencer(String cyclingScencer) {
        this.cyclingScencer = cyclingScencer;
    }
}
