/*
 * Declares the Room operations on the program table: whole-row insert, delete and update; reads of
 * all programs or one program by id, each in blocking and LiveData form; and two single-column
 * updates keyed by program_id.
 */
package com.dralerio.grouptraining.db.program;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProgramDao {

    /**
     * Replaces any existing row with the same program_id rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProgramEntity program);

    @Delete
    void delete(ProgramEntity... program);

    /**
     * Each passed entity updates the row that matches its program_id. A constraint violation
     * aborts instead of replacing, and an entity with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ProgramEntity... program);

    //get all programs
    @Query("SELECT * FROM program")
    List<ProgramEntity> getProgramList();

    //get all programs
    @Query("SELECT * FROM program")
    LiveData<List<ProgramEntity>> getAllPrograms();

    //get program by ID
    @Query("SELECT * FROM program WHERE program_id =:id")
    ProgramEntity getProgramByID(final long id);

    //get live program by ID
    @Query("SELECT * FROM program WHERE program_id =:id")
    LiveData<ProgramEntity> getLiveProgramByID(final long id);

    //update duration
    @Query("UPDATE program SET duration =:duration  WHERE program_id =:id")
    void updateDuration(final long id, final long duration);

    //update mongoID
    @Query("UPDATE program SET program_mongo_id =:programMongoID  WHERE program_id =:id")
    void updateMongoID(final long id, final String programMongoID);
}
