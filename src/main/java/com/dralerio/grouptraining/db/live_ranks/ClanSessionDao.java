/*
 * Defines the Room reads and writes on the live_ranks table. Writes store, change or clear
 * per-user rows. Reads return every row ranked by one metric, or the row for one user email. The
 * LiveData reads are re-run by Room after each change to the table, while getAllData returns a
 * one-time snapshot.
 */
package com.dralerio.grouptraining.db.live_ranks;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ClanSessionDao {

    /**
     * user_email is the primary key, so inserting a row for a user already stored replaces that
     * user's previous row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClanSessionEntity ClanSessionEntity);

    @Delete
    void delete(ClanSessionEntity clanSessionEntity);

    @Update
    public void update(ClanSessionEntity MyMqttResponse);

    @Query("DELETE FROM live_ranks")
    void deleteAll();

    @Query("SELECT * FROM live_ranks WHERE user_email = :userEmail")
    LiveData<ClanSessionEntity> getCurrentUserData(String userEmail);

    @Query("SELECT * FROM live_ranks ORDER BY effort_score DESC")
    LiveData<List<ClanSessionEntity>> getLiveSessionByEffortScore();

    @Query("SELECT * FROM live_ranks ORDER BY hr DESC")
    LiveData<List<ClanSessionEntity>> getLiveSessionByHR();

    @Query("SELECT * FROM live_ranks ORDER BY hr_zone DESC")
    LiveData<List<ClanSessionEntity>> getLiveSessionByIntensity();

    @Query("SELECT * FROM live_ranks ORDER BY calories DESC")
    LiveData<List<ClanSessionEntity>> getLiveSessionByCalories();

    @Query("SELECT * FROM live_ranks")
    List<ClanSessionEntity> getAllData();


}
