/*
 * Declares the database operations on the program_detail table, keyed by program_id. It covers
 * single inserts, batch deletes and updates, and deletion of a whole program or one row. It also
 * reads a program's rows as entities, as trimmed ProgramData records, or as observable lists and
 * duration totals.
 */
package com.dralerio.grouptraining.db.program_detail;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProgramDetailDao {

    /**
     * REPLACE means an entity whose id matches an existing row overwrites it; the returned long is
     * the row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ProgramDetailEntity program);

    @Delete
    void delete(ProgramDetailEntity... program);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ProgramDetailEntity... program);

    @Query("DELETE FROM program_detail WHERE program_id =? ")
    void deleteItem(long program_id);

    /**
     * Removes a row only if it belongs to the given program as well as having the given id.
     */
    @Query("DELETE FROM program_detail WHERE program_id =?  AND id =? ")
    void deleteItem(long program_id,long id);


    @Query("SELECT * FROM program_detail WHERE program_id =?  ORDER BY id")
    List<ProgramDetailEntity> getProgramDetailListByID(long program_id);

    @Query("SELECT duration as duration, zone as zone,  zone_type as zone_type  FROM program_detail WHERE program_id =?  ORDER BY id")
    List<ProgramData> getProgramDetailListForUploadByID(long program_id);



    @Query("SELECT * FROM program_detail WHERE program_id =?  ORDER BY id")
    LiveData<List<ProgramDetailEntity>> getProgramByID(long program_id);


    @Query("SELECT SUM( duration ) FROM program_detail WHERE program_id =? ")
    LiveData<Long> getDurationForProgram(long program_id);


}
