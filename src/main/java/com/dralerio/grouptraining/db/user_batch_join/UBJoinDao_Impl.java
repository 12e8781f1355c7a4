/*
 * Carries out each UBJoinDao call against the RoomDatabase passed to the constructor. Writes go
 * through three entity adapters (insert, delete by id, update by id) and six shared
 * single-statement helpers, all built once in the constructor and reused; each write binds its
 * arguments, runs in its own transaction and commits only if the statement completes. Reads bind a
 * pooled RoomSQLiteQuery, walk the cursor and copy each row into a fresh UBJoinEntity, UserEntity
 * or DeviceEntity, finding columns by name. The LiveData reads hand the same cursor work to the
 * database's invalidation tracker, which reruns it whenever a watched table changes.
 */
package com.dralerio.grouptraining.db.user_batch_join;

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

import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UBJoinDao over user_batch_join. The member and device lists join members and devices
 * on email and MAC.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UBJoinDao_Impl implements UBJoinDao {
  // The database every statement, cursor and LiveData below runs against; each write's transaction
  // is begun and ended on it.
  private final RoomDatabase __db;

  // An insertion adapter is a shared statement too: it compiles its INSERT once and reuses it
  // while no other call holds it.
  private final EntityInsertionAdapter<UBJoinEntity> __insertionAdapterOfUBJoinEntity;

  // Deletes by the id column only; see the bind in the constructor.
  private final EntityDeletionOrUpdateAdapter<UBJoinEntity> __deletionAdapterOfUBJoinEntity;

  // Updates by id; the id is bound twice, once to SET and once to find the row.
  private final EntityDeletionOrUpdateAdapter<UBJoinEntity> __updateAdapterOfUBJoinEntity;

  // Each SharedSQLiteStatement hands out one compiled statement and takes it back on release; the
  // methods below release in finally, so the next call can reuse it instead of compiling the SQL
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleatUBJoinEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForBatch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForTsId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserForBatch;

  private final SharedSQLiteStatement __preparedStmtOfUpdateColumCycle;

  // Only builds the adapters and statements; their SQL is first compiled when a method acquires
  // them, so constructing this runs no query.
  public UBJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // IGNORE leaves a stored id untouched; insertAndReturnId then gives -1, which callers read as
    // "already in the batch".
    this.__insertionAdapterOfUBJoinEntity = new EntityInsertionAdapter<UBJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list must stay in the order of bind indexes 1 to 8 below; a column added to
        // UBJoinEntity has to be added to both the list and bind.
        return "INSERT OR IGNORE INTO `user_batch_join` (`id`,`batch_id`,`ts_id`,`email`,`mac_address`,`cycling_scencer`,`date_added`,`is_device_personal`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UBJoinEntity value) {
        // A null id is bound as NULL rather than skipped, so all eight parameters are always
        // bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getBatchID());
        stmt.bindLong(3, value.getTsId());
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // A null MAC is stored as NULL, which equals no devices.mac_address, so that member drops
        // out of the device queries.
        if (value.getDeviceMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceMac());
        }
        // A null cycling sensor is stored as NULL; the device queries turn it into ''.
        if (value.getCyclingScencer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCyclingScencer());
        }
        // date_added is the sort key of the ordered reads below.
        stmt.bindLong(7, value.getDateAdded());
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers below turn any non-zero value back into
        // true.
        _tmp = value.isDevicePersonal() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfUBJoinEntity = new EntityDeletionOrUpdateAdapter<UBJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters, so an entity with just its id set is enough to remove a row.
        return "DELETE FROM `user_batch_join` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UBJoinEntity value) {
        // With a null id the DELETE matches nothing, since id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUBJoinEntity = new EntityDeletionOrUpdateAdapter<UBJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw; the exception then skips
        // setTransactionSuccessful in update, so every update in that call is rolled back.
        return "UPDATE OR ABORT `user_batch_join` SET `id` = ?,`batch_id` = ?,`ts_id` = ?,`email` = ?,`mac_address` = ?,`cycling_scencer` = ?,`date_added` = ?,`is_device_personal` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UBJoinEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getBatchID());
        stmt.bindLong(3, value.getTsId());
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceMac());
        }
        if (value.getCyclingScencer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCyclingScencer());
        }
        stmt.bindLong(7, value.getDateAdded());
        final int _tmp;
        _tmp = value.isDevicePersonal() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The same id is bound again for the WHERE clause, so the row is found by, and keeps, the
        // id the entity carries.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // The SQL matches the @Query on UBJoinDao; the ? marks are bound by position in the method
    // that acquires the statement.
    this.__preparedStmtOfDeleatUBJoinEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_batch_join WHERE batch_id = ? AND email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_batch_join WHERE batch_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForTsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_batch_join WHERE ts_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_batch_join WHERE mac_address = ? AND email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserForBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_batch_join WHERE id = ?";
        return _query;
      }
    };
    // This statement writes, so updateColumCycle wraps it in a transaction just like the deletes.
    this.__preparedStmtOfUpdateColumCycle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_batch_join SET cycling_scencer = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UBJoinEntity ubJoinEntity) {
    // Room's guard that throws when this blocking call is made under a coroutine transaction's
    // context from outside that transaction.
    __db.assertNotSuspendingTransaction();
    // A transaction around one statement still gives a single commit point: if insertAndReturnId
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // The value is SQLite's rowid for the new row, not the text id column.
      long _result = __insertionAdapterOfUBJoinEntity.insertAndReturnId(ubJoinEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally, so a failed insert still ends the transaction and frees
      // the database for other callers.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UBJoinEntity... ubJoinEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity inside this one transaction, so either all
      // rows go or, if one throws, none do. An empty array deletes nothing and commits an empty
      // transaction.
      __deletionAdapterOfUBJoinEntity.handleMultiple(ubJoinEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UBJoinEntity... ubJoinEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is written in turn; a throw partway leaves none of them changed, because the
      // transaction is then never marked successful.
      __updateAdapterOfUBJoinEntity.handleMultiple(ubJoinEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleatUBJoinEntity(final long batchID, final String email) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and given back in finally, after
    // endTransaction, so a later call can reuse the same compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleatUBJoinEntity.acquire();
    int _argIndex = 1;
    // Batch id is parameter 1 and email parameter 2, the order of the ? marks in the SQL.
    _stmt.bindLong(_argIndex, batchID);
    _argIndex = 2;
    // A null email binds NULL, and email = NULL is never true in SQL, so the call then deletes
    // nothing.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    // Arguments are bound before the transaction opens; only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      // The count of deleted rows it returns is dropped, so callers cannot tell whether the member
      // was in the batch.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released last, so the statement is free for reuse even when the delete threw.
      __preparedStmtOfDeleatUBJoinEntity.release(_stmt);
    }
  }

  @Override
  public void deleteAllForBatch(final long batchID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForBatch.acquire();
    int _argIndex = 1;
    // A batch id with no rows is not an error; the delete removes nothing and still commits.
    _stmt.bindLong(_argIndex, batchID);
    __db.beginTransaction();
    try {
      // One statement removes any number of rows, so a whole batch is cleared in a single step.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForBatch.release(_stmt);
    }
  }

  @Override
  public void deleteAllForTsId(final long tsID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForTsId.acquire();
    int _argIndex = 1;
    // Unlike deleteAllForBatch, nothing limits this to one batch, so every batch's rows with this
    // ts_id go.
    _stmt.bindLong(_argIndex, tsID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForTsId.release(_stmt);
    }
  }

  @Override
  public void deleteDevice(final String deviceMac, final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    // Both deviceMac and email must match; a null in either binds NULL, matches no row and deletes
    // nothing.
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  @Override
  public void deleteUserForBatch(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserForBatch.acquire();
    int _argIndex = 1;
    // Matches the join row's own text id; a null id deletes nothing, for the same NULL comparison
    // reason.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserForBatch.release(_stmt);
    }
  }

  @Override
  public void updateColumCycle(final String deviceMac, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColumCycle.acquire();
    int _argIndex = 1;
    // A null deviceMac writes NULL into cycling_scencer, which the device queries read back as ''.
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    // A null id matches no row, so nothing is updated.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Only the row with this id changes, even when the same member has rows in other batches.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateColumCycle.release(_stmt);
    }
  }

  @Override
  public List<UBJoinEntity> getAllEntries() {
    final String _sql = "SELECT * FROM user_batch_join";
    // No parameters, so the pooled query is acquired with an argument count of 0; release in
    // finally returns it to the shared pool, and it must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means no cancellation
    // signal; the cursor must therefore be closed here, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter; a column missing
      // from the table throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UBJoinEntity _item;
        // A fresh entity per row, filled through setters, so UBJoinEntity needs a no-argument
        // constructor.
        _item = new UBJoinEntity();
        final String _tmpId;
        // A NULL id stays null rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpBatchID;
        // getLong has no NULL check, so a NULL batch_id reads back as 0.
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _item.setCyclingScencer(_tmpCyclingScencer);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final boolean _tmpDevicePersonal;
        final int _tmp;
        // Any non-zero value counts as true: 1 gives true, while 0 or a NULL, which getInt reads
        // as 0, gives false.
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when a column
      // lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UBJoinEntity>> getAllDataLive() {
    final String _sql = "SELECT * FROM user_batch_join";
    // Acquired once and kept for the life of the LiveData, because call below reruns the same
    // query on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only user_batch_join: a write to that table reruns call and posts a fresh list to
    // observers, while writes to other tables do not. The false means call runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_batch_join"}, false, new Callable<List<UBJoinEntity>>() {
      // Run by Room's invalidation tracker while the LiveData is active and after each
      // invalidation; unlike the plain reads it makes no assertNotSuspendingTransaction check.
      @Override
      public List<UBJoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
          final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UBJoinEntity _item;
            _item = new UBJoinEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final long _tmpTsId;
            _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
            _item.setTsId(_tmpTsId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpCyclingScencer;
            if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
              _tmpCyclingScencer = null;
            } else {
              _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
            }
            _item.setCyclingScencer(_tmpCyclingScencer);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final boolean _tmpDevicePersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
            _tmpDevicePersonal = _tmp != 0;
            _item.setDevicePersonal(_tmpDevicePersonal);
            _result.add(_item);
          }
          // A new list on each run, so observers never see an earlier list change under them.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement has to survive for the next
          // refresh.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage-collected,
      // after the LiveData holding it is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<UBJoinEntity> getBatchList(final long batchID) {
    // Same SQL and mapping as getBatchDetailsByID; rows with equal date_added come back in no
    // fixed order.
    final String _sql = "SELECT * FROM user_batch_join WHERE batch_id = ? ORDER BY date_added";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The batch id fills the single ? mark; a batch with no rows returns an empty list.
    _statement.bindLong(_argIndex, batchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UBJoinEntity _item;
        _item = new UBJoinEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _item.setCyclingScencer(_tmpCyclingScencer);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UBJoinEntity> getBatchList(final long batchID, final long tsID) {
    // Both filters must match: for example batch 5 with ts 2 returns only rows stored with
    // batch_id 5 and ts_id 2.
    final String _sql = "SELECT * FROM user_batch_join WHERE batch_id = ? AND ts_id = ? ORDER BY date_added";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Batch id goes to parameter 1 and ts id to parameter 2; swapping the arguments would quietly
    // return another set of rows or none.
    _statement.bindLong(_argIndex, batchID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UBJoinEntity _item;
        _item = new UBJoinEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _item.setCyclingScencer(_tmpCyclingScencer);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UBJoinEntity> getBatchDetailsByID(final long batchID) {
    // Runs the same SQL and row mapping as getBatchList(long), so both return equal lists for the
    // same batch.
    final String _sql = "SELECT * FROM user_batch_join WHERE batch_id = ? ORDER BY date_added";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UBJoinEntity _item;
        _item = new UBJoinEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _item.setCyclingScencer(_tmpCyclingScencer);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UBJoinEntity>> getLiveBatchDetailsByID(final long batchID) {
    final String _sql = "SELECT * FROM user_batch_join WHERE batch_id = ? ORDER BY date_added";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The batch id is bound once here, so this LiveData always follows the batch it was created
    // for; a different batch needs a new LiveData.
    _statement.bindLong(_argIndex, batchID);
    // Any write to user_batch_join, even for another batch, reruns the query; observers then
    // receive a new list with the same content.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_batch_join"}, false, new Callable<List<UBJoinEntity>>() {
      @Override
      public List<UBJoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
          final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UBJoinEntity _item;
            _item = new UBJoinEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final long _tmpTsId;
            _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
            _item.setTsId(_tmpTsId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpCyclingScencer;
            if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
              _tmpCyclingScencer = null;
            } else {
              _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
            }
            _item.setCyclingScencer(_tmpCyclingScencer);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final boolean _tmpDevicePersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
            _tmpDevicePersonal = _tmp != 0;
            _item.setDevicePersonal(_tmpDevicePersonal);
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
  public List<UBJoinEntity> getBatchDetailsByTsID(final long tsID) {
    // Filters by ts_id alone, so rows from every batch sharing that ts_id come back together,
    // oldest date_added first.
    final String _sql = "SELECT * FROM user_batch_join WHERE ts_id = ? ORDER BY date_added";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UBJoinEntity _item;
        _item = new UBJoinEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _item.setTsId(_tmpTsId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _item.setCyclingScencer(_tmpCyclingScencer);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UBJoinEntity>> getLiveBatchDetailsByTsID(final long tsID) {
    final String _sql = "SELECT * FROM user_batch_join WHERE ts_id = ? ORDER BY date_added";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the batch LiveData, the ts id is fixed when the LiveData is created.
    _statement.bindLong(_argIndex, tsID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_batch_join"}, false, new Callable<List<UBJoinEntity>>() {
      @Override
      public List<UBJoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
          final List<UBJoinEntity> _result = new ArrayList<UBJoinEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UBJoinEntity _item;
            _item = new UBJoinEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final long _tmpTsId;
            _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
            _item.setTsId(_tmpTsId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            _item.setDeviceMac(_tmpDeviceMac);
            final String _tmpCyclingScencer;
            if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
              _tmpCyclingScencer = null;
            } else {
              _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
            }
            _item.setCyclingScencer(_tmpCyclingScencer);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final boolean _tmpDevicePersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
            _tmpDevicePersonal = _tmp != 0;
            _item.setDevicePersonal(_tmpDevicePersonal);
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
  public UBJoinEntity getUBJoinEntity(final long batchID, final String email) {
    // LIMIT 1 with no ORDER BY: if a member has several rows in the batch, which one comes back is
    // up to SQLite.
    final String _sql = "SELECT * FROM user_batch_join WHERE batch_id = ? AND email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    _argIndex = 2;
    // A null email binds NULL, which no row equals, so the result is then null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final UBJoinEntity _result;
      // moveToFirst is false on an empty result; that is where the null return for a member not in
      // the batch comes from.
      if(_cursor.moveToFirst()) {
        _result = new UBJoinEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _result.setBatchID(_tmpBatchID);
        final long _tmpTsId;
        _tmpTsId = _cursor.getLong(_cursorIndexOfTsId);
        _result.setTsId(_tmpTsId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _result.setCyclingScencer(_tmpCyclingScencer);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _result.setDevicePersonal(_tmpDevicePersonal);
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
  public List<UserEntity> getUserList(final long batchID) {
    // Only the members' columns are selected, so the join table's own email, mac_address,
    // date_added and is_device_personal cannot shadow the member's columns of the same names when
    // looked up below.
    final String _sql = "SELECT members.* FROM members INNER JOIN user_batch_join ON members.email = user_batch_join.email WHERE user_batch_join.batch_id = ? ORDER BY members.user_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_cm");
      final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_kg");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "member_type");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_start_date");
      final int _cursorIndexOfSubscriptionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_duration");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_end_date");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      // One UserEntity per matching join row, sorted by user_name with no set order among equal
      // names.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _item.setDob(_tmpDob);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final float _tmpHeightcm;
        // getFloat has no NULL check, so a missing height or weight reads as 0.
        _tmpHeightcm = _cursor.getFloat(_cursorIndexOfHeightCm);
        _item.setHeight_cm(_tmpHeightcm);
        final float _tmpWeightkg;
        _tmpWeightkg = _cursor.getFloat(_cursorIndexOfWeightKg);
        _item.setWeight_kg(_tmpWeightkg);
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final Boolean _tmpDevicePersonal;
        final Integer _tmp;
        // This column may be NULL in members, so NULL is kept as a null Boolean rather than turned
        // into false; otherwise 1 gives true and 0 false.
        if (_cursor.isNull(_cursorIndexOfDevicePersonal)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        }
        _tmpDevicePersonal = _tmp == null ? null : _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _item.setMaxHr(_tmpMaxHr);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item.setDateUpdated(_tmpDateUpdated);
        final int _tmpMemberType;
        // Read as the stored int straight into the int setter, so the String setter's fallback to
        // 1 plays no part here.
        _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        _item.setMemberType(_tmpMemberType);
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        _item.setContactNumber(_tmpContactNumber);
        final long _tmpStartDate;
        // Read with the long setter, so a stored -1 stays -1.
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final String _tmpSubscriptionDuration;
        if (_cursor.isNull(_cursorIndexOfSubscriptionDuration)) {
          _tmpSubscriptionDuration = null;
        } else {
          _tmpSubscriptionDuration = _cursor.getString(_cursorIndexOfSubscriptionDuration);
        }
        _item.setSubscriptionDuration(_tmpSubscriptionDuration);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final int _tmpAge;
        // age comes from its own column; nothing here works it out from dob.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserEntity> getUserList(final long batchID, final long tsID) {
    // With the ts_id filter a member still appears once per matching join row.
    final String _sql = "SELECT members.* FROM members INNER JOIN user_batch_join ON members.email = user_batch_join.email WHERE user_batch_join.batch_id = ? AND user_batch_join.ts_id = ? ORDER BY members.user_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_cm");
      final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_kg");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "max_hr");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "member_type");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_start_date");
      final int _cursorIndexOfSubscriptionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_duration");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_end_date");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _item.setDob(_tmpDob);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final float _tmpHeightcm;
        _tmpHeightcm = _cursor.getFloat(_cursorIndexOfHeightCm);
        _item.setHeight_cm(_tmpHeightcm);
        final float _tmpWeightkg;
        _tmpWeightkg = _cursor.getFloat(_cursorIndexOfWeightKg);
        _item.setWeight_kg(_tmpWeightkg);
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final Boolean _tmpDevicePersonal;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDevicePersonal)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        }
        _tmpDevicePersonal = _tmp == null ? null : _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _item.setMaxHr(_tmpMaxHr);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item.setDateUpdated(_tmpDateUpdated);
        final int _tmpMemberType;
        _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        _item.setMemberType(_tmpMemberType);
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        _item.setContactNumber(_tmpContactNumber);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final String _tmpSubscriptionDuration;
        if (_cursor.isNull(_cursorIndexOfSubscriptionDuration)) {
          _tmpSubscriptionDuration = null;
        } else {
          _tmpSubscriptionDuration = _cursor.getString(_cursorIndexOfSubscriptionDuration);
        }
        _item.setSubscriptionDuration(_tmpSubscriptionDuration);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only members whose MAC names a stored device appear. A member without a cycling sensor gets
   * '' rather than NULL, so callers can compare it without a null check.
   */
  @Override
  public List<DeviceEntity> getDevicesForBatch(final long batchID) {
    // Columns are named one by one rather than devices.*, so cycling_scencer comes from the join
    // row. A device worn by two members of the batch comes back twice, each with that row's
    // cycling sensor.
    final String _sql = "SELECT devices.id, devices.mac_address, devices.device_name, devices.is_device_personal, devices.data_type, IFNULL(user_batch_join.cycling_scencer, '') AS cycling_scencer FROM devices INNER JOIN user_batch_join ON devices.mac_address = user_batch_join.mac_address WHERE user_batch_join.batch_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        final long _tmpId;
        // devices.id is read as a primitive long, without a NULL check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        // NULL or 0 gives false here, unlike the nullable Boolean in the member lists.
        _tmpDevicePersonal = _tmp != 0;
        _item.setDevicePersonal(_tmpDevicePersonal);
        final int _tmpDataType;
        // data_type is copied as stored; this class gives its values no meaning.
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        // Holds '' when the member's row has no cycling sensor, because of IFNULL in the SQL.
        _item.setCyclingScencer(_tmpCyclingScencer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeviceEntity>> getLiveDevicesForBatch(final long batchID) {
    final String _sql = "SELECT devices.id, devices.mac_address, devices.device_name, devices.is_device_personal, devices.data_type, IFNULL(user_batch_join.cycling_scencer, '') AS cycling_scencer FROM devices INNER JOIN user_batch_join ON devices.mac_address = user_batch_join.mac_address WHERE user_batch_join.batch_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    // Watches both tables, so a change to the devices table reruns the query as well as a change
    // to the batch's join rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"devices", "user_batch_join"}, false, new Callable<List<DeviceEntity>>() {
      @Override
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
          final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceEntity _item;
            _item = new DeviceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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
            final boolean _tmpDevicePersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
            _tmpDevicePersonal = _tmp != 0;
            _item.setDevicePersonal(_tmpDevicePersonal);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final String _tmpCyclingScencer;
            if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
              _tmpCyclingScencer = null;
            } else {
              _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
            }
            _item.setCyclingScencer(_tmpCyclingScencer);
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
  public DeviceEntity getDeviceFromBatch(final long batchID, final String email) {
    // If the member's join row in this batch has no MAC, or a MAC not in devices, the join yields
    // no row and the result is null.
    final String _sql = "SELECT devices.id, devices.mac_address, devices.device_name, devices.is_device_personal, devices.data_type, IFNULL(user_batch_join.cycling_scencer, '') AS cycling_scencer FROM devices INNER JOIN user_batch_join ON devices.mac_address = user_batch_join.mac_address WHERE user_batch_join.batch_id = ? AND user_batch_join.email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchID);
    _argIndex = 2;
    // A null email binds NULL, matches no join row and so also gives null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      final DeviceEntity _result;
      // The first joined row, if any, becomes the result; an empty cursor leaves it null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        final boolean _tmpDevicePersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp != 0;
        _result.setDevicePersonal(_tmpDevicePersonal);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _result.setDataType(_tmpDataType);
        final String _tmpCyclingScencer;
        if (_cursor.isNull(_cursorIndexOfCyclingScencer)) {
          _tmpCyclingScencer = null;
        } else {
          _tmpCyclingScencer = _cursor.getString(_cursorIndexOfCyclingScencer);
        }
        _result.setCyclingScencer(_tmpCyclingScencer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed: every column here maps straight to a String, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
