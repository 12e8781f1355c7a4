/*
 * Implements SessionDAO against a RoomDatabase by pairing each method with a fixed SQL string.
 * Writes go through adapters or shared statements that the constructor builds once and later calls
 * reuse. Each write runs in its own transaction that is marked successful only if the statement
 * returns without throwing. Reads acquire a RoomSQLiteQuery, run it through DBUtil.query and copy
 * each cursor row into a new SessionEntity by column name, then close the cursor and release the
 * query. The LiveData read instead hands the query to a Callable that runs again whenever the
 * sessions table is invalidated.
 */
package com.dralerio.grouptraining.db.session;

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

@SuppressWarnings("unchecked")
public final class SessionDAO_Impl implements SessionDAO {
  /**
   * Database that every adapter and statement is bound to; it also supplies the transaction calls
   * and the invalidation tracker used for LiveData.
   */
  private final RoomDatabase __db;

  /**
   * Binds an entity into the INSERT OR REPLACE statement used by insert.
   */
  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  private final EntityDeletionOrUpdateAdapter<SessionEntity> __deletionAdapterOfSessionEntity;

  /**
   * Separate adapter from the deletion one because it binds all six columns plus the WHERE id,
   * while deletion binds only the id.
   */
  private final EntityDeletionOrUpdateAdapter<SessionEntity> __updateAdapterOfSessionEntity;

  /**
   * Shared statements must be acquired before binding and released in finally so the next call can
   * reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveTime;

  /**
   * Every adapter and shared statement is created here once; each createQuery supplies the SQL its
   * object runs.
   */
  public SessionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order in VALUES fixes the bind indexes 1 to 6 in bind below. A null session_id
        // lets SQLite assign a new id, and an existing id replaces that row.
        return "INSERT OR REPLACE INTO `sessions` (`session_id`,`total_time`,`recovery_time`,`session_batch_id`,`session_end_time`,`target_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        // An entity not yet saved has a null id, so NULL is bound explicitly rather than unboxing
        // the Long, which would throw.
        if (value.getSessionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSessionID());
        }
        // The int fields are widened to long for binding; total_time is filled from
        // getSessionTime.
        stmt.bindLong(2, value.getSessionTime());
        stmt.bindLong(3, value.getRecoveryTime());
        stmt.bindLong(4, value.getSessionBatchID());
        stmt.bindLong(5, value.getSessionEndTime());
        stmt.bindLong(6, value.getTargetTime());
      }
    };
    this.__deletionAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the primary key only, so the other fields of the passed entity play
        // no part.
        return "DELETE FROM `sessions` WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        // A null id binds NULL, and since session_id = NULL is never true in SQL, such an entity
        // deletes nothing.
        if (value.getSessionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSessionID());
        }
      }
    };
    this.__updateAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose session_id equals the entity's id; placeholder 7
        // is the WHERE clause and repeats the id bound at 1.
        return "UPDATE OR ABORT `sessions` SET `session_id` = ?,`total_time` = ?,`recovery_time` = ?,`session_batch_id` = ?,`session_end_time` = ?,`target_time` = ? WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        if (value.getSessionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSessionID());
        }
        stmt.bindLong(2, value.getSessionTime());
        stmt.bindLong(3, value.getRecoveryTime());
        stmt.bindLong(4, value.getSessionBatchID());
        stmt.bindLong(5, value.getSessionEndTime());
        stmt.bindLong(6, value.getTargetTime());
        // With a null id the WHERE clause matches no row, so the update changes nothing.
        if (value.getSessionID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSessionID());
        }
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound to the sessionID argument in deleteSession.
        final String _query = "DELETE FROM sessions WHERE session_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes.
        final String _query = "DELETE FROM sessions";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is total_time and 2 is session_id, matching the bind order in
        // updateActiveTime.
        final String _query = "UPDATE sessions SET total_time =?  WHERE session_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SessionEntity card) {
    // Checks that the call is not inside a suspending transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionEntity.insert(card);
      // Reached only if insert didn't throw; endTransaction then commits, otherwise the
      // transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SessionEntity... sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are bound and executed one after another in one transaction, so an exception on
      // one rolls back those already deleted. An empty array opens and commits an empty
      // transaction.
      __deletionAdapterOfSessionEntity.handleMultiple(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SessionEntity... session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as delete; an entity whose id has no row is skipped silently
      // because its UPDATE matches nothing.
      __updateAdapterOfSessionEntity.handleMultiple(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSession(final long sessionID) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts, and the finally block releases it on
    // success and on failure alike.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sessionID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next deleteSession
      // call.
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs on an empty table too, changing nothing and still committing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateActiveTime(final int time, final long sessionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveTime.acquire();
    int _argIndex = 1;
    // time is an int widened to long; binding order must match the placeholders, total_time first
    // and then session_id.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sessionID);
    __db.beginTransaction();
    try {
      // An id with no row updates zero rows without raising an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveTime.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SessionEntity>> getAllSessionsLive() {
    final String _sql = "SELECT * FROM sessions ORDER BY session_id DESC";
    // Acquired once with zero bind arguments; every later run of the Callable reuses this same
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the sessions table, and false runs the Callable outside a transaction. A change
    // to sessions runs call again and delivers the fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sessions"}, false, new Callable<List<SessionEntity>>() {
      @Override
      public List<SessionEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the shared query stays
        // acquired for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name so the mapping doesn't depend on the column order of
          // SELECT *, and a missing column throws.
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
          final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
          final int _cursorIndexOfSessionBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_batch_id");
          final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            _item = new SessionEntity();
            final Long _tmpSessionID;
            // Only session_id is read as nullable, matching the Long field; every other column is
            // read as a primitive.
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            }
            _item.setSessionID(_tmpSessionID);
            final int _tmpSessionTime;
            // The total_time column is stored through setSessionTime.
            _tmpSessionTime = _cursor.getInt(_cursorIndexOfSessionTime);
            _item.setSessionTime(_tmpSessionTime);
            final int _tmpRecoveryTime;
            _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
            _item.setRecoveryTime(_tmpRecoveryTime);
            final long _tmpSessionBatchID;
            _tmpSessionBatchID = _cursor.getLong(_cursorIndexOfSessionBatchID);
            _item.setSessionBatchID(_tmpSessionBatchID);
            final long _tmpSessionEndTime;
            _tmpSessionEndTime = _cursor.getLong(_cursorIndexOfSessionEndTime);
            _item.setSessionEndTime(_tmpSessionEndTime);
            final long _tmpTargetTime;
            _tmpTargetTime = _cursor.getLong(_cursorIndexOfTargetTime);
            _item.setTargetTime(_tmpTargetTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable itself is reclaimed, since later
        // invalidations may still run it.
        _statement.release();
      }
    });
  }

  @Override
  public SessionEntity getSessionDetails(final long sessionID) {
    final String _sql = "SELECT * FROM sessions WHERE session_id =?";
    // The 1 is the number of bind arguments the SQL needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    // Reads run on the caller's thread, so the same suspending-transaction check applies as for
    // writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfSessionBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_batch_id");
      final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
      final SessionEntity _result;
      // The primary key matches at most one row; if moveToFirst finds none, the method returns
      // null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new SessionEntity();
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _result.setSessionID(_tmpSessionID);
        final int _tmpSessionTime;
        _tmpSessionTime = _cursor.getInt(_cursorIndexOfSessionTime);
        _result.setSessionTime(_tmpSessionTime);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _result.setRecoveryTime(_tmpRecoveryTime);
        final long _tmpSessionBatchID;
        _tmpSessionBatchID = _cursor.getLong(_cursorIndexOfSessionBatchID);
        _result.setSessionBatchID(_tmpSessionBatchID);
        final long _tmpSessionEndTime;
        _tmpSessionEndTime = _cursor.getLong(_cursorIndexOfSessionEndTime);
        _result.setSessionEndTime(_tmpSessionEndTime);
        final long _tmpTargetTime;
        _tmpTargetTime = _cursor.getLong(_cursorIndexOfTargetTime);
        _result.setTargetTime(_tmpTargetTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and query are both freed whether mapping succeeds or throws.
      _statement.release();
    }
  }

  @Override
  public List<SessionEntity> getAllSessions() {
    // Same SQL as getAllSessionsLive but run once, with no observation of later changes.
    final String _sql = "SELECT * FROM sessions ORDER BY session_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfSessionBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_batch_id");
      final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
      // For example, three stored rows with ids 2, 5, 9 come back as 9, 5, 2.
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionEntity _item;
        _item = new SessionEntity();
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _item.setSessionID(_tmpSessionID);
        final int _tmpSessionTime;
        _tmpSessionTime = _cursor.getInt(_cursorIndexOfSessionTime);
        _item.setSessionTime(_tmpSessionTime);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _item.setRecoveryTime(_tmpRecoveryTime);
        final long _tmpSessionBatchID;
        _tmpSessionBatchID = _cursor.getLong(_cursorIndexOfSessionBatchID);
        _item.setSessionBatchID(_tmpSessionBatchID);
        final long _tmpSessionEndTime;
        _tmpSessionEndTime = _cursor.getLong(_cursorIndexOfSessionEndTime);
        _item.setSessionEndTime(_tmpSessionEndTime);
        final long _tmpTargetTime;
        _tmpTargetTime = _cursor.getLong(_cursorIndexOfTargetTime);
        _item.setTargetTime(_tmpTargetTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionEntity> getFilteredSessions(final long sessionBatchID) {
    // Only rows in the given batch, newest id first; an unknown batch id yields an empty list.
    final String _sql = "SELECT * FROM sessions WHERE session_batch_id =? ORDER BY session_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionBatchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery_time");
      final int _cursorIndexOfSessionBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_batch_id");
      final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
      // The mapping below is the same column-by-name copy used by the other list reads.
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionEntity _item;
        _item = new SessionEntity();
        final Long _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        }
        _item.setSessionID(_tmpSessionID);
        final int _tmpSessionTime;
        _tmpSessionTime = _cursor.getInt(_cursorIndexOfSessionTime);
        _item.setSessionTime(_tmpSessionTime);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _item.setRecoveryTime(_tmpRecoveryTime);
        final long _tmpSessionBatchID;
        _tmpSessionBatchID = _cursor.getLong(_cursorIndexOfSessionBatchID);
        _item.setSessionBatchID(_tmpSessionBatchID);
        final long _tmpSessionEndTime;
        _tmpSessionEndTime = _cursor.getLong(_cursorIndexOfSessionEndTime);
        _item.setSessionEndTime(_tmpSessionEndTime);
        final long _tmpTargetTime;
        _tmpTargetTime = _cursor.getLong(_cursorIndexOfTargetTime);
        _item.setTargetTime(_tmpTargetTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released so its pooled slot can serve later calls.
      _statement.release();
    }
  }

  @Override
  public long[] getDistinctBatchIds() {
    final String _sql = "SELECT DISTINCT session_batch_id FROM sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count, then filled by index. For example, stored batch ids 3, 3, 7 give
      // a two-element array holding 3 and 7 in cursor order.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item;
        // Column 0 is the only column the DISTINCT query returns.
        _item = _cursor.getLong(0);
        _result[_index] = _item;
        _index ++;
      }
      // An empty table gives a zero-length array, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps straight to a primitive or a Long, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
