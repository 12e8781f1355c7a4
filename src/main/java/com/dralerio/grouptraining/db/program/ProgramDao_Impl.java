/*
 * Implements ProgramDao against a RoomDatabase, mapping ProgramEntity to and from the four columns
 * of the program table. The constructor prepares the insert, delete and update adapters and the
 * two shared single-column update statements once. Each write method later borrows one of these
 * inside its own transaction. Blocking reads run a query, copy each cursor row into a new
 * ProgramEntity and close the cursor. The LiveData reads wrap the same mapping in a Callable that
 * Room re-runs whenever a write invalidates the program table.
 */
package com.dralerio.grouptraining.db.program;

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
public final class ProgramDao_Impl implements ProgramDao {
  // Database that every adapter, statement and query in this class runs against; it is supplied
  // once to the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProgramEntity> __insertionAdapterOfProgramEntity;

  private final EntityDeletionOrUpdateAdapter<ProgramEntity> __deletionAdapterOfProgramEntity;

  private final EntityDeletionOrUpdateAdapter<ProgramEntity> __updateAdapterOfProgramEntity;

  // Cached statement for updateDuration. acquire hands it out and release returns it, so repeated
  // calls reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMongoID;

  public ProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose SQL and binding order must match: the four placeholders take
    // program_id, program_name, duration and program_mongo_id, in that order.
    this.__insertionAdapterOfProgramEntity = new EntityInsertionAdapter<ProgramEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `program` (`program_id`,`program_name`,`duration`,`program_mongo_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
        stmt.bindLong(1, value.getProgramId());
        // Nullable strings are bound as SQL NULL because bindString rejects null; the same pattern
        // covers program_mongo_id below.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getDuration());
        if (value.getProgramMongoID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramMongoID());
        }
      }
    };
    // Delete matches on program_id only, so the other fields of the passed entity do not affect
    // which row is removed.
    this.__deletionAdapterOfProgramEntity = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `program` WHERE `program_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
        stmt.bindLong(1, value.getProgramId());
      }
    };
    this.__updateAdapterOfProgramEntity = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // program_id is bound twice, once as the new value and once as the WHERE key. Both come
        // from the same getter, so the row keeps its key; for an entity with id 5, slots 1 and 5
        // both receive 5.
        return "UPDATE OR ABORT `program` SET `program_id` = ?,`program_name` = ?,`duration` = ?,`program_mongo_id` = ? WHERE `program_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
        stmt.bindLong(1, value.getProgramId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getDuration());
        if (value.getProgramMongoID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramMongoID());
        }
        stmt.bindLong(5, value.getProgramId());
      }
    };
    // Column-specific update for updateDuration. Its placeholder order is duration first, then
    // program_id, which is the reverse of the DAO method's parameter order.
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE program SET duration =?  WHERE program_id =?";
        return _query;
      }
    };
    // Same shared-statement scheme as the duration update, with program_mongo_id as the first
    // placeholder.
    this.__preparedStmtOfUpdateMongoID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE program SET program_mongo_id =?  WHERE program_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProgramEntity program) {
    // Rejects calls made from inside a suspending Room transaction, where this blocking call on
    // the current thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgramEntity.insert(program);
      // Marks success only after the adapter returns. If insert throws, endTransaction in the
      // finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProgramEntity... program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity. One transaction wraps the loop, so either
      // all rows are removed or, on an exception, none are. An empty array deletes nothing.
      __deletionAdapterOfProgramEntity.handleMultiple(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProgramEntity... program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under UPDATE OR ABORT, a constraint violation on any entity throws and skips
      // setTransactionSuccessful. Updates already applied to earlier entities in the same call are
      // then rolled back too.
      __updateAdapterOfProgramEntity.handleMultiple(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDuration(final long id, final long duration) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement and binds it before the transaction opens. release in the
    // finally block returns it even if execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
    int _argIndex = 1;
    // Binding follows the SQL placeholder order, not the parameter order. updateDuration(7, 3600)
    // binds 3600 to slot 1 and 7 to slot 2, giving duration = 3600 where program_id = 7.
    _stmt.bindLong(_argIndex, duration);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDuration.release(_stmt);
    }
  }

  @Override
  public void updateMongoID(final long id, final String programMongoID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMongoID.acquire();
    int _argIndex = 1;
    // A null programMongoID is bound as SQL NULL, which clears the stored value.
    if (programMongoID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programMongoID);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMongoID.release(_stmt);
    }
  }

  @Override
  public List<ProgramEntity> getProgramList() {
    final String _sql = "SELECT * FROM program";
    // Acquires a pooled query object with zero bind arguments; the finally block releases it
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the cursor does not matter, but a missing
      // column throws.
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfProgramMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_mongo_id");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<ProgramEntity> _result = new ArrayList<ProgramEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramEntity _item;
        _item = new ProgramEntity();
        final long _tmpProgramId;
        _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final String _tmpName;
        // Name and mongo id are checked for NULL so they come back as null, while program_id and
        // duration are read straight as longs.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpProgramMongoID;
        if (_cursor.isNull(_cursorIndexOfProgramMongoID)) {
          _tmpProgramMongoID = null;
        } else {
          _tmpProgramMongoID = _cursor.getString(_cursorIndexOfProgramMongoID);
        }
        _item.setProgramMongoID(_tmpProgramMongoID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query frees both even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProgramEntity>> getAllPrograms() {
    final String _sql = "SELECT * FROM program";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable each time the program table is invalidated while the LiveData is
    // observed. The false flag runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"program"}, false, new Callable<List<ProgramEntity>>() {
      @Override
      public List<ProgramEntity> call() throws Exception {
        // The cursor is closed after each run, but the statement stays bound so later re-runs can
        // reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfProgramMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_mongo_id");
          final List<ProgramEntity> _result = new ArrayList<ProgramEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramEntity _item;
            _item = new ProgramEntity();
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            _item.setProgramId(_tmpProgramId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpProgramMongoID;
            if (_cursor.isNull(_cursorIndexOfProgramMongoID)) {
              _tmpProgramMongoID = null;
            } else {
              _tmpProgramMongoID = _cursor.getString(_cursorIndexOfProgramMongoID);
            }
            _item.setProgramMongoID(_tmpProgramMongoID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run shares this query object, so it is returned to the pool only when the
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProgramEntity getProgramByID(final long id) {
    final String _sql = "SELECT * FROM program WHERE program_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfProgramMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_mongo_id");
      final ProgramEntity _result;
      // Only the first row is read, and an id with no row yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new ProgramEntity();
        final long _tmpProgramId;
        _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
        _result.setProgramId(_tmpProgramId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpProgramMongoID;
        if (_cursor.isNull(_cursorIndexOfProgramMongoID)) {
          _tmpProgramMongoID = null;
        } else {
          _tmpProgramMongoID = _cursor.getString(_cursorIndexOfProgramMongoID);
        }
        _result.setProgramMongoID(_tmpProgramMongoID);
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
  public LiveData<ProgramEntity> getLiveProgramByID(final long id) {
    final String _sql = "SELECT * FROM program WHERE program_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits null while no program has this id. It emits again whenever the program table changes,
    // even if this row did not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"program"}, false, new Callable<ProgramEntity>() {
      @Override
      public ProgramEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfProgramMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_mongo_id");
          final ProgramEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new ProgramEntity();
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            _result.setProgramId(_tmpProgramId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final String _tmpProgramMongoID;
            if (_cursor.isNull(_cursorIndexOfProgramMongoID)) {
              _tmpProgramMongoID = null;
            } else {
              _tmpProgramMongoID = _cursor.getString(_cursorIndexOfProgramMongoID);
            }
            _result.setProgramMongoID(_tmpProgramMongoID);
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

  // No type converters are needed, since every mapped field is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
