package com.dralerio.grouptraining.db.devices;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the devices table. Personal devices belong to one member; temporary ones are
 * the club's and are handed out per batch.
 */
@Dao
public interface DeviceDao {

    /**
     * A device whose MAC is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceEntity deviceEntity);

    @Update
    void update(DeviceEntity... deviceEntities);

    @Delete
    void delete(DeviceEntity... deviceEntities);

    @Query("SELECT * FROM devices")
    List<DeviceEntity> getAllEntries();

    @Query("SELECT * FROM devices")
    LiveData<List<DeviceEntity>> getLiveAllEntries();

    @Query("SELECT mac_address FROM devices")
    LiveData<List<String>> getAllMacEntries();

    /**
     * false gives the club's temporary devices, true the personal ones.
     */
    @Query("SELECT * FROM devices WHERE is_device_personal = :isPersonal")
    List<DeviceEntity> getAllTempDevices(boolean isPersonal);

    @Query("SELECT * FROM devices WHERE is_device_personal = :isPersonal")
    LiveData<List<DeviceEntity>> getLiveAllTempDevices(boolean isPersonal);

    /**
     * Returns null when no device has that MAC.
     */
    @Query("SELECT * FROM devices WHERE mac_address = :deviceMac LIMIT 1")
    DeviceEntity getDeviceByMac(String deviceMac);

    /**
     * The MACs of the personal devices.
     */
    @Query("SELECT mac_address FROM devices WHERE is_device_personal = 1")
    List<String> getPrimeDevices();
}
