package com.dralerio.grouptraining.db.trainer_batch_join;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to tb_join, the activity types each trainer teaches.
 */
@Dao
public interface TBJoinDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TBJoinEntity tbJoinEntity);

    @Query("DELETE FROM tb_join WHERE email = :email AND batch_type = :batchType")
    void deleteSelected(String email, int batchType);

    /**
     * The trainer's activity types, each once.
     */
    @Query("SELECT DISTINCT batch_type FROM tb_join WHERE email = :email ORDER BY batch_type")
    List<Integer> getBatchListForTrainer(String email);
}
