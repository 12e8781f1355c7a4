package com.dralerio.grouptraining.db.trainer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to the trainers table. Removing a trainer row, also through a REPLACE insert,
 * removes its tb_join rows.
 */
@Dao
public interface TrainerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TrainerEntity trainerEntity);

    @Delete
    void delete(TrainerEntity... trainerEntities);

    @Query("DELETE FROM trainers")
    void deleteAll();

    /**
     * Returns null when no trainer has that email.
     */
    @Query("SELECT * FROM trainers WHERE email = :email LIMIT 1")
    TrainerEntity getTrainer(String email);

    @Query("SELECT * FROM trainers ORDER BY user_name")
    List<TrainerEntity> getAllTrainers();

    @Query("SELECT * FROM trainers ORDER BY user_name")
    LiveData<List<TrainerEntity>> getLiveAllEntries();
}
