/*
 * Carries out the session_detail reads and writes through Room's runtime helpers. Each write opens
 * its own transaction, binds each entity field by position through an adapter, and commits only if
 * no exception is thrown. Each read binds its arguments into a pooled RoomSQLiteQuery and maps the
 * cursor columns onto SessionDetailsEntity or SessionValuesPojo. It then closes the cursor and
 * returns the query to the pool in a finally block. The two LiveData queries keep their bound
 * statement alive and rerun it each time the invalidation tracker reports a change to
 * session_detail. The delete and update adapters treat session_id, email and time_stamp together
 * as the row key.
 */
package com.dralerio.grouptraining.db.session_details;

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
 * Implements SessionDetailsDAO over session_detail, one row per heart-rate sample. The filters use
 * LIKE as the interface does, so ASCII case in an email is ignored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDetailsDAO_Impl implements SessionDetailsDAO {
  // Every statement, transaction and invalidation callback in this DAO goes through this database.
  private final RoomDatabase __db;

  // This adapter binds all four columns in table order, session_id, email, time_stamp and
  // hr_value, at positions 1 to 4.
  private final EntityInsertionAdapter<SessionDetailsEntity> __insertionAdapterOfSessionDetailsEntity;

  // This adapter matches a row on its three key columns only, so hr_value plays no part in which
  // row is deleted.
  private final EntityDeletionOrUpdateAdapter<SessionDetailsEntity> __deletionAdapterOfSessionDetailsEntity;

  // This adapter finds the row by its old key and rewrites every column.
  private final EntityDeletionOrUpdateAdapter<SessionDetailsEntity> __updateAdapterOfSessionDetailsEntity;

  // The statement is shared and reused across calls, so it must be acquired and then released
  // after each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A sample with the same session, email and time replaces the stored one.
    this.__insertionAdapterOfSessionDetailsEntity = new EntityInsertionAdapter<SessionDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `session_detail` (`session_id`,`email`,`time_stamp`,`hr_value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDetailsEntity value) {
        // A null email is bound as SQL NULL rather than a string, and the other three fields are
        // primitives bound directly.
        stmt.bindLong(1, value.getSessionID());
        if (value.getUserEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserEmail());
        }
        stmt.bindLong(3, value.getTimeStamp());
        stmt.bindLong(4, value.getHrValue());
      }
    };
    this.__deletionAdapterOfSessionDetailsEntity = new EntityDeletionOrUpdateAdapter<SessionDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `email = NULL` is never true, so an entity with a null email deletes nothing.
        return "DELETE FROM `session_detail` WHERE `session_id` = ? AND `email` = ? AND `time_stamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDetailsEntity value) {
        stmt.bindLong(1, value.getSessionID());
        if (value.getUserEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserEmail());
        }
        stmt.bindLong(3, value.getTimeStamp());
      }
    };
    this.__updateAdapterOfSessionDetailsEntity = new EntityDeletionOrUpdateAdapter<SessionDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `session_detail` SET `session_id` = ?,`email` = ?,`time_stamp` = ?,`hr_value` = ? WHERE `session_id` = ? AND `email` = ? AND `time_stamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDetailsEntity value) {
        // Positions 1 to 4 are the new values and positions 5 to 7 are the WHERE key. Both come
        // from the same entity, so the key columns are rewritten to what they already were, and in
        // effect only hr_value changes.
        stmt.bindLong(1, value.getSessionID());
        if (value.getUserEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserEmail());
        }
        stmt.bindLong(3, value.getTimeStamp());
        stmt.bindLong(4, value.getHrValue());
        stmt.bindLong(5, value.getSessionID());
        if (value.getUserEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserEmail());
        }
        stmt.bindLong(7, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_detail";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SessionDetailsEntity sessionDetailsEntity) {
    // This throws if called inside a suspending (coroutine) transaction, because the blocking
    // begin and end below would misbehave there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfSessionDetailsEntity.insert(sessionDetailsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SessionDetailsEntity... sessionDetailsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is deleted inside the one transaction, so an exception partway through rolls
      // back the rows already removed.
      __deletionAdapterOfSessionDetailsEntity.handleMultiple(sessionDetailsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SessionDetailsEntity... sessionDetailsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT stops on a constraint conflict, and because every entity shares one
      // transaction, the earlier updates are undone as well.
      __updateAdapterOfSessionDetailsEntity.handleMultiple(sessionDetailsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // no other caller reuses it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // This deletes every sample of every session and user.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SessionDetailsEntity> getHRListForUser(final long id, final String email) {
    // The session id is bound as a number, which has no % or _, so session_id LIKE id matches only
    // rows whose id text equals it. A null email makes the LIKE test NULL, so no row matches and
    // the list comes back empty.
    final String _sql = "SELECT * FROM session_detail WHERE session_id LIKE ? and email LIKE ? ORDER BY time_stamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false runs the query without the cancellation signal or the extra transaction that
    // cursor-heavy reads would need.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. This throws if a column is
      // missing from the result.
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      // Sizing the list from getCount avoids growing it during the loop. With no matching rows,
      // the list is empty rather than null.
      final List<SessionDetailsEntity> _result = new ArrayList<SessionDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionDetailsEntity _item;
        _item = new SessionDetailsEntity();
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpUserEmail;
        // A NULL email is kept as null, because getString would not tell it apart.
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.setUserEmail(_tmpUserEmail);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpHrValue;
        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
        _item.setHrValue(_tmpHrValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns the query object to
      // Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The aggregates are read with getInt, so 72.6 becomes 72 and a NULL (no samples) becomes 0.
   */
  @Override
  public SessionValuesPojo getHRPojoForUser(final long id, final String email) {
    // Casting to float makes avg a real average instead of integer division. For samples 70, 71
    // and 77, avg is 72.67 and max is 77.0, which getInt below reads as 72 and 77.
    final String _sql = "SELECT avg(cast(hr_value as float)) as avgHR, max(cast(hr_value as float)) as peakHR FROM session_detail WHERE session_id LIKE ? and email LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHR");
      final int _cursorIndexOfPeakHR = CursorUtil.getColumnIndexOrThrow(_cursor, "peakHR");
      final SessionValuesPojo _result;
      // An aggregate query without GROUP BY always yields one row, even when nothing matches, so
      // this branch is the one taken.
      if(_cursor.moveToFirst()) {
        _result = new SessionValuesPojo();
        final int _tmpAvgHR;
        _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
        _result.setAvgHR(_tmpAvgHR);
        final int _tmpPeakHR;
        _tmpPeakHR = _cursor.getInt(_cursorIndexOfPeakHR);
        _result.setPeakHR(_tmpPeakHR);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SessionValuesPojo> getLiveSessionForUser(final long id, final String email) {
    final String _sql = "SELECT avg(cast(hr_value as float)) as avgHR, max(cast(hr_value as float)) as peakHR FROM session_detail WHERE session_id LIKE ? and email LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // The callable reruns on a background thread whenever session_detail changes, and pushes a
    // fresh average and peak to observers. Passing false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_detail"}, false, new Callable<SessionValuesPojo>() {
      @Override
      public SessionValuesPojo call() throws Exception {
        // The statement is not released after each run here, because every rerun needs the same
        // bound arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAvgHR = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHR");
          final int _cursorIndexOfPeakHR = CursorUtil.getColumnIndexOrThrow(_cursor, "peakHR");
          final SessionValuesPojo _result;
          if(_cursor.moveToFirst()) {
            _result = new SessionValuesPojo();
            final int _tmpAvgHR;
            _tmpAvgHR = _cursor.getInt(_cursorIndexOfAvgHR);
            _result.setAvgHR(_tmpAvgHR);
            final int _tmpPeakHR;
            _tmpPeakHR = _cursor.getInt(_cursorIndexOfPeakHR);
            _result.setPeakHR(_tmpPeakHR);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected, that is, once
      // the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SessionDetailsEntity getLastHRValue(final long id, final String email) {
    // Sorting by time_stamp descending with LIMIT 1 picks the newest sample. The method returns
    // null when the user has no samples in that session.
    final String _sql = "SELECT * FROM session_detail WHERE session_id LIKE ? and email LIKE ? ORDER BY time_stamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      final SessionDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionDetailsEntity();
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _result.setSessionID(_tmpSessionID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpHrValue;
        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
        _result.setHrValue(_tmpHrValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SessionDetailsEntity> getLiveLastHRForUser(final long id, final String email) {
    // This is the same newest-sample query as getLastHRValue, but observed, so observers get each
    // new sample as it is inserted, or null if none remains.
    final String _sql = "SELECT * FROM session_detail WHERE session_id LIKE ? and email LIKE ? ORDER BY time_stamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // Any write to session_detail triggers a rerun, including writes for other sessions or users.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_detail"}, false, new Callable<SessionDetailsEntity>() {
      @Override
      public SessionDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
          final SessionDetailsEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new SessionDetailsEntity();
            final long _tmpSessionID;
            _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
            _result.setSessionID(_tmpSessionID);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result.setUserEmail(_tmpUserEmail);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _result.setTimeStamp(_tmpTimeStamp);
            final int _tmpHrValue;
            _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
            _result.setHrValue(_tmpHrValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SessionDetailsEntity getPeakHrForUser(final long id, final String sessionEmail) {
    // This returns the whole sample with the highest hr_value. When several samples share the
    // peak, the query does not fix which of them comes back.
    final String _sql = "SELECT * FROM session_detail WHERE session_id LIKE ? and email LIKE ? ORDER BY hr_value DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (sessionEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      final SessionDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionDetailsEntity();
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _result.setSessionID(_tmpSessionID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpHrValue;
        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
        _result.setHrValue(_tmpHrValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A sample counts only if another sample of the same session and email lies exactly 60000 ms from
   * it. A sample with partners on both sides appears twice in the join, so the second row can be
   * the same sample as the first.
   */
  @Override
  public SessionDetailsEntity getFirstMin(final long id, final String email, final long lastMinute) {
    // Worked example, with samples at 1000, 61000 and 121000 and lastMinute 0. The join yields
    // 1000, 61000 twice and 121000, so this method returns 1000. The filter applies to t1 only, so
    // a partner before lastMinute still qualifies a later sample.
    final String _sql = "SELECT t1.* FROM session_detail t1, session_detail t2 WHERE t1.session_id=t2.session_id and  t1.email=t2.email  and abs(t1.time_stamp-t2.time_stamp)=60000 and t1.email LIKE ? and t1.session_id LIKE ? and t1.time_stamp>? ORDER BY t1.time_stamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The placeholders here run email, then session_id, then lastMinute, in the order they appear
    // in the SQL, unlike the other queries.
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    // The comparison time_stamp > lastMinute is strict, so a sample exactly at lastMinute is left
    // out.
    _statement.bindLong(_argIndex, lastMinute);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      final SessionDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionDetailsEntity();
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _result.setSessionID(_tmpSessionID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpHrValue;
        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
        _result.setHrValue(_tmpHrValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionDetailsEntity getSecondMin(final long id, final String email, final long lastMinute) {
    // This uses the same join as getFirstMin but skips one row. With samples at 1000, 61000 and
    // 121000 and lastMinute 1000, the rows are 61000, 61000 and 121000, so both methods return the
    // sample at 61000.
    final String _sql = "SELECT t1.* FROM session_detail t1, session_detail t2 WHERE t1.session_id=t2.session_id and  t1.email=t2.email  and abs(t1.time_stamp-t2.time_stamp)=60000 and t1.email LIKE ? and t1.session_id LIKE ? and t1.time_stamp>? ORDER BY t1.time_stamp ASC  LIMIT 1 OFFSET 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastMinute);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      final SessionDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionDetailsEntity();
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _result.setSessionID(_tmpSessionID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpHrValue;
        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
        _result.setHrValue(_tmpHrValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionDetailsEntity> getSessionDetailsByID(final long sessionID) {
    // Rows come back grouped by email. The query does not order samples within one email, so
    // callers needing time order must sort them.
    final String _sql = "select * from session_detail  where session_id LIKE ? ORDER BY email ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      final List<SessionDetailsEntity> _result = new ArrayList<SessionDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionDetailsEntity _item;
        _item = new SessionDetailsEntity();
        final long _tmpSessionID;
        _tmpSessionID = _cursor.getLong(_cursorIndexOfSessionID);
        _item.setSessionID(_tmpSessionID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.setUserEmail(_tmpUserEmail);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpHrValue;
        _tmpHrValue = _cursor.getInt(_cursorIndexOfHrValue);
        _item.setHrValue(_tmpHrValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * sessionEmail takes no part in the count.
   */
  @Override
  public int getNumberOfRows(final String email, final long sessionID, final String sessionEmail, final long lastMinute) {
    // The placeholders run lastMinute, then session_id, then email. The count includes only
    // samples strictly after lastMinute.
    final String _sql = "SELECT count(*) FROM session_detail WHERE time_stamp>? and session_id LIKE ? and email LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastMinute);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionID);
    _argIndex = 3;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, and it holds 0 when nothing matches.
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

  // Every column maps straight to a long, int or String, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
