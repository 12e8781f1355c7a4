/*
 * Room data-access interface for per-reading heart-rate rows in session_details, filtered in its
 * queries by session ID and, in most of them, user email. Plain methods run once on the caller's
 * thread and return rows, counts or aggregates. The LiveData methods re-run their query whenever
 * session_details changes. Aggregates land in SessionValuesPojo and single rows in
 * SessionDetailsEntity.
 */
package com.dralerio.grouptraining.db.session_details;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SessionDetailsDAO {

    /**
     * REPLACE deletes any existing row that clashes on the primary key or a unique constraint,
     * then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SessionDetailsEntity sessionDetailsEntity);

    @Update
    void update(SessionDetailsEntity... sessionDetailsEntities);

    @Delete
    void delete(SessionDetailsEntity... sessionDetailsEntities);

    @Query("DELETE FROM session_details")
    void deleteAll();


    /**
     * LIKE without wildcards acts as equality, case-insensitive for ASCII letters, so a
     * differently cased email still matches; rows come oldest time first.
     */
    @Query("SELECT * FROM session_details WHERE sessionID LIKE :id  and email LIKE :email ORDER BY time ASC")
    List<SessionDetailsEntity> getHRListForUser(long id, String email);


    /**
     * Casting to float keeps the average fractional inside SQLite before Room stores it in the int
     * fields of SessionValuesPojo, e.g. readings 70 and 71 average 70.5; with no matching rows
     * both aggregates are NULL.
     */
    @Query("SELECT avg(cast(heartRate as float)) as avgHR, max(cast(heartRate as float)) as peakHR FROM session_details WHERE sessionID LIKE :id and email LIKE :email ")
    SessionValuesPojo getHRPojoForUser(long id, String email);

    @Query("SELECT avg(cast(heartRate as float)) as avgHR, max(cast(heartRate as float)) as peakHR FROM session_details WHERE sessionID LIKE :id and email LIKE :email ")
    LiveData<SessionValuesPojo> getLiveSessionForUser(long id, String email);

    @Query("SELECT heartRate FROM session_details WHERE sessionID LIKE :id and email LIKE :email ORDER BY time DESC LIMIT 1")
    SessionDetailsEntity getLastHRValue(long id, String email);

    @Query("SELECT * FROM session_details WHERE sessionID LIKE :id and email LIKE :email ORDER BY time DESC LIMIT 1")
    LiveData<SessionDetailsEntity> getLiveLastHRForUser(long id, String email);

    @Query("SELECT * FROM session_details WHERE sessionID LIKE :id and email LIKE :sessionEmail ORDER BY heartRate DESC LIMIT 1")
    SessionDetailsEntity getPeakHrForUser(long id, String sessionEmail);

    /**
     * The self-join keeps only readings that have another reading of the same session and email
     * exactly 60000 apart in time, then returns the earliest such reading later than lastMinute.
     */
    @Query("SELECT t1.heartRate as heartRate FROM session_details t1, session_details t2 WHERE t1.sessionID=t2.sessionID and  t1.email=t2.email  and abs(t1.time-t2.time)=60000 and t1.email LIKE :email and t1.sessionID LIKE :id and t1.time>:lastMinute ORDER BY t1.time ASC LIMIT 1")
    SessionDetailsEntity getFirstMin(long id, String email, long lastMinute);

    /**
     * Uses the same pairing and ordering as getFirstMin, but OFFSET 1 skips the first match and
     * returns the next one.
     */
    @Query("SELECT t1.heartRate as heartRate FROM session_details t1, session_details t2 WHERE t1.sessionID=t2.sessionID and  t1.email=t2.email  and abs(t1.time-t2.time)=60000 and t1.email LIKE :email and t1.sessionID LIKE :id and t1.time>:lastMinute ORDER BY t1.time ASC  LIMIT 1 OFFSET 1")
    SessionDetailsEntity getSecondMin(long id, String email, long lastMinute);

    @Query("select * from session_details  where sessionID LIKE :sessionID ORDER BY email ASC ")
    List<SessionDetailsEntity> getSessionDetailsByID(long sessionID);

    @Query("SELECT count(*) FROM session_details WHERE time>:lastMinute and sessionID LIKE :sessionID and email LIKE :email")
    int getNumberOfRows(String email, long sessionID, String sessionEmail, long lastMinute);

}
