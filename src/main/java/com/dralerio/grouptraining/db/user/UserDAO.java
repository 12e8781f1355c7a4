package com.dralerio.grouptraining.db.user;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room access to the members table. The Flowable lists emit again whenever members changes.
 */
@Dao
public interface UserDAO {

    /**
     * An email that is already stored throws SQLiteConstraintException.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(UserEntity userEntity);

    /**
     * An email that is already stored is left as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void bulkInsert(UserEntity userEntity);

    @Update
    void update(UserEntity... userEntities);

    @Delete
    void delete(UserEntity... userEntities);

    @Query("DELETE FROM members")
    void deleteAll();

    /**
     * Returns null when no member has that email.
     */
    @Query("SELECT * FROM members WHERE email = :email LIMIT 1")
    UserEntity getUser(String email);

    @Query("SELECT profile_picture FROM members WHERE email = :email LIMIT 1")
    String getUserProfilePic(String email);

    @Query("SELECT * FROM members ORDER BY user_name")
    List<UserEntity> getAllEntries();

    @Query("SELECT * FROM members ORDER BY user_name")
    LiveData<List<UserEntity>> getLiveAllEntries();

    /**
     * Members whose email is not in the array and whose name or email matches the LIKE pattern.
     */
    @Query("SELECT * FROM members WHERE email NOT IN (:emails) AND (user_name LIKE :pattern OR email LIKE :pattern) ORDER BY user_name")
    List<UserEntity> getAllEntriesNotIn(String[] emails, String pattern);

    @Query("SELECT * FROM members ORDER BY user_name")
    Flowable<List<UserEntity>> getFilteredList1();

    /**
     * Members of the given types and genders whose age lies in [ageFrom, ageTo].
     */
    @Query("SELECT * FROM members WHERE member_type IN (:memberType) AND gender IN (:gender) AND age BETWEEN :ageFrom AND :ageTo ORDER BY user_name")
    Flowable<List<UserEntity>> getFilteredList1(int[] memberType, String[] gender, int ageFrom, int ageTo);

    /**
     * As getFilteredList1, sorted by the named column first; only subscription_end_date is known.
     */
    @Query("SELECT * FROM members WHERE member_type IN (:memberType) AND gender IN (:gender) AND age BETWEEN :ageFrom AND :ageTo ORDER BY CASE :sortBy WHEN 'subscription_end_date' THEN subscription_end_date END, user_name")
    Flowable<List<UserEntity>> getFilteredList2(int[] memberType, String[] gender, int ageFrom, int ageTo, String sortBy);

    /**
     * Members whose name or email matches the LIKE pattern.
     */
    @Query("SELECT * FROM members WHERE user_name LIKE :pattern OR email LIKE :pattern ORDER BY user_name")
    Flowable<List<UserEntity>> getUsersLike(String pattern);

    /**
     * Stores the MAC as the member's own (personal) sensor.
     */
    @Query("UPDATE members SET mac_address = :deviceMac WHERE email = :email")
    void updatePrimeDevice(String email, String deviceMac);

    /**
     * Takes the sensor away from every member who holds it as their own.
     */
    @Query("UPDATE members SET mac_address = '' WHERE mac_address = :deviceMac")
    void clearDevice(String deviceMac);
}
