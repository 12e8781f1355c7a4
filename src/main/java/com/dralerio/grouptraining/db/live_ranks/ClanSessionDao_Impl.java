/*
 * Stores and reads ClanSessionEntity rows in the SQLite table live_leaderboard through Room, with
 * one row per user_id. The write adapters for insert, delete and update, plus the statement that
 * clears the table, are built once in the constructor around the shared RoomDatabase, and each
 * write runs in its own transaction. Reads either run once on the calling thread (getAllData) or
 * are wrapped in LiveData that re-runs its query whenever the invalidation tracker sees
 * live_leaderboard change. Every read maps the same eleven columns the same way, so the four
 * leaderboard queries differ only in their ORDER BY column. Pooled statements must be released
 * after use, either in finally blocks or when the LiveData callable is finalized.
 */
package com.dralerio.grouptraining.db.live_ranks;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClanSessionDao_Impl implements ClanSessionDao {
  // The single database that every method here uses; each method first checks that it is not being
  // called inside a suspending transaction, then opens its own transaction or query on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose user_id already has a row replaces that
  // row. insert therefore works as an upsert for each user, which is what keeps a single live row
  // per participant.
  private final EntityInsertionAdapter<ClanSessionEntity> __insertionAdapterOfClanSessionEntity;

  // Matches rows by user_id alone, so only the entity's user email takes part in a delete and
  // every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<ClanSessionEntity> __deletionAdapterOfClanSessionEntity;

  // Rewrites every column of the row that has the entity's user_id. OR ABORT makes a constraint
  // conflict abort the statement and throw, rather than replacing or ignoring the row.
  private final EntityDeletionOrUpdateAdapter<ClanSessionEntity> __updateAdapterOfClanSessionEntity;

  // Holds the table-wide delete statement so it can be reused across deleteAll calls; it must be
  // acquired before use and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapters only hold their SQL text and binding logic here; nothing touches the database
  // until a DAO method runs.
  public ClanSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClanSessionEntity = new EntityInsertionAdapter<ClanSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow this column order, so bind must fill indices 1 to 11 in
        // exactly this order. Note how entity fields map to columns: user email goes to user_id,
        // start time to time, profile_p to profile_pic, active time to active_time_seconds, hr to
        // hr_value, hr zone to avg_hr_zone and effort score to ac_score.
        return "INSERT OR REPLACE INTO `live_leaderboard` (`user_id`,`time`,`name`,`gender`,`profile_pic`,`active_time_seconds`,`hr_value`,`avg_hr_zone`,`calories`,`ac_score`,`target_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClanSessionEntity value) {
        // String fields can be null, so they are bound as SQL NULL explicitly; Android's
        // bindString rejects a null argument.
        if (value.getUser_email() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_email());
        }
        // Primitive fields are bound directly because they can never be null. The start time is
        // bound as a full 64-bit long.
        stmt.bindLong(2, value.getStartTime());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getProfile_p() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfile_p());
        }
        stmt.bindLong(6, value.getActive_time());
        stmt.bindLong(7, value.getHr());
        stmt.bindLong(8, value.getHr_zone());
        // Calories and effort score are floats widened to double for binding. SQLite stores them
        // as REAL, and reads narrow them back with getFloat, so a stored 12.5f comes back as
        // 12.5f.
        stmt.bindDouble(9, value.getCalories());
        stmt.bindDouble(10, value.getEffort_score());
        stmt.bindLong(11, value.getTarget_time());
      }
    };
    this.__deletionAdapterOfClanSessionEntity = new EntityDeletionOrUpdateAdapter<ClanSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // If the entity's user email is null, NULL is bound, and `user_id = NULL` is never true in
        // SQL, so no row is deleted.
        return "DELETE FROM `live_leaderboard` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClanSessionEntity value) {
        if (value.getUser_email() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_email());
        }
      }
    };
    this.__updateAdapterOfClanSessionEntity = new EntityDeletionOrUpdateAdapter<ClanSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 set the new values in the same column order as the insert, and
        // placeholder 12 selects the row. If no row has that user_id, nothing changes and no error
        // is raised.
        return "UPDATE OR ABORT `live_leaderboard` SET `user_id` = ?,`time` = ?,`name` = ?,`gender` = ?,`profile_pic` = ?,`active_time_seconds` = ?,`hr_value` = ?,`avg_hr_zone` = ?,`calories` = ?,`ac_score` = ?,`target_time` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClanSessionEntity value) {
        // Binds the first eleven values exactly as the insertion adapter does, so both statements
        // store an entity identically.
        if (value.getUser_email() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_email());
        }
        stmt.bindLong(2, value.getStartTime());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getProfile_p() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfile_p());
        }
        stmt.bindLong(6, value.getActive_time());
        stmt.bindLong(7, value.getHr());
        stmt.bindLong(8, value.getHr_zone());
        stmt.bindDouble(9, value.getCalories());
        stmt.bindDouble(10, value.getEffort_score());
        stmt.bindLong(11, value.getTarget_time());
        // Index 12 is the WHERE key. It is bound from the same user email as index 1, so the row
        // keeps its key and is found by its current key.
        if (value.getUser_email() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser_email());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole leaderboard, and LiveData observers of the
        // table re-query afterwards.
        final String _query = "DELETE FROM live_leaderboard";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClanSessionEntity clanSessionEntity) {
    // The blocking write must not run on a thread that holds a suspending transaction; the check
    // fails fast instead.
    __db.assertNotSuspendingTransaction();
    // The write runs in a transaction so it commits as one step. setTransactionSuccessful must
    // come before endTransaction; if the insert throws, that call is skipped and endTransaction in
    // finally rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClanSessionEntity.insert(clanSessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ClanSessionEntity clanSessionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here, so deleting a user
      // with no row is silent.
      __deletionAdapterOfClanSessionEntity.handle(clanSessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ClanSessionEntity clanSessionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a user who has no row is
      // not reported to the caller.
      __updateAdapterOfClanSessionEntity.handle(clanSessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction begins. It is released
    // in finally after endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; the count is not passed on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a one-time snapshot with no ORDER BY, so row order is whatever SQLite yields. Later
  // table changes do not update the returned list.
  @Override
  public List<ClanSessionEntity> getAllData() {
    final String _sql = "SELECT * FROM live_leaderboard";
    // Takes a query object with zero bind arguments from Room's pool; it is returned to the pool
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false and null arguments ask for no cursor copy
    // and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is missing, so renaming a column in the table breaks every read here.
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
      final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
      final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClanSessionEntity _item;
        _item = new ClanSessionEntity();
        final String _tmpUser_email;
        // TEXT columns are tested with isNull so a stored NULL reaches the entity as null.
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUser_email = null;
        } else {
          _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.setUser_email(_tmpUser_email);
        final long _tmpStartTime;
        // Numeric columns are read without a null check and go straight into the entity's
        // primitive setters. The time column uses getLong to keep the full 64-bit value written by
        // bindLong.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpProfile_p;
        if (_cursor.isNull(_cursorIndexOfProfileP)) {
          _tmpProfile_p = null;
        } else {
          _tmpProfile_p = _cursor.getString(_cursorIndexOfProfileP);
        }
        _item.setProfile_p(_tmpProfile_p);
        final int _tmpActive_time;
        // active_time_seconds, hr_value, avg_hr_zone and target_time are read back as ints,
        // matching the int setters; they were written with bindLong from those int values.
        _tmpActive_time = _cursor.getInt(_cursorIndexOfActiveTime);
        _item.setActive_time(_tmpActive_time);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        _item.setHr(_tmpHr);
        final int _tmpHr_zone;
        _tmpHr_zone = _cursor.getInt(_cursorIndexOfHrZone);
        _item.setHr_zone(_tmpHr_zone);
        // Calories and ac_score are read as floats, reversing the double binding on write.
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final float _tmpEffort_score;
        _tmpEffort_score = _cursor.getFloat(_cursorIndexOfEffortScore);
        _item.setEffort_score(_tmpEffort_score);
        final int _tmpTarget_time;
        _tmpTarget_time = _cursor.getInt(_cursorIndexOfTargetTime);
        _item.setTarget_time(_tmpTarget_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and then the query object is returned to the pool; both happen
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ClanSessionEntity>> getLiveSessionByCalories() {
    // Rows with equal calories come out in an order that SQLite does not fix.
    final String _sql = "SELECT * FROM live_leaderboard ORDER BY calories DESC";
    // The query object is acquired once per call to this method and shared by every re-run of the
    // callable below, so call() closes only its cursor and never releases the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers the callable against the table live_leaderboard. Any insert, update, delete or
    // deleteAll on that table marks it invalid, and Room runs call() again on its background
    // executor while the LiveData has active observers. The false argument means the query is not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_leaderboard"}, false, new Callable<List<ClanSessionEntity>>() {
      @Override
      public List<ClanSessionEntity> call() throws Exception {
        // Each re-run opens a fresh cursor from the same statement, so every emission reflects the
        // table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
          final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
          // A new list is built on each run, so observers never see an earlier emission change
          // under them.
          final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClanSessionEntity _item;
            _item = new ClanSessionEntity();
            final String _tmpUser_email;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUser_email = null;
            } else {
              _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _item.setUser_email(_tmpUser_email);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpProfile_p;
            if (_cursor.isNull(_cursorIndexOfProfileP)) {
              _tmpProfile_p = null;
            } else {
              _tmpProfile_p = _cursor.getString(_cursorIndexOfProfileP);
            }
            _item.setProfile_p(_tmpProfile_p);
            final int _tmpActive_time;
            _tmpActive_time = _cursor.getInt(_cursorIndexOfActiveTime);
            _item.setActive_time(_tmpActive_time);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            _item.setHr(_tmpHr);
            final int _tmpHr_zone;
            _tmpHr_zone = _cursor.getInt(_cursorIndexOfHrZone);
            _item.setHr_zone(_tmpHr_zone);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final float _tmpEffort_score;
            _tmpEffort_score = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffort_score(_tmpEffort_score);
            final int _tmpTarget_time;
            _tmpTarget_time = _cursor.getInt(_cursorIndexOfTargetTime);
            _item.setTarget_time(_tmpTarget_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for later re-runs.
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable is garbage collected, which happens after
      // the LiveData holding it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ClanSessionEntity>> getLiveSessionByHR() {
    // Rows with equal hr_value come out in an order that SQLite does not fix.
    final String _sql = "SELECT * FROM live_leaderboard ORDER BY hr_value DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_leaderboard"}, false, new Callable<List<ClanSessionEntity>>() {
      @Override
      public List<ClanSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
          final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
          final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClanSessionEntity _item;
            _item = new ClanSessionEntity();
            final String _tmpUser_email;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUser_email = null;
            } else {
              _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _item.setUser_email(_tmpUser_email);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpProfile_p;
            if (_cursor.isNull(_cursorIndexOfProfileP)) {
              _tmpProfile_p = null;
            } else {
              _tmpProfile_p = _cursor.getString(_cursorIndexOfProfileP);
            }
            _item.setProfile_p(_tmpProfile_p);
            final int _tmpActive_time;
            _tmpActive_time = _cursor.getInt(_cursorIndexOfActiveTime);
            _item.setActive_time(_tmpActive_time);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            _item.setHr(_tmpHr);
            final int _tmpHr_zone;
            _tmpHr_zone = _cursor.getInt(_cursorIndexOfHrZone);
            _item.setHr_zone(_tmpHr_zone);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final float _tmpEffort_score;
            _tmpEffort_score = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffort_score(_tmpEffort_score);
            final int _tmpTarget_time;
            _tmpTarget_time = _cursor.getInt(_cursorIndexOfTargetTime);
            _item.setTarget_time(_tmpTarget_time);
            _result.add(_item);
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
  public LiveData<List<ClanSessionEntity>> getLiveSessionByEffortScore() {
    // Rows with equal scores come out in an order that SQLite does not fix.
    final String _sql = "SELECT * FROM live_leaderboard ORDER BY ac_score DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_leaderboard"}, false, new Callable<List<ClanSessionEntity>>() {
      @Override
      public List<ClanSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
          final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
          final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClanSessionEntity _item;
            _item = new ClanSessionEntity();
            final String _tmpUser_email;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUser_email = null;
            } else {
              _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _item.setUser_email(_tmpUser_email);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpProfile_p;
            if (_cursor.isNull(_cursorIndexOfProfileP)) {
              _tmpProfile_p = null;
            } else {
              _tmpProfile_p = _cursor.getString(_cursorIndexOfProfileP);
            }
            _item.setProfile_p(_tmpProfile_p);
            final int _tmpActive_time;
            _tmpActive_time = _cursor.getInt(_cursorIndexOfActiveTime);
            _item.setActive_time(_tmpActive_time);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            _item.setHr(_tmpHr);
            final int _tmpHr_zone;
            _tmpHr_zone = _cursor.getInt(_cursorIndexOfHrZone);
            _item.setHr_zone(_tmpHr_zone);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final float _tmpEffort_score;
            _tmpEffort_score = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffort_score(_tmpEffort_score);
            final int _tmpTarget_time;
            _tmpTarget_time = _cursor.getInt(_cursorIndexOfTargetTime);
            _item.setTarget_time(_tmpTarget_time);
            _result.add(_item);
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
  public LiveData<List<ClanSessionEntity>> getLiveSessionByIntensity() {
    // avg_hr_zone holds integers, and rows with the same zone come out in an order that SQLite
    // does not fix.
    final String _sql = "SELECT * FROM live_leaderboard ORDER BY avg_hr_zone DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_leaderboard"}, false, new Callable<List<ClanSessionEntity>>() {
      @Override
      public List<ClanSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
          final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
          final List<ClanSessionEntity> _result = new ArrayList<ClanSessionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClanSessionEntity _item;
            _item = new ClanSessionEntity();
            final String _tmpUser_email;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUser_email = null;
            } else {
              _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _item.setUser_email(_tmpUser_email);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpProfile_p;
            if (_cursor.isNull(_cursorIndexOfProfileP)) {
              _tmpProfile_p = null;
            } else {
              _tmpProfile_p = _cursor.getString(_cursorIndexOfProfileP);
            }
            _item.setProfile_p(_tmpProfile_p);
            final int _tmpActive_time;
            _tmpActive_time = _cursor.getInt(_cursorIndexOfActiveTime);
            _item.setActive_time(_tmpActive_time);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            _item.setHr(_tmpHr);
            final int _tmpHr_zone;
            _tmpHr_zone = _cursor.getInt(_cursorIndexOfHrZone);
            _item.setHr_zone(_tmpHr_zone);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _item.setCalories(_tmpCalories);
            final float _tmpEffort_score;
            _tmpEffort_score = _cursor.getFloat(_cursorIndexOfEffortScore);
            _item.setEffort_score(_tmpEffort_score);
            final int _tmpTarget_time;
            _tmpTarget_time = _cursor.getInt(_cursorIndexOfTargetTime);
            _item.setTarget_time(_tmpTarget_time);
            _result.add(_item);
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
  public LiveData<ClanSessionEntity> getCurrentUserData(final String userId) {
    final String _sql = "SELECT * FROM live_leaderboard WHERE user_id =?";
    // One bind slot is reserved for the user id. It is bound once here, so this LiveData always
    // watches the id it was created with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and `user_id = NULL` matches no row, so the LiveData then always
    // emits null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The callable is registered on the whole table, so a change to any user's row re-runs this
    // query, not just a change to the watched row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_leaderboard"}, false, new Callable<ClanSessionEntity>() {
      @Override
      public ClanSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfProfileP = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_time_seconds");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_value");
          final int _cursorIndexOfHrZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_hr_zone");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfEffortScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
          final ClanSessionEntity _result;
          // Only the first matching row is read. Because inserts replace by user_id, at most one
          // row is expected for a given id.
          if(_cursor.moveToFirst()) {
            _result = new ClanSessionEntity();
            final String _tmpUser_email;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUser_email = null;
            } else {
              _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result.setUser_email(_tmpUser_email);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _result.setGender(_tmpGender);
            final String _tmpProfile_p;
            if (_cursor.isNull(_cursorIndexOfProfileP)) {
              _tmpProfile_p = null;
            } else {
              _tmpProfile_p = _cursor.getString(_cursorIndexOfProfileP);
            }
            _result.setProfile_p(_tmpProfile_p);
            final int _tmpActive_time;
            _tmpActive_time = _cursor.getInt(_cursorIndexOfActiveTime);
            _result.setActive_time(_tmpActive_time);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            _result.setHr(_tmpHr);
            final int _tmpHr_zone;
            _tmpHr_zone = _cursor.getInt(_cursorIndexOfHrZone);
            _result.setHr_zone(_tmpHr_zone);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            _result.setCalories(_tmpCalories);
            final float _tmpEffort_score;
            _tmpEffort_score = _cursor.getFloat(_cursorIndexOfEffortScore);
            _result.setEffort_score(_tmpEffort_score);
            final int _tmpTarget_time;
            _tmpTarget_time = _cursor.getInt(_cursorIndexOfTargetTime);
            _result.setTarget_time(_tmpTarget_time);
          } else {
            // No row is found, for example after deleteAll or before the user's first insert, so
            // observers receive null and must handle it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement only when the callable is collected, because each re-run
      // reuses it with the same bound user id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every entity field maps straight onto a plain SQLite type, so no
  // type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
