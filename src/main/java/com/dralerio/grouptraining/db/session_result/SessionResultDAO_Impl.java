/*
 * Reads and writes SessionResultEntity objects as rows of the session_result table through a
 * RoomDatabase. The constructor builds the insert, delete and update adapters and four shared SQL
 * statements once; each write method then borrows one of them, runs it inside a transaction and
 * hands it back. Read methods bind their arguments into a pooled RoomSQLiteQuery, walk the cursor
 * and copy all 22 columns into a fresh entity per row. They do this either at once on the caller's
 * thread or, for the LiveData methods, again each time the table changes. Booleans are stored as 1
 * and 0, and nullable strings and lap values are stored as SQL NULL.
 */
package com.dralerio.grouptraining.db.session_result;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and assigned once in the constructor, and the methods below only borrow
 * from them, so an instance carries no per-call state from one call to the next. Writes go through
 * adapters or shared statements, and reads build their own query object on each call.
 */
public final class SessionResultDAO_Impl implements SessionResultDAO {
  /**
   * The database that every statement and query runs against. It also supplies the transaction
   * calls and the invalidation tracker that the LiveData methods use to learn when to run their
   * query again.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity as one row and is used only by insert. Its statement uses INSERT OR
   * REPLACE, so a row that clashes with an existing one on a uniqueness constraint replaces that
   * row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<SessionResultEntity> __insertionAdapterOfSessionResultEntity;

  /**
   * Deletes rows by id alone. The other 21 fields of the entity passed in are never read, so an
   * entity with only its id set is enough to remove a row.
   */
  private final EntityDeletionOrUpdateAdapter<SessionResultEntity> __deletionAdapterOfSessionResultEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id, and is used by update.
   */
  private final EntityDeletionOrUpdateAdapter<SessionResultEntity> __updateAdapterOfSessionResultEntity;

  /**
   * A reusable DELETE with no WHERE clause, shared so that repeated deleteAll calls can reuse one
   * compiled statement instead of compiling a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the avg_hr update keyed on session and email. The order of its placeholders differs from
   * the parameter order of updateAvgHR, which is why the binding code there numbers its arguments
   * explicitly.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvgHR;

  /**
   * Holds the update that changes device status and name for every row of one session at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisconnectAndRenameDevices;

  /**
   * Holds the update of the two index scores for one participant in one session.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateScores;

  /**
   * Only creates the SQL holders. Nothing is compiled or executed here, because each adapter and
   * shared statement compiles its SupportSQLiteStatement from createQuery when it is first
   * acquired.
   */
  public SessionResultDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionResultEntity = new EntityInsertionAdapter<SessionResultEntity>(__db) {
      @Override
      public String createQuery() {
        // The 22 column names and the 22 placeholders must stay in the same order as bind indexes
        // 1 to 22 below. Adding a field means changing the column list, the placeholder count and
        // the bind method together, or values end up in the wrong columns.
        return "INSERT OR REPLACE INTO `session_result` (`id`,`session_id`,`email`,`avg_hr`,`calories`,`avg_hr_zone`,`hr_count`,`mac_address`,`device_name`,`user_start_time`,`user_end_time`,`device_status`,`session_status`,`ac_score`,`hr_score`,`active_time_seconds`,`ruffier_index`,`dickson_index`,`time_in_target`,`cycling_lap_count`,`cycling_lap_time_intervel`,`cycling_lap_rpm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity with a statement already compiled from createQuery. Indexes are
      // 1-based and map one to one onto the column list of the INSERT.
      @Override
      public void bind(SupportSQLiteStatement stmt, SessionResultEntity value) {
        // String fields are checked for null because bindString does not accept null. bindNull
        // stores SQL NULL instead, and the readers below turn that back into a Java null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Primitive fields such as the session id are bound as they are, with no null branch.
        // Whatever the entity holds, including its default of 0, is what gets stored.
        stmt.bindLong(2, value.getSessionID());
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindLong(4, value.getAvgHR());
        // Float values such as calories are widened to double for bindDouble. SQLite keeps them as
        // REAL, and the readers fetch them with getFloat, so the precision stays that of a float.
        stmt.bindDouble(5, value.getCalories());
        stmt.bindLong(6, value.getAvgHRZone());
        stmt.bindLong(7, value.getCount());
        if (value.getDeviceMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceName());
        }
        stmt.bindLong(10, value.getUserStartTime());
        stmt.bindLong(11, value.getUserEndTime());
        final int _tmp;
        // Booleans are stored as integers: a connected device is written as 1 and a disconnected
        // one as 0. The readers below turn any nonzero value back into true.
        _tmp = value.isConnected() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSessionOn() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindDouble(14, value.getEffortScore());
        stmt.bindDouble(15, value.getHrScore());
        stmt.bindLong(16, value.getActiveTimeSeconds());
        stmt.bindDouble(17, value.getRuffierIndex());
        stmt.bindDouble(18, value.getDicksonIndex());
        stmt.bindLong(19, value.getTimeInTarget());
        // The three lap values are boxed Longs, so unlike the other numeric fields they can be
        // absent. A null Long is stored as SQL NULL and read back as null rather than 0.
        if (value.getLapCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLapCount());
        }
        if (value.getLapTimeCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getLapTimeCount());
        }
        if (value.getLapRpm() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLapRpm());
        }
      }
    };
    // Only the id is bound, so the delete matches rows by id alone. A null id binds NULL, and
    // because id = NULL is never true in SQL, nothing is deleted for that entity.
    this.__deletionAdapterOfSessionResultEntity = new EntityDeletionOrUpdateAdapter<SessionResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `session_result` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionResultEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSessionResultEntity = new EntityDeletionOrUpdateAdapter<SessionResultEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation throws and undoes the statement. Inside
        // update's transaction that exception skips setTransactionSuccessful, so the whole batch
        // is rolled back. The id appears twice: once as a new value at index 1 and once as the
        // match key at index 23.
        return "UPDATE OR ABORT `session_result` SET `id` = ?,`session_id` = ?,`email` = ?,`avg_hr` = ?,`calories` = ?,`avg_hr_zone` = ?,`hr_count` = ?,`mac_address` = ?,`device_name` = ?,`user_start_time` = ?,`user_end_time` = ?,`device_status` = ?,`session_status` = ?,`ac_score` = ?,`hr_score` = ?,`active_time_seconds` = ?,`ruffier_index` = ?,`dickson_index` = ?,`time_in_target` = ?,`cycling_lap_count` = ?,`cycling_lap_time_intervel` = ?,`cycling_lap_rpm` = ? WHERE `id` = ?";
      }

      // Binds 23 values: the 22 columns in the same order as the insert adapter, then the id again
      // for the WHERE clause. The first 22 indexes must stay in step with the SET list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, SessionResultEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getSessionID());
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindLong(4, value.getAvgHR());
        stmt.bindDouble(5, value.getCalories());
        stmt.bindLong(6, value.getAvgHRZone());
        stmt.bindLong(7, value.getCount());
        if (value.getDeviceMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceName());
        }
        stmt.bindLong(10, value.getUserStartTime());
        stmt.bindLong(11, value.getUserEndTime());
        final int _tmp;
        _tmp = value.isConnected() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSessionOn() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindDouble(14, value.getEffortScore());
        stmt.bindDouble(15, value.getHrScore());
        stmt.bindLong(16, value.getActiveTimeSeconds());
        stmt.bindDouble(17, value.getRuffierIndex());
        stmt.bindDouble(18, value.getDicksonIndex());
        stmt.bindLong(19, value.getTimeInTarget());
        if (value.getLapCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLapCount());
        }
        if (value.getLapTimeCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getLapTimeCount());
        }
        if (value.getLapRpm() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLapRpm());
        }
        // Index 23 is the WHERE id = ? key. It reuses the entity's own id, which is also written
        // back at index 1, so an update rewrites the row in place and leaves its id unchanged.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row of every session, not only the rows of one
        // session or one user.
        final String _query = "DELETE FROM session_result";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvgHR = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are avg_hr, session_id and email, in that order. updateAvgHR binds in
        // this order rather than in the order of its own parameters.
        final String _query = "UPDATE session_result SET avg_hr =?  WHERE session_id =? AND email =?";
        return _query;
      }
    };
    this.__preparedStmtOfDisconnectAndRenameDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row of one session at once, so each participant in that session gets the
        // same device_status and the same device_name.
        final String _query = "UPDATE session_result SET device_status =?, device_name =? WHERE session_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both index scores together for a single participant, keyed by session id and email,
        // in the order ruffier, dickson, session, email.
        final String _query = "UPDATE session_result SET ruffier_index =?, dickson_index =?  WHERE session_id =? AND email =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SessionResultEntity entity) {
    // Room's guard that rejects this blocking call if it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction, so the change is committed as one unit when
    // endTransaction runs, and table observers are told of it then.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionResultEntity.insert(entity);
      // Marks the transaction for commit only after the insert has returned. If the insert throws,
      // this line is skipped and endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SessionResultEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per entity, all inside this one transaction,
      // so either every entity is removed or, if an exception occurs, none is. An empty array runs
      // nothing and commits an empty transaction.
      __deletionAdapterOfSessionResultEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SessionResultEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same pattern as delete: one UPDATE per entity, all committed together. An
      // entity whose id matches no row changes nothing and raises no error, and the count of
      // changed rows is not returned.
      __updateAdapterOfSessionResultEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when no other caller holds it, or a fresh
    // one otherwise. It is taken before the transaction starts and must be released afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE. Once the transaction commits, the LiveData queries
      // further down that watch session_result rerun and see an empty table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block after endTransaction, so the shared statement goes back for
      // reuse even when execution throws. Without this release the statement would stay marked as
      // in use, and each later call would compile a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateAvgHR(final long sessionID, final String emailID, final int avgHR) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvgHR.acquire();
    int _argIndex = 1;
    // Bind indexes follow the order of the SQL placeholders, so avgHR goes first even though it is
    // the last parameter. For example, updateAvgHR(42, e, 130) binds 130, 42 and e, and sets
    // avg_hr to 130 where session_id is 42 and email is e.
    _stmt.bindLong(_argIndex, avgHR);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sessionID);
    _argIndex = 3;
    // A null emailID binds NULL. Because email = NULL is never true in SQL, the update then
    // matches no row and changes nothing.
    if (emailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but the value is dropped here, so
      // a caller cannot tell an updated row from a call that matched nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvgHR.release(_stmt);
    }
  }

  @Override
  public void disconnectAndRenameDevices(final long sessionID, final boolean isEnable,
      final String deviceName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisconnectAndRenameDevices.acquire();
    int _argIndex = 1;
    final int _tmp;
    // isEnable becomes device_status 1 when true and 0 when false. This is the same 1/0 encoding
    // the entity adapters use for isConnected, so readers see the new value through isConnected.
    _tmp = isEnable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null deviceName sets device_name to NULL for every row of the session, and readers then
    // get a null device name.
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    _argIndex = 3;
    // The session id is bound last because its placeholder comes last in the SQL, after the two
    // SET values.
    _stmt.bindLong(_argIndex, sessionID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisconnectAndRenameDevices.release(_stmt);
    }
  }

  @Override
  public void updateScores(final float ruffier, final float dickson, final long sessionID,
      final String emailID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScores.acquire();
    int _argIndex = 1;
    // The two float scores are widened to double for binding. For example, ruffier 7.5f and
    // dickson 2.5f set ruffier_index to 7.5 and dickson_index to 2.5 on the one row that matches
    // sessionID and emailID.
    _stmt.bindDouble(_argIndex, ruffier);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, dickson);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sessionID);
    _argIndex = 4;
    // A null emailID matches no row, for the same email = NULL reason as in updateAvgHR, and the
    // scores are then left as they were.
    if (emailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement after the transaction ends, whether or not the update threw.
      __preparedStmtOfUpdateScores.release(_stmt);
    }
  }

  @Override
  public List<SessionResultEntity> getAllEntries() {
    final String _sql = "SELECT * FROM session_result";
    // acquire takes a pooled query object sized for the given number of arguments, here 0. It must
    // be released once the read is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread. The false flag asks for the live cursor rather
    // than an in-memory copy, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the loop reads by index.
      // getColumnIndexOrThrow throws if a name is missing, so a schema mismatch fails at once
      // rather than producing wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      // getCount sizes the list up front. An empty table yields an empty list, never null.
      final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each call to moveToNext copies one row into a
      // new entity. The list keeps the order the cursor returns, and this query gives no ORDER BY.
      while(_cursor.moveToNext()) {
        final SessionResultEntity _item;
        _item = new SessionResultEntity();
        final String _tmpId;
        // Text columns are checked with isNull first so that SQL NULL stays a Java null. getString
        // is called only on cells that hold a value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        // Primitive columns skip the null check. A NULL cell read with getInt, getLong or getFloat
        // comes back as 0.
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _item.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _item.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _item.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        // Any nonzero device_status counts as connected, so 1 and 2 both become true. Only 0
        // becomes false.
        _tmpIsConnected = _tmp != 0;
        _item.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _item.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _item.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _item.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _item.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _item.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        // Lap values keep their NULLs: an empty cell yields a null Long, while a stored 0 yields
        // 0, so callers can tell an unset value from zero.
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _item.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _item.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _item.setLapRpm(_tmpLapRpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool on every path, including
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionResultEntity getSessionDetailsForUser(final String uid) {
    // Matches the id column against uid, the same key that the delete and update adapters use.
    final String _sql = "SELECT * FROM session_result WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, which matches no row, so the method then returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      final SessionResultEntity _result;
      // Only the first row is read. When several rows share the id the rest are ignored, and when
      // none match the result is null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new SessionResultEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _result.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _result.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _result.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _result.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _result.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp != 0;
        _result.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _result.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _result.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _result.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _result.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _result.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _result.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _result.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _result.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _result.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _result.setLapRpm(_tmpLapRpm);
      } else {
        // Callers must handle null, which here means that no row with that id exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query whether a row was found or not.
      _statement.release();
    }
  }

  @Override
  public List<SessionResultEntity> getSessionDetails(final long sessionID) {
    // Returns the rows of all participants in one session. There is no ORDER BY, so they come in
    // whatever order SQLite returns.
    final String _sql = "SELECT * FROM session_result WHERE session_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // sessionID is a primitive long, so unlike the string arguments it needs no null branch.
    _statement.bindLong(_argIndex, sessionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      // An unknown session gives an empty list, not null, because the list is created before the
      // loop whether or not a row exists.
      final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionResultEntity _item;
        _item = new SessionResultEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _item.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _item.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _item.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp != 0;
        _item.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _item.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _item.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _item.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _item.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _item.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _item.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _item.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _item.setLapRpm(_tmpLapRpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public int getID(final long sessionID, final String emailID) {
    // Selects only the id, so the cursor has a single column and is read by position 0 rather than
    // by name.
    final String _sql = "SELECT id FROM session_result WHERE session_id =?  AND email =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    if (emailID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first matching row counts. When no row matches, the method returns 0, which
      // callers have to treat as not found.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getCalories(final long sessionID, final String emailID) {
    // Reads a single value for one participant in one session; the email and the session id
    // together select the row.
    final String _sql = "SELECT calories FROM session_result WHERE session_id =?  AND email =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    if (emailID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // Returns 0f both when no row matches and when the stored calories are 0. For example, an
      // unknown email gives 0f, the same as a participant with no calories recorded.
      if(_cursor.moveToFirst()) {
        // Column 0 is calories, the only column selected.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionResultEntity> getResultDetailsDESC(final long sessionID,
      final String column) {
    // SQL cannot bind a column name as a parameter, so the name is bound as a string and the CASE
    // maps it to a column; for example, column "calories" sorts by calories DESC. A name outside
    // the five listed, or null, makes the CASE give NULL for every row, and then no sort order
    // applies.
    final String _sql = "SELECT * FROM session_result WHERE session_id =? ORDER BY CASE ? WHEN 'avg_hr' THEN avg_hr WHEN 'calories' THEN calories WHEN 'avg_hr_zone' THEN avg_hr_zone WHEN 'active_time_seconds' THEN active_time_seconds WHEN 'ac_score' THEN ac_score END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds the session at index 1 and the column name at index 2, in the order the placeholders
    // appear: the WHERE clause first, then the CASE.
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    // A null column binds NULL, which matches no WHEN branch, so the rows come back filtered by
    // session but not sorted.
    if (column == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      // The list follows the cursor order, so index 0 holds the row with the highest value of the
      // chosen column.
      final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionResultEntity _item;
        _item = new SessionResultEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _item.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _item.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _item.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp != 0;
        _item.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _item.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _item.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _item.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _item.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _item.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _item.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _item.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _item.setLapRpm(_tmpLapRpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleans up in the same order as the other readers: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SessionResultEntity>> getResultDetailsLiveDESC() {
    // Selects every row of every session, with no WHERE and no ORDER BY, so the list comes in
    // whatever order SQLite returns.
    final String _sql = "SELECT * FROM session_result";
    // The query is built once here and reused by every rerun of the Callable, so it cannot be
    // released when this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData runs the Callable on Room's query executor whenever session_result changes
    // while the LiveData is observed. The false flag means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_result"}, false, new Callable<List<SessionResultEntity>>() {
      @Override
      public List<SessionResultEntity> call() throws Exception {
        // Each run opens a fresh cursor and builds a new list, so observers get a new list object
        // for each change rather than an updated one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
          final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
          final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
          final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
          final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
          final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
          final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
          final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
          final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
          // Pre-sized from the cursor's row count. Because this runs on each change to the table,
          // a large table means a full re-read and a full new list each time.
          final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionResultEntity _item;
            _item = new SessionResultEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpSessionID;
            _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            _item.setSessionID(_tmpSessionID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final int _tmpAvgHRZone;
            _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
            _item.setAvgHRZone(_tmpAvgHRZone);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final long _tmpUserStartTime;
            _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
            _item.setUserStartTime(_tmpUserStartTime);
            final long _tmpUserEndTime;
            _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
            _item.setUserEndTime(_tmpUserEndTime);
            final boolean _tmpIsConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            _tmpIsConnected = _tmp != 0;
            _item.setIsConnected(_tmpIsConnected);
            final boolean _tmpIsSessionOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
            _tmpIsSessionOn = _tmp_1 != 0;
            _item.setSessionOn(_tmpIsSessionOn);
            final float _tmpEffortScore;
            _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffortScore(_tmpEffortScore);
            final float _tmpHrScore;
            _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
            _item.setHrScore(_tmpHrScore);
            final int _tmpActiveTimeSeconds;
            _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
            _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
            final float _tmpRuffierIndex;
            _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
            _item.setRuffierIndex(_tmpRuffierIndex);
            final float _tmpDicksonIndex;
            _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
            _item.setDicksonIndex(_tmpDicksonIndex);
            final int _tmpTimeInTarget;
            _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
            _item.setTimeInTarget(_tmpTimeInTarget);
            final Long _tmpLapCount;
            if (_cursor.isNull(_cursorIndexOfLapCount)) {
              _tmpLapCount = null;
            } else {
              _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
            }
            _item.setLapCount(_tmpLapCount);
            final Long _tmpLapTimeCount;
            if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
              _tmpLapTimeCount = null;
            } else {
              _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
            }
            _item.setLapTimeCount(_tmpLapTimeCount);
            final Long _tmpLapRpm;
            if (_cursor.isNull(_cursorIndexOfLapRpm)) {
              _tmpLapRpm = null;
            } else {
              _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
            }
            _item.setLapRpm(_tmpLapRpm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object has to outlive individual
          // runs, because the next change to the table reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this Callable is finalized by the garbage
        // collector, that is, once nothing, including the LiveData, still refers to it.
        _statement.release();
      }
    });
  }

  @Override
  public List<SessionResultEntity> getResultDetailsASC(final long sessionID,
      final String column) {
    // Uses the same CASE mapping as getResultDetailsDESC but sorts ascending, so column "avg_hr"
    // puts the lowest avg_hr first. Unknown or null names leave the order unset.
    final String _sql = "SELECT * FROM session_result WHERE session_id =? ORDER BY CASE ? WHEN 'avg_hr' THEN avg_hr WHEN 'calories' THEN calories WHEN 'avg_hr_zone' THEN avg_hr_zone WHEN 'active_time_seconds' THEN active_time_seconds WHEN 'ac_score' THEN ac_score END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The session goes at index 1 and the column name at index 2, the same binding order as the
    // descending reader.
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    // A null column binds NULL, so the CASE yields NULL for every row and the list is filtered but
    // not sorted.
    if (column == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      // Index 0 holds the smallest value of the chosen column, and the last entry holds the
      // largest.
      final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionResultEntity _item;
        _item = new SessionResultEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _item.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _item.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _item.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp != 0;
        _item.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _item.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _item.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _item.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _item.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _item.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _item.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _item.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _item.setLapRpm(_tmpLapRpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The pooled query is released on return and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SessionResultEntity>> getResultDetailsASC(final long sessionID) {
    // Unlike the two-argument overload, this one filters by session only and applies no ORDER BY,
    // so rows arrive in SQLite's own order.
    final String _sql = "SELECT * FROM session_result WHERE session_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The session id is bound once, before the LiveData exists, so every rerun queries the same
    // session. Observing a different session needs a new call.
    _statement.bindLong(_argIndex, sessionID);
    // Only session_result is watched, so writes to other tables never cause a rerun, while any
    // write to this table does, even for other sessions.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_result"}, false, new Callable<List<SessionResultEntity>>() {
      @Override
      public List<SessionResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
          final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
          final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
          final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
          final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
          final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
          final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
          final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
          final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
          final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionResultEntity _item;
            _item = new SessionResultEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpSessionID;
            _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            _item.setSessionID(_tmpSessionID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final int _tmpAvgHRZone;
            _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
            _item.setAvgHRZone(_tmpAvgHRZone);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final long _tmpUserStartTime;
            _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
            _item.setUserStartTime(_tmpUserStartTime);
            final long _tmpUserEndTime;
            _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
            _item.setUserEndTime(_tmpUserEndTime);
            final boolean _tmpIsConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            _tmpIsConnected = _tmp != 0;
            _item.setIsConnected(_tmpIsConnected);
            final boolean _tmpIsSessionOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
            _tmpIsSessionOn = _tmp_1 != 0;
            _item.setSessionOn(_tmpIsSessionOn);
            final float _tmpEffortScore;
            _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffortScore(_tmpEffortScore);
            final float _tmpHrScore;
            _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
            _item.setHrScore(_tmpHrScore);
            final int _tmpActiveTimeSeconds;
            _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
            _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
            final float _tmpRuffierIndex;
            _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
            _item.setRuffierIndex(_tmpRuffierIndex);
            final float _tmpDicksonIndex;
            _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
            _item.setDicksonIndex(_tmpDicksonIndex);
            final int _tmpTimeInTarget;
            _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
            _item.setTimeInTarget(_tmpTimeInTarget);
            final Long _tmpLapCount;
            if (_cursor.isNull(_cursorIndexOfLapCount)) {
              _tmpLapCount = null;
            } else {
              _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
            }
            _item.setLapCount(_tmpLapCount);
            final Long _tmpLapTimeCount;
            if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
              _tmpLapTimeCount = null;
            } else {
              _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
            }
            _item.setLapTimeCount(_tmpLapTimeCount);
            final Long _tmpLapRpm;
            if (_cursor.isNull(_cursorIndexOfLapRpm)) {
              _tmpLapRpm = null;
            } else {
              _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
            }
            _item.setLapRpm(_tmpLapRpm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays bound for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to the pool only when this Callable is finalized, the same rule as
        // the other LiveData readers.
        _statement.release();
      }
    });
  }

  @Override
  public List<SessionResultEntity> getTopUsers(final long sessionID, final String column) {
    // Runs the same SQL as getResultDetailsDESC and returns every row of the session, highest
    // value first. No LIMIT is applied, so the list is as long as the session has rows.
    final String _sql = "SELECT * FROM session_result WHERE session_id =? ORDER BY CASE ? WHEN 'avg_hr' THEN avg_hr WHEN 'calories' THEN calories WHEN 'avg_hr_zone' THEN avg_hr_zone WHEN 'active_time_seconds' THEN active_time_seconds WHEN 'ac_score' THEN ac_score END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    if (column == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A non-null column name is bound as text and compared with the five literal names in the
      // CASE; the comparison is exact, so "AVG_HR" matches none of them.
      _statement.bindString(_argIndex, column);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      // A session with no rows gives an empty list, not null.
      final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionResultEntity _item;
        _item = new SessionResultEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _item.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _item.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _item.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp != 0;
        _item.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _item.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _item.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _item.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _item.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _item.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _item.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _item.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _item.setLapRpm(_tmpLapRpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SessionResultEntity> getLiveSessionForUser(final long sessionID,
      final String email) {
    // Watches one participant's row in one session, selected by session id and email.
    final String _sql = "SELECT * FROM session_result WHERE session_id =? AND email =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    // A null email binds NULL, so the query never matches and the LiveData emits null on each run.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // Reruns on any change to session_result, including writes for other sessions or users, and
    // each run emits a value even if this row did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_result"}, false, new Callable<SessionResultEntity>() {
      @Override
      public SessionResultEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
          final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
          final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
          final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
          final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
          final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
          final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
          final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
          final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
          final SessionResultEntity _result;
          // When no row matches, the LiveData emits null; for example, after deleteAll clears the
          // table, observers receive null. Observers must allow for that.
          if(_cursor.moveToFirst()) {
            _result = new SessionResultEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final long _tmpSessionID;
            _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            _result.setSessionID(_tmpSessionID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _result.setAvgHR(_tmpAvgHR);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _result.setCalories(_tmpCalories);
            final int _tmpAvgHRZone;
            _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
            _result.setAvgHRZone(_tmpAvgHRZone);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result.setCount(_tmpCount);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _result.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _result.setDeviceName(_tmpDeviceName);
            final long _tmpUserStartTime;
            _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
            _result.setUserStartTime(_tmpUserStartTime);
            final long _tmpUserEndTime;
            _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
            _result.setUserEndTime(_tmpUserEndTime);
            final boolean _tmpIsConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            _tmpIsConnected = _tmp != 0;
            _result.setIsConnected(_tmpIsConnected);
            final boolean _tmpIsSessionOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
            _tmpIsSessionOn = _tmp_1 != 0;
            _result.setSessionOn(_tmpIsSessionOn);
            final float _tmpEffortScore;
            _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
            _result.setEffortScore(_tmpEffortScore);
            final float _tmpHrScore;
            _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
            _result.setHrScore(_tmpHrScore);
            final int _tmpActiveTimeSeconds;
            _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
            _result.setActiveTimeSeconds(_tmpActiveTimeSeconds);
            final float _tmpRuffierIndex;
            _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
            _result.setRuffierIndex(_tmpRuffierIndex);
            final float _tmpDicksonIndex;
            _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
            _result.setDicksonIndex(_tmpDicksonIndex);
            final int _tmpTimeInTarget;
            _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
            _result.setTimeInTarget(_tmpTimeInTarget);
            final Long _tmpLapCount;
            if (_cursor.isNull(_cursorIndexOfLapCount)) {
              _tmpLapCount = null;
            } else {
              _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
            }
            _result.setLapCount(_tmpLapCount);
            final Long _tmpLapTimeCount;
            if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
              _tmpLapTimeCount = null;
            } else {
              _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
            }
            _result.setLapTimeCount(_tmpLapTimeCount);
            final Long _tmpLapRpm;
            if (_cursor.isNull(_cursorIndexOfLapRpm)) {
              _tmpLapRpm = null;
            } else {
              _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
            }
            _result.setLapRpm(_tmpLapRpm);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the query is kept for the next change to the
          // table.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is finalized, not when observation stops.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SessionResultEntity>> getSessionDetails(final long sessionID,
      final boolean isSessionOn) {
    // Connected devices come first: device_status DESC puts rows stored as 1 ahead of rows stored
    // as 0, and rows with equal status have no fixed order.
    final String _sql = "SELECT * FROM session_result WHERE session_id =?  AND session_status =? ORDER BY device_status DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 2;
    final int _tmp;
    // isSessionOn becomes 1 or 0 to match how session_status is written, so true selects rows
    // stored as 1 and false selects rows stored as 0.
    _tmp = isSessionOn ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Both arguments are bound before the LiveData is created, so this LiveData stays tied to one
    // session and one value of session_status for its whole life.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_result"}, false, new Callable<List<SessionResultEntity>>() {
      @Override
      public List<SessionResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
          final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
          final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
          final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
          final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
          final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
          final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
          final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
          final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
          // Rows that fail the session_status filter are never read, so a participant whose status
          // changes disappears from or appears in the next emitted list.
          final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionResultEntity _item;
            _item = new SessionResultEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpSessionID;
            _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            _item.setSessionID(_tmpSessionID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _item.setAvgHR(_tmpAvgHR);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final int _tmpAvgHRZone;
            _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
            _item.setAvgHRZone(_tmpAvgHRZone);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final long _tmpUserStartTime;
            _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
            _item.setUserStartTime(_tmpUserStartTime);
            final long _tmpUserEndTime;
            _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
            _item.setUserEndTime(_tmpUserEndTime);
            final boolean _tmpIsConnected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsConnected);
            // device_status is decoded with the same nonzero rule as in the other readers, so the
            // order of the list matches the isConnected flags: true entries first.
            _tmpIsConnected = _tmp_1 != 0;
            _item.setIsConnected(_tmpIsConnected);
            final boolean _tmpIsSessionOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSessionOn);
            _tmpIsSessionOn = _tmp_2 != 0;
            _item.setSessionOn(_tmpIsSessionOn);
            final float _tmpEffortScore;
            _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffortScore(_tmpEffortScore);
            final float _tmpHrScore;
            _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
            _item.setHrScore(_tmpHrScore);
            final int _tmpActiveTimeSeconds;
            _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
            _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
            final float _tmpRuffierIndex;
            _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
            _item.setRuffierIndex(_tmpRuffierIndex);
            final float _tmpDicksonIndex;
            _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
            _item.setDicksonIndex(_tmpDicksonIndex);
            final int _tmpTimeInTarget;
            _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
            _item.setTimeInTarget(_tmpTimeInTarget);
            final Long _tmpLapCount;
            if (_cursor.isNull(_cursorIndexOfLapCount)) {
              _tmpLapCount = null;
            } else {
              _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
            }
            _item.setLapCount(_tmpLapCount);
            final Long _tmpLapTimeCount;
            if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
              _tmpLapTimeCount = null;
            } else {
              _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
            }
            _item.setLapTimeCount(_tmpLapTimeCount);
            final Long _tmpLapRpm;
            if (_cursor.isNull(_cursorIndexOfLapRpm)) {
              _tmpLapRpm = null;
            } else {
              _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
            }
            _item.setLapRpm(_tmpLapRpm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path out of the Callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<SessionResultEntity> getSessionsFor(final String email, final long startTime) {
    // The bound startTime is compared with session_id, and the comparison is strict: with
    // startTime 100, a row with session_id 100 is left out and a row with 101 is returned.
    final String _sql = "SELECT * FROM session_result WHERE email =?  AND session_id >?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null email matches no row, so the result is then an empty list.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    _argIndex = 2;
    // startTime is bound second, matching its placeholder after the email placeholder in the SQL.
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgHRZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_count");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfUserStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_time");
      final int _cursorIndexOfUserEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_time");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfIsSessionOn = CursorUtil.getColumnIndexOrThrow(_cursor, "session_status");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_score");
      final int _cursorIndexOfActiveTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfRuffierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ruffier_index");
      final int _cursorIndexOfDicksonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dickson_index");
      final int _cursorIndexOfTimeInTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_target");
      final int _cursorIndexOfLapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_count");
      final int _cursorIndexOfLapTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_time_intervel");
      final int _cursorIndexOfLapRpm = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_lap_rpm");
      // Rows for the same email across several sessions are all returned, in SQLite's order, since
      // the query has no ORDER BY.
      final List<SessionResultEntity> _result = new ArrayList<SessionResultEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionResultEntity _item;
        _item = new SessionResultEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _item.setAvgHR(_tmpAvgHR);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvgHRZone;
        _tmpAvgHRZone = _cursor.getInt(_cursorIndexOfAvgHRZone);
        _item.setAvgHRZone(_tmpAvgHRZone);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final long _tmpUserStartTime;
        _tmpUserStartTime = _cursor.getLong(_cursorIndexOfUserStartTime);
        _item.setUserStartTime(_tmpUserStartTime);
        final long _tmpUserEndTime;
        _tmpUserEndTime = _cursor.getLong(_cursorIndexOfUserEndTime);
        _item.setUserEndTime(_tmpUserEndTime);
        final boolean _tmpIsConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp != 0;
        _item.setIsConnected(_tmpIsConnected);
        final boolean _tmpIsSessionOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSessionOn);
        _tmpIsSessionOn = _tmp_1 != 0;
        _item.setSessionOn(_tmpIsSessionOn);
        final float _tmpEffortScore;
        _tmpEffortScore = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffortScore(_tmpEffortScore);
        final float _tmpHrScore;
        _tmpHrScore = _cursor.getFloat(_cursorIndexOfHrScore);
        _item.setHrScore(_tmpHrScore);
        final int _tmpActiveTimeSeconds;
        _tmpActiveTimeSeconds = _cursor.getInt(_cursorIndexOfActiveTimeSeconds);
        _item.setActiveTimeSeconds(_tmpActiveTimeSeconds);
        final float _tmpRuffierIndex;
        _tmpRuffierIndex = _cursor.getFloat(_cursorIndexOfRuffierIndex);
        _item.setRuffierIndex(_tmpRuffierIndex);
        final float _tmpDicksonIndex;
        _tmpDicksonIndex = _cursor.getFloat(_cursorIndexOfDicksonIndex);
        _item.setDicksonIndex(_tmpDicksonIndex);
        final int _tmpTimeInTarget;
        _tmpTimeInTarget = _cursor.getInt(_cursorIndexOfTimeInTarget);
        _item.setTimeInTarget(_tmpTimeInTarget);
        final Long _tmpLapCount;
        if (_cursor.isNull(_cursorIndexOfLapCount)) {
          _tmpLapCount = null;
        } else {
          _tmpLapCount = _cursor.getLong(_cursorIndexOfLapCount);
        }
        _item.setLapCount(_tmpLapCount);
        final Long _tmpLapTimeCount;
        if (_cursor.isNull(_cursorIndexOfLapTimeCount)) {
          _tmpLapTimeCount = null;
        } else {
          _tmpLapTimeCount = _cursor.getLong(_cursorIndexOfLapTimeCount);
        }
        _item.setLapTimeCount(_tmpLapTimeCount);
        final Long _tmpLapRpm;
        if (_cursor.isNull(_cursorIndexOfLapRpm)) {
          _tmpLapRpm = null;
        } else {
          _tmpLapRpm = _cursor.getLong(_cursorIndexOfLapRpm);
        }
        _item.setLapRpm(_tmpLapRpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed on every return path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters. Each field maps to a column type that SQLite handles directly,
   * with booleans converted inline to 1 and 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
