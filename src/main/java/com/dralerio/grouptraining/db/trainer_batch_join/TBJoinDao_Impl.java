/*
 * Turns TBJoinDao calls into SQL on tb_join. insert and deleteSelected each run one prepared
 * statement inside their own transaction. getBatchListForTrainer binds the email to a pooled query
 * and reads the single batch_type column into a list.
 */
package com.dralerio.grouptraining.db.trainer_batch_join;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TBJoinDao over tb_join, the activity types of each trainer.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TBJoinDao_Impl implements TBJoinDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TBJoinEntity> __insertionAdapterOfTBJoinEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelected;

  public TBJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The email must belong to a stored trainer while foreign keys are on, or the insert fails.
    this.__insertionAdapterOfTBJoinEntity = new EntityInsertionAdapter<TBJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An id of 5,
        // by contrast, replaces the row whose id is 5.
        return "INSERT OR REPLACE INTO `tb_join` (`id`,`email`,`batch_type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TBJoinEntity value) {
        // Nothing here stops the same email and batch type from being stored twice, because each
        // insert with id 0 gets a new row. The DISTINCT read and deleteSelected both handle such
        // copies.
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        stmt.bindLong(3, value.getBatchType());
      }
    };
    this.__preparedStmtOfDeleteSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_join WHERE email = ? AND batch_type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TBJoinEntity tbJoinEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTBJoinEntity.insert(tbJoinEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSelected(final String email, final int batchType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelected.acquire();
    int _argIndex = 1;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 2;
    // The second placeholder takes the batch type, widened from int to long.
    _stmt.bindLong(_argIndex, batchType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelected.release(_stmt);
    }
  }

  @Override
  public List<Integer> getBatchListForTrainer(final String email) {
    // DISTINCT with ORDER BY returns each type once, in ascending order; for example, stored
    // values 3, 1, 3 come back as [1, 3].
    final String _sql = "SELECT DISTINCT batch_type FROM tb_join WHERE email = ? ORDER BY batch_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unknown or null email gives an empty list, not null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          // Column 0 is the only column the query selects.
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
