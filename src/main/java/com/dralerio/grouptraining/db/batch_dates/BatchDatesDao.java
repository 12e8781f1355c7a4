/*
 * Declares the Room queries over batch_dates, the table that links each timestamp to the batch
 * scheduled at it. Queries select either by batch_id or by a timestamp range, and return plain
 * lists, arrays or LiveData. BatchDatesDao_Impl carries them out.
 */
package com.dralerio.grouptraining.db.batch_dates;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BatchDatesDao {

    /**
     * With REPLACE, inserting a ts_id that already exists overwrites that row, which moves the
     * timestamp to the new batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Long insert(BatchDatesEntity batchEntity);

    @Delete
    void delete(BatchDatesEntity batchEntities);

    @Update
    void update(BatchDatesEntity... batchEntities);

    @Query(" DELETE FROM batch_dates WHERE batch_id =:batchID")
    void deleteAllForBatch(long batchID);

    @Query("SELECT * FROM batch_dates WHERE batch_id =:batchID")
    List<BatchDatesEntity> getAllDates(long batchID);

    /**
     * Returns only timestamps strictly after the given one.
     */
    @Query("SELECT * FROM batch_dates WHERE batch_id =:batchID  AND ts_id >:timestamp")
    List<BatchDatesEntity> getAllDatesGreaterThan(long batchID,long timestamp);

    @Query("SELECT * FROM batch_dates WHERE batch_id =:batchID")
    LiveData<List<BatchDatesEntity>> getAllLiveDates(long batchID);

    @Query("SELECT ts_id FROM batch_dates WHERE batch_id =:batchID")
    List<Long> getAllTsForId(long batchID);

    @Query("SELECT * FROM batch_dates WHERE batch_id =:batchID AND ts_id >:tsID  LIMIT 1")
    BatchDatesEntity getFirstBatchForDate(long batchID, long tsID);

    /**
     * BETWEEN includes both ends, and a batch id appears once for each of its timestamps in the
     * range.
     */
    @Query("SELECT batch_id FROM batch_dates WHERE ts_id BETWEEN :startMillis AND :endMillis")
    long[] getAllBatchIdBetween(long startMillis, long endMillis);

    @Query("SELECT batch_id FROM batch_dates WHERE ts_id BETWEEN :startMillis AND :endMillis")
    LiveData<List<Long>> getAllBatchIdBetweenLive(long startMillis, long endMillis);

    @Query("SELECT * FROM batch_dates WHERE ts_id BETWEEN :startMillis AND :endMillis")
    List<BatchDatesEntity> getAllBatchesBetween(long startMillis, long endMillis);

}
