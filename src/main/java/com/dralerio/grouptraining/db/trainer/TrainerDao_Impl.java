/*
 * Turns TrainerDao calls into SQL on one RoomDatabase. The constructor builds an insertion
 * adapter, a deletion adapter and a shared DELETE-all statement once. Each write wraps its
 * statement in begin, mark successful and end, so a throw rolls it back. Reads acquire a pooled
 * query, bind the email if there is one, map columns by name into TrainerEntity objects and
 * release the query in finally. getLiveAllEntries instead keeps its query for as long as the
 * LiveData lives and runs it again whenever trainers changes.
 */
package com.dralerio.grouptraining.db.trainer;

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
 * Implements TrainerDao over the trainers table. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainerDao_Impl implements TrainerDao {
  // Every statement and query of this DAO runs on this one database, so they all share its
  // transactions and its invalidation tracker.
  private final RoomDatabase __db;

  // Writes through the INSERT OR REPLACE statement, which is prepared once and reused by each
  // insert call.
  private final EntityInsertionAdapter<TrainerEntity> __insertionAdapterOfTrainerEntity;

  // Deletes by email alone; the name and gender of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<TrainerEntity> __deletionAdapterOfTrainerEntity;

  // Shared across calls: deleteAll must release it after use so that the next call can acquire it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrainerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE deletes a trainer with the same email before inserting, and with foreign keys on that
    // delete cascades to its tb_join rows. Callers insert the activity types again afterwards.
    this.__insertionAdapterOfTrainerEntity = new EntityInsertionAdapter<TrainerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `trainers` (`email`,`user_name`,`gender`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerEntity value) {
        // The entity marks email @NonNull, so this NULL branch is reached only if a caller ignores
        // that mark.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        // Name and gender may be null; they are stored as SQL NULL, because bindString does not
        // accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
      }
    };
    this.__deletionAdapterOfTrainerEntity = new EntityDeletionOrUpdateAdapter<TrainerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `trainers` WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerEntity value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trainers";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrainerEntity trainerEntity) {
    __db.assertNotSuspendingTransaction();
    // If a transaction is already open on this thread, this one nests inside it, and its changes
    // commit only when the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainerEntity.insert(trainerEntity);
      // Without this mark endTransaction rolls back, so an exception from the insert leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TrainerEntity... trainerEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once for each entity in the array. An email that is not stored changes
      // nothing, and an empty array runs no statement.
      __deletionAdapterOfTrainerEntity.handleMultiple(trainerEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is given back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but that count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TrainerEntity getTrainer(final String email) {
    final String _sql = "SELECT * FROM trainers WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds NULL, and email = NULL is never true in SQL, so such a call returns null
    // as if no trainer matched.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so their order in the table does not matter. A
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final TrainerEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TrainerEntity();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled query is left held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrainerEntity> getAllTrainers() {
    // ORDER BY user_name puts NULL names first, because SQLite treats NULL as smaller than any
    // text. The default binary collation also sorts uppercase before lowercase, giving for example
    // null, "Zoe", "ana".
    final String _sql = "SELECT * FROM trainers ORDER BY user_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<TrainerEntity> _result = new ArrayList<TrainerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerEntity _item;
        _item = new TrainerEntity();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TrainerEntity>> getLiveAllEntries() {
    final String _sql = "SELECT * FROM trainers ORDER BY user_name";
    // Acquired once and kept by the callable, so every re-run reuses this query. It is released
    // only in finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable on Room's query executor while it has an active observer, and
    // again after each write to trainers. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainers"}, false, new Callable<List<TrainerEntity>>() {
      @Override
      public List<TrainerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<TrainerEntity> _result = new ArrayList<TrainerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerEntity _item;
            _item = new TrainerEntity();
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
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
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay acquired for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
