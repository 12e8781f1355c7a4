/*
 * Room data-access interface for session_result, which holds one summary row per user per session.
 * Write methods replace whole entities or update targeted columns such as scores, average heart
 * rate and connection state. The LiveData queries re-run whenever session_result changes, so
 * observers follow those updates as they happen.
 */
package com.dralerio.grouptraining.db.session_result;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SessionResultDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SessionResultEntity sessionResultEntity);

    @Update
    void update(SessionResultEntity... sessionResultEntities);

    @Delete
    void delete(SessionResultEntity... sessionResultEntity);


    @Query("DELETE FROM session_result")
    void deleteAll();

    @Query("SELECT * FROM session_result ORDER BY userEndTime DESC")
    LiveData<List<SessionResultEntity>> getResultDetailsLiveDESC();

    @Query("SELECT * FROM session_result ORDER BY userEndTime DESC")
    List<SessionResultEntity> getAllEntries();

    @Query("SELECT calories FROM session_result WHERE sessionID LIKE :id and email LIKE :email")
    float getCalories(long id, String email);

    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id and email LIKE :sessionEmail")
    LiveData<SessionResultEntity> getLiveSessionForUser(long id, String sessionEmail);

    /**
     * Returns how many rows match the session and email rather than an id, so 0 means no result
     * row exists yet for that pair.
     */
    @Query("SELECT count(id) FROM session_result WHERE sessionID LIKE :id and email LIKE :sessionEmail")
    int getID(long id, String sessionEmail);

    /**
     * Compares the sessionID column, not a time column, against the given value and keeps only
     * rows with a larger sessionID.
     */
    @Query("SELECT * FROM session_result WHERE email LIKE :email and sessionID>:time")
    List<SessionResultEntity> getSessionsFor(String email, long time);

    /**
     * NOT LIKE drops the given email, so this returns every other user's row in the session.
     */
    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id and email NOT LIKE :email")
    List<SessionResultEntity> getTopUsers(long id, String email);

    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id ORDER BY userEndTime ASC")
    List<SessionResultEntity> getSessionDetails(long id);

    /**
     * Room binds the boolean as 1 or 0, so only rows in that connection state change; setting
     * userEndTime to -1 makes those rows sort first in the userEndTime ASC queries and gives them
     * a negative duration in SessionResultEntity.durationComparator.
     */
    @Query("UPDATE session_result set  userEndTime = -1 ,isConnected=0, isSessionOn=0,deviceMac='',deviceName=:name WHERE sessionID LIKE :id and isConnected like :isConnected")
    void disconnectAndRenameDevices(long id, boolean isConnected, String name);

    @Query("UPDATE session_result set effortScore=:effortScore, hrScore=:hrScore WHERE sessionID LIKE :id and email LIKE :sessionEmail ")
    void updateScores(float effortScore, float hrScore, long id, String sessionEmail);

    @Query("UPDATE session_result set avgHR=:avgHR WHERE sessionID LIKE :id and email LIKE :sessionEmail ")
    void updateAvgHR(long id, String sessionEmail, int avgHR);

    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id and isConnected LIKE :isChecked ORDER BY userEndTime ASC")
    LiveData<List<SessionResultEntity>> getSessionDetails(long id, boolean isChecked);

    /**
     * Highest calories first; the LiveData re-emits after any change to session_result.
     */
    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id ORDER BY calories DESC")
    LiveData<List<SessionResultEntity>> getResultDetailsASC(long id);

    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id ORDER BY calories DESC")
    List<SessionResultEntity> getResultDetailsASC(long id, String email);

    @Query("SELECT * FROM session_result WHERE sessionID LIKE :id and email LIKE :email ORDER BY calories DESC")
    List<SessionResultEntity> getResultDetailsDESC(long id, String email);

    /**
     * If several rows share the email, Room returns the first one read, and null when none match.
     */
    @Query("SELECT * FROM session_result where email LIKE :email")
    SessionResultEntity getSessionDetailsForUser(String email);

}
