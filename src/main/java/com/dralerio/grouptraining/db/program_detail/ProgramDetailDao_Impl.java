/*
 * Implements the program_detail DAO against a RoomDatabase by binding each entity field or
 * argument to fixed SQL statements. Writes run inside a transaction that commits only when
 * setTransactionSuccessful is reached, so an exception at any step rolls the whole call back.
 * One-shot reads bind the program id, map every cursor row into a new object, and close the cursor
 * and release the query in finally. The LiveData reads instead hand a Callable to the invalidation
 * tracker, which reruns the same bound query whenever program_detail changes, so their statement
 * lives as long as that Callable.
 */
package com.dralerio.grouptraining.db.program_detail;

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
public final class ProgramDetailDao_Impl implements ProgramDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProgramDetailEntity> __insertionAdapterOfProgramDetailEntity;

  private final EntityDeletionOrUpdateAdapter<ProgramDetailEntity> __deletionAdapterOfProgramDetailEntity;

  private final EntityDeletionOrUpdateAdapter<ProgramDetailEntity> __updateAdapterOfProgramDetailEntity;

  // Backs deleteItem(program_id), and the _1 field backs the two-argument overload; acquire and
  // release let repeated calls reuse one compiled statement instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItem_1;

  public ProgramDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgramDetailEntity = new EntityInsertionAdapter<ProgramDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh key; e.g. a new entity with
        // id 0 gets the next rowid, while one with id 7 replaces row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `program_detail` (`id`,`program_id`,`duration`,`zone`,`sequence_number`,`zone_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramDetailEntity value) {
        // Placeholder order must match the column list above: id, program_id, duration, zone,
        // sequence_number, zone_type, with workoutType going into zone_type.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProgramID());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getZone());
        stmt.bindLong(5, value.getSequenceNumber());
        stmt.bindLong(6, value.getWorkoutType());
      }
    };
    this.__deletionAdapterOfProgramDetailEntity = new EntityDeletionOrUpdateAdapter<ProgramDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the other fields of the passed entity play no part.
        return "DELETE FROM `program_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramDetailEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProgramDetailEntity = new EntityDeletionOrUpdateAdapter<ProgramDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so the key never changes;
        // OR ABORT makes a constraint failure throw for that statement.
        return "UPDATE OR ABORT `program_detail` SET `id` = ?,`program_id` = ?,`duration` = ?,`zone` = ?,`sequence_number` = ?,`zone_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramDetailEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProgramID());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getZone());
        stmt.bindLong(5, value.getSequenceNumber());
        stmt.bindLong(6, value.getWorkoutType());
        // Seventh placeholder is the WHERE id; an entity whose id matches no row changes nothing
        // and raises no error.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM program_detail WHERE program_id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM program_detail WHERE program_id =?  AND id =? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProgramDetailEntity program) {
    // Rejects a blocking call made while a coroutine-based (suspending) transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite used, which for a replaced row is the entity's own id; the
      // entity's id field itself is left as passed.
      long _result = __insertionAdapterOfProgramDetailEntity.insertAndReturnId(program);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception from the insert
      // skips it, and the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProgramDetailEntity... program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the delete once per entity inside this single transaction, so either every
      // listed row goes or, on an exception, none do; an empty array deletes nothing.
      __deletionAdapterOfProgramDetailEntity.handleMultiple(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProgramDetailEntity... program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are updated in turn; if one aborts on a constraint, the exception skips
      // setTransactionSuccessful and the earlier updates of this call are rolled back too.
      __updateAdapterOfProgramDetailEntity.handleMultiple(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final long program_id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, and the statement goes back to the
    // shared pool only in finally, after the transaction ends, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, program_id);
    __db.beginTransaction();
    try {
      // Removes every row of the program; a program with no rows simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  @Override
  public void deleteItem(final long program_id, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, program_id);
    _argIndex = 2;
    // Both ids must match, so an id that belongs to another program leaves that row alone.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem_1.release(_stmt);
    }
  }

  @Override
  public List<ProgramDetailEntity> getProgramDetailListByID(final long program_id) {
    final String _sql = "SELECT * FROM program_detail WHERE program_id =?  ORDER BY id";
    // Takes a pooled query object sized for one argument; it is released in finally together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program_id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without first copying it into memory; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop and throw if the result lacks a
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
      // The zone_type column fills workoutType, the same field that the write statements bind into
      // zone_type.
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_type");
      // Presized to the row count; when the program has no rows, the returned list is empty, not
      // null.
      final List<ProgramDetailEntity> _result = new ArrayList<ProgramDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramDetailEntity _item;
        _item = new ProgramDetailEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpProgramID;
        _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
        _item.setProgramID(_tmpProgramID);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpZone;
        _tmpZone = _cursor.getInt(_cursorIndexOfZone);
        _item.setZone(_tmpZone);
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item.setSequenceNumber(_tmpSequenceNumber);
        final int _tmpWorkoutType;
        _tmpWorkoutType = _cursor.getInt(_cursorIndexOfWorkoutType);
        _item.setWorkoutType(_tmpWorkoutType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProgramData> getProgramDetailListForUploadByID(final long program_id) {
    // Selects only the three columns ProgramData holds, aliased to its field names, in the same id
    // order as the full read.
    final String _sql = "SELECT duration as duration, zone as zone,  zone_type as zone_type  FROM program_detail WHERE program_id =?  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfZoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_type");
      final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramData _item;
        _item = new ProgramData();
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpZone;
        _tmpZone = _cursor.getInt(_cursorIndexOfZone);
        _item.setZone(_tmpZone);
        final int _tmpZone_type;
        _tmpZone_type = _cursor.getInt(_cursorIndexOfZoneType);
        _item.setZone_type(_tmpZone_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProgramDetailEntity>> getProgramByID(final long program_id) {
    final String _sql = "SELECT * FROM program_detail WHERE program_id =?  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program_id);
    // The tracker watches program_detail and reruns call whenever that table changes while the
    // LiveData is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"program_detail"}, false, new Callable<List<ProgramDetailEntity>>() {
      @Override
      public List<ProgramDetailEntity> call() throws Exception {
        // Each rerun uses the same bound _statement, so only the cursor is closed here, never the
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
          final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_type");
          final List<ProgramDetailEntity> _result = new ArrayList<ProgramDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramDetailEntity _item;
            _item = new ProgramDetailEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpZone;
            _tmpZone = _cursor.getInt(_cursorIndexOfZone);
            _item.setZone(_tmpZone);
            final int _tmpSequenceNumber;
            _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
            _item.setSequenceNumber(_tmpSequenceNumber);
            final int _tmpWorkoutType;
            _tmpWorkoutType = _cursor.getInt(_cursorIndexOfWorkoutType);
            _item.setWorkoutType(_tmpWorkoutType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is finalized, because every rerun needs
        // it still bound to program_id.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Long> getDurationForProgram(final long program_id) {
    // SUM over zero rows still returns one row holding NULL, so a program with no details yields
    // null here, not 0; e.g. durations 60 and 90 give 150.
    final String _sql = "SELECT SUM( duration ) FROM program_detail WHERE program_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"program_detail"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The single aggregate row is read from column 0; the else branch covers an empty cursor
          // and also yields null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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

  // Empty because every column maps to a primitive that needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
