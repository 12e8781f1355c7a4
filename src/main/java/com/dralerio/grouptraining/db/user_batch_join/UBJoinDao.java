/*
 * Declares the queries over user_batch_join; UBJoinDao_Impl supplies the bodies. Rows are picked
 * by batch_id, ts_id, email, MAC address or the row's own text id. Reads come in two forms: a
 * plain method that runs its query when called and returns at once, and a LiveData that reruns its
 * query whenever a watched table changes. The member and device lists read through the join, so a
 * join row only appears there when a member or device row with the same email or MAC exists.
 */
package com.dralerio.grouptraining.db.user_batch_join;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.user.UserEntity;

import java.util.List;

/**
 * Room access to user_batch_join, which member sits in which batch (or dated class) with which
 * sensor.
 */
@Dao
public interface UBJoinDao {

    /**
     * A row whose id is already stored is left as it is, and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(UBJoinEntity ubJoinEntity);

    /**
     * Matches each row by its id and overwrites every column with the entity's values; an entity
     * whose id is not stored changes nothing.
     */
    @Update
    void update(UBJoinEntity... ubJoinEntities);

    /**
     * Matches by id alone, so the other fields of the passed entities need not be current.
     */
    @Delete
    void delete(UBJoinEntity... ubJoinEntities);

    /**
     * Removes the member from the batch whatever ts_id their row has.
     */
    @Query("DELETE FROM user_batch_join WHERE batch_id = :batchID AND email = :email")
    void deleatUBJoinEntity(long batchID, String email);

    /**
     * Clears every member from the batch, across all ts_id values.
     */
    @Query("DELETE FROM user_batch_join WHERE batch_id = :batchID")
    void deleteAllForBatch(long batchID);

    /**
     * Not limited to one batch: every batch's rows with this ts_id are removed.
     */
    @Query("DELETE FROM user_batch_join WHERE ts_id = :tsID")
    void deleteAllForTsId(long tsID);

    /**
     * Drops the member's rows that hold this sensor.
     */
    @Query("DELETE FROM user_batch_join WHERE mac_address = :deviceMac AND email = :email")
    void deleteDevice(String deviceMac, String email);

    /**
     * Takes the join row's own text id, not an email, so only that one row goes.
     */
    @Query("DELETE FROM user_batch_join WHERE id = :id")
    void deleteUserForBatch(String id);

    /**
     * Sets the cycling sensor MAC of one join row, found by its id; passing null stores NULL,
     * which the device queries below read back as ''.
     */
    @Query("UPDATE user_batch_join SET cycling_scencer = :deviceMac WHERE id = :id")
    void updateColumCycle(String deviceMac, String id);

    @Query("SELECT * FROM user_batch_join")
    List<UBJoinEntity> getAllEntries();

    /**
     * Same rows as getAllEntries, refreshed whenever user_batch_join changes.
     */
    @Query("SELECT * FROM user_batch_join")
    LiveData<List<UBJoinEntity>> getAllDataLive();

    /**
     * Same query as getBatchDetailsByID; rows come with the smallest date_added first.
     */
    @Query("SELECT * FROM user_batch_join WHERE batch_id = :batchID ORDER BY date_added")
    List<UBJoinEntity> getBatchList(long batchID);

    /**
     * Narrows getBatchList to one ts_id within the batch.
     */
    @Query("SELECT * FROM user_batch_join WHERE batch_id = :batchID AND ts_id = :tsID ORDER BY date_added")
    List<UBJoinEntity> getBatchList(long batchID, long tsID);

    @Query("SELECT * FROM user_batch_join WHERE batch_id = :batchID ORDER BY date_added")
    List<UBJoinEntity> getBatchDetailsByID(long batchID);

    @Query("SELECT * FROM user_batch_join WHERE batch_id = :batchID ORDER BY date_added")
    LiveData<List<UBJoinEntity>> getLiveBatchDetailsByID(long batchID);

    @Query("SELECT * FROM user_batch_join WHERE ts_id = :tsID ORDER BY date_added")
    List<UBJoinEntity> getBatchDetailsByTsID(long tsID);

    @Query("SELECT * FROM user_batch_join WHERE ts_id = :tsID ORDER BY date_added")
    LiveData<List<UBJoinEntity>> getLiveBatchDetailsByTsID(long tsID);

    /**
     * Returns null when the member is not in the batch.
     */
    @Query("SELECT * FROM user_batch_join WHERE batch_id = :batchID AND email = :email LIMIT 1")
    UBJoinEntity getUBJoinEntity(long batchID, String email);

    /**
     * Members of the batch sorted by name. A member with two join rows in the batch is listed
     * twice, and a join row whose email has no member row is left out.
     */
    @Query("SELECT members.* FROM members INNER JOIN user_batch_join ON members.email = user_batch_join.email WHERE user_batch_join.batch_id = :batchID ORDER BY members.user_name")
    List<UserEntity> getUserList(long batchID);

    /**
     * As getUserList(long) but only for join rows with this ts_id.
     */
    @Query("SELECT members.* FROM members INNER JOIN user_batch_join ON members.email = user_batch_join.email WHERE user_batch_join.batch_id = :batchID AND user_batch_join.ts_id = :tsID ORDER BY members.user_name")
    List<UserEntity> getUserList(long batchID, long tsID);

    /**
     * The sensors worn in the batch, each with the cycling sensor paired to it there ('' for
     * none).
     */
    @Query("SELECT devices.id, devices.mac_address, devices.device_name, devices.is_device_personal, devices.data_type, IFNULL(user_batch_join.cycling_scencer, '') AS cycling_scencer FROM devices INNER JOIN user_batch_join ON devices.mac_address = user_batch_join.mac_address WHERE user_batch_join.batch_id = :batchID")
    List<DeviceEntity> getDevicesForBatch(long batchID);

    /**
     * LiveData form of getDevicesForBatch, rerun when either devices or user_batch_join changes.
     */
    @Query("SELECT devices.id, devices.mac_address, devices.device_name, devices.is_device_personal, devices.data_type, IFNULL(user_batch_join.cycling_scencer, '') AS cycling_scencer FROM devices INNER JOIN user_batch_join ON devices.mac_address = user_batch_join.mac_address WHERE user_batch_join.batch_id = :batchID")
    LiveData<List<DeviceEntity>> getLiveDevicesForBatch(long batchID);

    /**
     * The sensor the member wears in the batch, or null.
     */
    @Query("SELECT devices.id, devices.mac_address, devices.device_name, devices.is_device_personal, devices.data_type, IFNULL(user_batch_join.cycling_scencer, '') AS cycling_scencer FROM devices INNER JOIN user_batch_join ON devices.mac_address = user_batch_join.mac_address WHERE user_batch_join.batch_id = :batchID AND user_batch_join.email = :email LIMIT 1")
    DeviceEntity getDeviceFromBatch(long batchID, String email);
}
