/*
 * Defines the operations on the sessions table. Single-row insert overwrites the row on a
 * primary-key clash. Batch delete and update work from entities, while targeted deletes and a
 * total_time update work from an id. Reads return every session, one session, the sessions of a
 * batch, or the set of batch ids.
 */
package com.dralerio.grouptraining.db.session;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * This DAO interface is responsible for providing all the needed methods from the database
 * This is more of an "interface to access local data"
 */
@Dao
public interface SessionDAO {

        /**
         * REPLACE means inserting an entity whose session_id already exists swaps out the stored
         * row instead of failing.
         */
        @Insert(onConflict = REPLACE)
        void insert(SessionEntity card);

        @Delete
        void delete(SessionEntity... sessions);

        @Update
        void update(SessionEntity... session);

        @Query("DELETE FROM sessions WHERE session_id=:sessionID")
        void deleteSession(long sessionID);

        @Query("DELETE FROM sessions")
        void deleteAll();

        /**
         * Only total_time changes; an id with no row changes nothing.
         */
        @Query("UPDATE sessions SET total_time =:time  WHERE session_id =:sessionID")
        void updateActiveTime (int time, long sessionID);

        /**
         * Newest first by descending session_id, and the LiveData re-runs the query whenever the
         * sessions table changes.
         */
        @Query("SELECT * FROM sessions ORDER BY session_id DESC")
        LiveData<List<SessionEntity>> getAllSessionsLive();

        @Query("SELECT * FROM sessions WHERE session_id =:sessionID")
        SessionEntity getSessionDetails(long sessionID);

        @Query("SELECT * FROM sessions ORDER BY session_id DESC")
        List<SessionEntity> getAllSessions();

        @Query("SELECT * FROM sessions WHERE session_batch_id =:sessionBatchID ORDER BY session_id DESC")
        List<SessionEntity> getFilteredSessions(long sessionBatchID);

        /**
         * Each batch id appears once, in no guaranteed order since the query has no ORDER BY.
         */
        @Query("SELECT DISTINCT session_batch_id FROM sessions")
        long [] getDistinctBatchIds();

}
