/*
 * Declares the Room queries over the batch table; Room supplies their implementation. Reads come
 * back in three forms: LiveData that emits again when the table changes, an RxJava Single that
 * runs once per subscription, or plain values computed on the calling thread. Writes either take
 * whole entities, matched by batch_id, or update one column with a query.
 */
package com.dralerio.grouptraining.db.batch;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface BatchesDAO {



    /**
     * With IGNORE, a row whose batch_id already exists is left unchanged, and the returned row id
     * is -1 instead of a new id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public long insert(BatchEntity batchEntity);

    @Delete()
    void delete(BatchEntity... batchEntities);

    /**
     * Rows are matched by batch_id. With REPLACE, a uniqueness clash during the update replaces
     * the clashing row instead of failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(BatchEntity... batchEntities);

    @Query("SELECT * FROM batch")
    LiveData<List<BatchEntity>> getAllBatches();


    @Query("SELECT * FROM batch WHERE batch_type =1")
    LiveData<List<BatchEntity>> getLiveFilteredBatches();

    @Query("SELECT * FROM batch WHERE batch_type =1")
    Single<List<BatchEntity>> getFilteredBatches();

    @Query("SELECT * FROM batch")
    LiveData<List<BatchEntity>> getAllBatchCount();

    @Query("SELECT * FROM batch WHERE batch_id =:batchID LIMIT 1")
    LiveData<BatchEntity> getLiveBatchByID(long batchID);

    @Query("SELECT * FROM batches WHERE batch_id =:batchID")
    LiveData<BatchEntity> getBatchLiveByID(long batchID);

    /**
     * A null batchDays or batchTiming turns that filter off. A non-null one is bound as a single
     * value, so IN acts as an exact match on the whole stored string: 'MON,WED' does not match a
     * row holding 'MON,WED,FRI'.
     */
    @Query("SELECT * FROM batch where ((batch_type =1) AND (:batchDays IS NULL OR batch_days in (:batchDays) ) AND (:batchTiming IS NULL OR batch_timing in (:batchTiming) ) AND (:batchIDs IS NULL OR batch_id in (:batchIDs) )   ) ORDER BY batch_name   ")
    Single<List<BatchEntity>> getFilteredBatches(long[] batchIDs, String batchDays, String batchTiming);

    /**
     * Same filters as the overload above, but the caller chooses the batch_type instead of it
     * being fixed at 1.
     */
    @Query("SELECT * FROM batch where (batch_type =:classType) AND ( (:batchDays IS NULL OR batch_days in (:batchDays) ) AND (:batchTiming IS NULL OR batch_timing in (:batchTiming) ) AND (:batchIDs IS NULL OR batch_id in (:batchIDs) ) ) ORDER BY batch_name   ")
    Single<List<BatchEntity>> getFilteredBatches(int classType,long[] batchIDs, String batchDays, String batchTiming);

    @Query("SELECT * FROM batch where batch_type = :classType ORDER BY batch_name   ")
    Single<List<BatchEntity>> getFilteredBatches(int classType);

    /**
     * Runs on the calling thread and returns null when no row matches; the same holds for the two
     * lookups below.
     */
    @Query("SELECT * FROM batch WHERE batch_id =:batchID LIMIT 1")
    BatchEntity getBatchByID(long batchID);

    @Query("SELECT * FROM batch WHERE batch_mongo_id =:batchID LIMIT 1")
    BatchEntity getBatchByID(String batchID);

    @Query("SELECT * FROM batch WHERE batch_name =:batchName LIMIT 1")
    BatchEntity getBatchByName(String batchName);

    /**
     * Returns the number of rows changed: 1 when batchID exists, 0 otherwise.
     */
    @Query("UPDATE batch SET batch_mongo_id = :mongoID where batch_id=:batchID")
    int updateMongoID(long batchID,String mongoID);

    /**
     * GROUP BY yields each distinct activity type once.
     */
    @Query("SELECT batch_activity_type FROM batch  GROUP BY batch_activity_type")
    Single<List<Integer>> getAllBatchActivityType();



    @Query("SELECT * FROM batch ")
    List<BatchEntity> getAllBatchesList();

    /**
     * Removes every row whose id is absent from batchIDs, so only the listed batches remain.
     */
    @Query("DELETE FROM batch WHERE batch_id not in (:batchIDs)")
    void deleteNotInList(long[] batchIDs);

    @Query("DELETE FROM batch where batch_id=:batchID")
    void delete(long batchID);

    @Query("SELECT * FROM batch WHERE batch_id in (:batchIDs)")
    List<BatchEntity> getAllBatchesIn(long[] batchIDs);

    @Query("SELECT * FROM batch WHERE batch_days LIKE '%MON%' OR batch_days LIKE '%TUE%' OR batch_days LIKE '%WED%' OR batch_days LIKE '%THU%' OR batch_days LIKE '%FRI%' OR batch_days LIKE '%SAT%' OR batch_days LIKE '%SUN%'")
    Single<List<BatchEntity>> getAllBatchesForToday();


}
