/*
 * Carries out each BatchDatesDao query against a RoomDatabase. Writes use adapters or a shared
 * statement built once in the constructor, and they run inside a transaction that commits only
 * when no exception is thrown. Reads bind their arguments into a pooled RoomSQLiteQuery and copy
 * each cursor row into a BatchDatesEntity or a Long. They then close the cursor and return the
 * query to the pool. The two LiveData methods keep their query until the callable is collected,
 * because the invalidation tracker reruns it each time batch_dates changes.
 */
package com.dralerio.grouptraining.db.batch_dates;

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
public final class BatchDatesDao_Impl implements BatchDatesDao {
  /**
   * Every method runs against this database, which also supplies the transactions and the
   * invalidation tracker used below.
   */
  private final RoomDatabase __db;

  /**
   * Built once so that each insert reuses the same compiled INSERT statement.
   */
  private final EntityInsertionAdapter<BatchDatesEntity> __insertionAdapterOfBatchDatesEntity;

  /**
   * Its statement is keyed on ts_id alone.
   */
  private final EntityDeletionOrUpdateAdapter<BatchDatesEntity> __deletionAdapterOfBatchDatesEntity;

  /**
   * Its statement sets both columns but finds the row by ts_id.
   */
  private final EntityDeletionOrUpdateAdapter<BatchDatesEntity> __updateAdapterOfBatchDatesEntity;

  /**
   * A compiled DELETE shared across calls. Each acquire must be paired with a release so that
   * later calls can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForBatch;

  public BatchDatesDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfBatchDatesEntity = new EntityInsertionAdapter<BatchDatesEntity>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE matches the DAO's REPLACE strategy: inserting (1000, 5) and then (1000, 7)
        // leaves one row, (1000, 7).
        return "INSERT OR REPLACE INTO `batch_dates` (`ts_id`,`batch_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchDatesEntity value) {
        // Bind positions follow the column list: 1 is ts_id, 2 is batch_id.
        stmt.bindLong(1, value.getTsId());
        stmt.bindLong(2, value.getBatchID());
      }
    };
    this.__deletionAdapterOfBatchDatesEntity = new EntityDeletionOrUpdateAdapter<BatchDatesEntity>(db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the batch_id of the passed entity has no effect on
        // which row is deleted.
        return "DELETE FROM `batch_dates` WHERE `ts_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchDatesEntity value) {
        stmt.bindLong(1, value.getTsId());
      }
    };
    this.__updateAdapterOfBatchDatesEntity = new EntityDeletionOrUpdateAdapter<BatchDatesEntity>(db) {
      @Override
      public String createQuery() {
        // ts_id is both set and used as the key, with the same value, so an update can change only
        // batch_id and never the timestamp itself. OR ABORT cancels the statement on a constraint
        // clash.
        return "UPDATE OR ABORT `batch_dates` SET `ts_id` = ?,`batch_id` = ? WHERE `ts_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchDatesEntity value) {
        stmt.bindLong(1, value.getTsId());
        stmt.bindLong(2, value.getBatchID());
        // The third bind fills the WHERE key.
        stmt.bindLong(3, value.getTsId());
      }
    };
    this.__preparedStmtOfDeleteAllForBatch = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM batch_dates WHERE batch_id =?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final BatchDatesEntity batchEntity) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row that was inserted or that replaced an old one.
      long _result = __insertionAdapterOfBatchDatesEntity.insertAndReturnId(batchEntity);
      // Without this mark, endTransaction rolls the insert back. That is what happens when
      // insertAndReturnId throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BatchDatesEntity batchEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this ts_id, nothing is removed and no error is raised.
      __deletionAdapterOfBatchDatesEntity.handle(batchEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BatchDatesEntity... batchEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction, so an exception on any of them also rolls
      // back the ones already updated.
      __updateAdapterOfBatchDatesEntity.handleMultiple(batchEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllForBatch(final long batchID) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The statement is released only after
    // the transaction ends, so no other caller receives it while it is still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForBatch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, batchID);
    __db.beginTransaction();
    try {
      // Deletes every date row of the batch; for a batch with no dates it deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForBatch.release(_stmt);
    }
  }

  @Override
  public List<BatchDatesEntity> getAllDates(final long batchID) {
    final String _sql = "SELECT * FROM batch_dates WHERE batch_id =?";
    // Takes a pooled query object sized for one argument. The finally block must release it so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    __db.assertNotSuspendingTransaction();
    // false means the query is not wrapped in its own transaction; null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      // Presized from the row count; when nothing matches, the result is an empty list, not null.
      final List<BatchDatesEntity> _result = new ArrayList<BatchDatesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BatchDatesEntity _item;
        _item = new BatchDatesEntity();
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BatchDatesEntity> getAllDatesGreaterThan(final long batchID, final long timestamp) {
    // The comparison is strict: with timestamp 1000, a row at 1000 is left out and a row at 1001
    // is kept.
    final String _sql = "SELECT * FROM batch_dates WHERE batch_id =?  AND ts_id >?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    _argIndex = 2;
    // Argument order follows the placeholders: batchID first, then timestamp.
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final List<BatchDatesEntity> _result = new ArrayList<BatchDatesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BatchDatesEntity _item;
        _item = new BatchDatesEntity();
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BatchDatesEntity>> getAllLiveDates(final long batchID) {
    final String _sql = "SELECT * FROM batch_dates WHERE batch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    // Watches only batch_dates. Any change to that table reruns the callable while the LiveData is
    // observed; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"batch_dates"}, false, new Callable<List<BatchDatesEntity>>() {
      @Override
      public List<BatchDatesEntity> call() throws Exception {
        // No release here, because every rerun reuses the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final List<BatchDatesEntity> _result = new ArrayList<BatchDatesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchDatesEntity _item;
            _item = new BatchDatesEntity();
            final long _tmpTsId;
            _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
            _item.setTsId(_tmpTsId);
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable is garbage-collected, because the
      // LiveData may rerun it for as long as the callable exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> getAllTsForId(final long batchID) {
    final String _sql = "SELECT ts_id FROM batch_dates WHERE batch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only one column is selected, so column 0 is read directly.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL value becomes a null element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BatchDatesEntity getFirstBatchForDate(final long batchID, final long tsID) {
    // Same strict ts_id comparison as getAllDatesGreaterThan, but LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM batch_dates WHERE batch_id =? AND ts_id >?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final BatchDatesEntity _result;
      // moveToFirst fails when this batch has no timestamp after tsID, and the method then returns
      // null instead of an entity.
      if(_cursor.moveToFirst()) {
        _result = new BatchDatesEntity();
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _result.setTsId(_tmpTsId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _result.setBatchID(_tmpBatchID);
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
  public long[] getAllBatchIdBetween(final long startMillis, final long endMillis) {
    // BETWEEN includes both ends. With start 1000, end 2000 and rows (1000,5), (1500,5), (2500,7),
    // the result is [5, 5]; a start greater than the end gives an empty array.
    final String _sql = "SELECT batch_id FROM batch_dates WHERE ts_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillis);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the cursor count, so _index stays within its bounds.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item;
        _item = _cursor.getLong(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Long>> getAllBatchIdBetweenLive(final long startMillis, final long endMillis) {
    final String _sql = "SELECT batch_id FROM batch_dates WHERE ts_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillis);
    // The range is bound once, when the LiveData is created. Later emissions rerun the same range,
    // so a different window needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"batch_dates"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public List<BatchDatesEntity> getAllBatchesBetween(final long startMillis, final long endMillis) {
    // Returns whole rows for the inclusive range, so callers get each timestamp together with its
    // batch.
    final String _sql = "SELECT * FROM batch_dates WHERE ts_id BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillis);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final List<BatchDatesEntity> _result = new ArrayList<BatchDatesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BatchDatesEntity _item;
        _item = new BatchDatesEntity();
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because both columns are plain long values that need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
