/*
 * Stores and reads training-batch rows in the SQLite table batches for the BatchesDAO interface,
 * turning each row into a BatchEntity and back. Writes (insert, update, both deletes, the mongo-ID
 * update and the bulk delete) run on the caller's thread inside a Room transaction, so a failure
 * rolls back every row that call touched. Reads come in three shapes: blocking methods that query
 * and close the cursor before returning, LiveData methods that re-run their query whenever Room's
 * invalidation tracker reports a write to batches, and RxJava Single methods that run the query on
 * subscription. Every entity-returning read maps the same eighteen columns with the same null and
 * boolean rules, so a schema change must reach all of them and both bind methods.
 */
package com.dralerio.grouptraining.db.batch;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and five statement helpers, all built once in the constructor and
 * shared by every method. The bind methods and the readers must agree column for column, including
 * the crossing where batch_category feeds the entity's batch type and batch_type feeds its
 * activity type.
 */
@SuppressWarnings("unchecked")
public final class BatchesDAO_Impl implements BatchesDAO {
  /**
   * Source of every connection, transaction, compiled statement and invalidation tracker used
   * below; it is set once and never reassigned.
   */
  private final RoomDatabase db;

  /**
   * Writes a whole BatchEntity with INSERT OR REPLACE, so inserting a batch_id that already exists
   * deletes the old row and stores the new one instead of failing with a key conflict.
   */
  private final EntityInsertionAdapter<BatchEntity> __insertionAdapterOfBatchEntity;

  /**
   * Deletes by batch_id alone; every other field of the entity passed in is ignored, so a stale
   * copy of an entity still removes the current row with that key.
   */
  private final EntityDeletionOrUpdateAdapter<BatchEntity> __deletionAdapterOfBatchEntity;

  /**
   * Rewrites all eighteen columns of the row whose batch_id equals the entity's; an entity with no
   * matching row changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<BatchEntity> __updateAdapterOfBatchEntity;

  /**
   * Cached compiled UPDATE that changes only batchMongoID; each use must acquire and release it so
   * two concurrent calls never bind into the same statement object.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMongoID;

  /**
   * Cached compiled DELETE keyed by a single batch_id, used by delete(long) so a caller need not
   * build an entity to remove a row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds every adapter and shared statement up front; each one compiles its SQL lazily on first
   * use, so constructing this object runs no query.
   */
  public BatchesDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBatchEntity = new EntityInsertionAdapter<BatchEntity>(__db) {
      // Supplies the insert text that the adapter compiles once and reuses for every insert call.
      @Override
      public String createQuery() {
        // The eighteen placeholders are filled by bind below in this column order. The Java getter
        // names differ from the column names: getBatchType feeds batch_category and
        // getBatchActivityType feeds batch_type.
        return "INSERT OR REPLACE INTO `batches` (`batch_id`,`batch_name`,`batch_days`,`batch_time`,`date_added`,`batch_category`,`batch_type`,`trainer_id`,`batchMongoID`,`batch_life`,`program_id`,`assign_device`,`batch_limit`,`start_time`,`batch_zone`,`class_payment`,`amount_per_session`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from one entity; it is called again for each entity the adapter
      // writes, overwriting the previous bindings.
      @Override
      public void bind(SupportSQLiteStatement stmt, BatchEntity value) {
        // Index 1 is batch_id; it comes from a primitive long, so it is always bound and never
        // NULL.
        stmt.bindLong(1, value.getBatchID());
        // Each String field is checked first because bindString rejects a Java null; a null field
        // is stored as SQL NULL instead.
        if (value.getBatchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBatchName());
        }
        if (value.getBatchDays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatchDays());
        }
        if (value.getBatchTiming() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBatchTiming());
        }
        // date_added is bound as a raw long with no conversion, so whatever unit the entity holds
        // is stored unchanged and read back unchanged.
        stmt.bindLong(5, value.getDateAdded());
        // Index 6 is batch_category but receives getBatchType; index 7 is batch_type and receives
        // getBatchActivityType. Every reader below undoes this same crossing, so the two must
        // change together.
        stmt.bindLong(6, value.getBatchType());
        stmt.bindLong(7, value.getBatchActivityType());
        if (value.getBatchTrainer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBatchTrainer());
        }
        if (value.getBatchMongoID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBatchMongoID());
        }
        // batch_life and program_id are bound as plain numbers; neither can be NULL through this
        // path.
        stmt.bindLong(10, value.getBatchLife());
        stmt.bindLong(11, value.getProgramID());
        // SQLite has no boolean type, so assign_device is stored as 1 for true and 0 for false;
        // every reader treats any non-zero value as true.
        final int _tmp;
        _tmp = value.isAssignDevice() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getBatchLimit());
        stmt.bindLong(14, value.getStartTime());
        stmt.bindLong(15, value.getBatchZone());
        stmt.bindLong(16, value.getClassPayment());
        // amount_per_session goes in through bindDouble, while every reader takes it back with
        // getFloat, so only float precision survives a round trip.
        stmt.bindDouble(17, value.getAmountPerSession());
        // currency is the last column and the last of the nullable text fields; a null currency is
        // stored as NULL.
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
      }
    };
    // Adapter behind delete(BatchEntity...); its single placeholder is the key, bound once per
    // entity.
    this.__deletionAdapterOfBatchEntity = new EntityDeletionOrUpdateAdapter<BatchEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching only the key means the other seventeen columns of the passed entity never
        // affect which row goes.
        return "DELETE FROM `batches` WHERE `batch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchEntity value) {
        // batch_id is the only value this statement needs; a key with no row deletes nothing.
        stmt.bindLong(1, value.getBatchID());
      }
    };
    // Adapter behind update(BatchEntity...); it binds nineteen values, the eighteen columns plus
    // the WHERE key.
    this.__updateAdapterOfBatchEntity = new EntityDeletionOrUpdateAdapter<BatchEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and throw, which lets update
        // roll the whole call back. The SET list rewrites batch_id with the same value used in
        // WHERE, so the key never changes through this adapter.
        return "UPDATE OR ABORT `batches` SET `batch_id` = ?,`batch_name` = ?,`batch_days` = ?,`batch_time` = ?,`date_added` = ?,`batch_category` = ?,`batch_type` = ?,`trainer_id` = ?,`batchMongoID` = ?,`batch_life` = ?,`program_id` = ?,`assign_device` = ?,`batch_limit` = ?,`start_time` = ?,`batch_zone` = ?,`class_payment` = ?,`amount_per_session` = ?,`currency` = ? WHERE `batch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchEntity value) {
        // Indexes 1 to 18 mirror the insert binding position for position; a new column must be
        // added to both bind methods at the same index.
        stmt.bindLong(1, value.getBatchID());
        if (value.getBatchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBatchName());
        }
        if (value.getBatchDays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatchDays());
        }
        if (value.getBatchTiming() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBatchTiming());
        }
        stmt.bindLong(5, value.getDateAdded());
        // Same crossing as in the insert: batch_category takes getBatchType at 6 and batch_type
        // takes getBatchActivityType at 7.
        stmt.bindLong(6, value.getBatchType());
        stmt.bindLong(7, value.getBatchActivityType());
        if (value.getBatchTrainer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBatchTrainer());
        }
        if (value.getBatchMongoID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBatchMongoID());
        }
        stmt.bindLong(10, value.getBatchLife());
        stmt.bindLong(11, value.getProgramID());
        // Same 1/0 encoding as the insert path, so an updated row reads back with the same boolean
        // it was given.
        final int _tmp;
        _tmp = value.isAssignDevice() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getBatchLimit());
        stmt.bindLong(14, value.getStartTime());
        stmt.bindLong(15, value.getBatchZone());
        stmt.bindLong(16, value.getClassPayment());
        stmt.bindDouble(17, value.getAmountPerSession());
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
        // Index 19 is the WHERE key, read from the same getter as index 1; for batchID 7 the
        // statement becomes SET batch_id = 7, ... WHERE batch_id = 7, so an update cannot move a
        // row to another key.
        stmt.bindLong(19, value.getBatchID());
      }
    };
    // Shared statement for updateMongoID; its text is fixed, so one compiled copy can be reused
    // across calls.
    this.__preparedStmtOfUpdateMongoID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new batchMongoID and placeholder 2 is the batch_id that selects the
        // row; updateMongoID binds them in that order.
        final String _query = "UPDATE batches SET batchMongoID =?  WHERE batch_id =?";
        return _query;
      }
    };
    // Shared statement for delete(long), reused across calls just like the mongo-ID update.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter but takes a bare id, so callers holding only a key
        // can delete without an entity.
        final String _query = "DELETE FROM batches WHERE batch_id =?";
        return _query;
      }
    };
  }

  /**
   * Runs one insert in its own transaction and returns the row ID SQLite reports for the stored
   * row; with INSERT OR REPLACE a repeated batch_id still succeeds, replacing the earlier row.
   */
  @Override
  public long insert(final BatchEntity batchEntity) {
    // Room guard that throws if the calling thread is inside a suspending (coroutine) transaction,
    // which this blocking call must not join.
    db.assertNotSuspendingTransaction();
    // Opens the transaction before the write so the insert and any replacement it causes commit or
    // roll back together.
    db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
      // finally rolls the write back before the exception reaches the caller.
      long _result = __insertionAdapterOfBatchEntity.insertAndReturnId(batchEntity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always reached, so the transaction is closed even when the insert fails; it commits only
      // if setTransactionSuccessful ran first.
      db.endTransaction();
    }
  }

  /**
   * Deletes each entity by key in one transaction; an empty array runs no statement and commits
   * nothing, and entities whose batch_id has no row are passed over without error.
   */
  @Override
  public void delete(final BatchEntity... batchEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple acquires the compiled DELETE once, re-binds and runs it for each entity in
      // array order, then releases it.
      __deletionAdapterOfBatchEntity.handleMultiple(batchEntities);
      // Reached only when every delete in the array succeeded; a failure part-way leaves the
      // earlier deletes uncommitted.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Applies all entities in one transaction, so if any of them fails the rows already updated
   * earlier in the same call are rolled back as well.
   */
  @Override
  public void update(final BatchEntity... batchEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The per-row counts are not returned, so a caller cannot tell whether an entity matched a
      // row; one whose batch_id is absent is simply not written.
      __updateAdapterOfBatchEntity.handleMultiple(batchEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Sets batchMongoID for the row whose batch_id is batchID and returns the number of rows
   * changed; batch_id is the key the delete adapter matches on, so the result is 1 when the row
   * exists and 0 when it does not.
   */
  @Override
  public int updateMongoID(final long batchID, final String batch_id) {
    db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when no other call holds it and a new one otherwise;
    // it must be released in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMongoID.acquire();
    int _argIndex = 1;
    // The String parameter named batch_id carries the new value for batchMongoID at placeholder 1;
    // passing null clears the column to SQL NULL.
    if (batch_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, batch_id);
    }
    _argIndex = 2;
    // The long batchID fills placeholder 2, the WHERE key that picks the row.
    _stmt.bindLong(_argIndex, batchID);
    // Binding happens before the transaction begins; the values are only used when
    // executeUpdateDelete runs inside it.
    db.beginTransaction();
    try {
      // executeUpdateDelete counts only the rows this UPDATE changed, which is what the method
      // returns.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released after endTransaction in the same finally, so the statement goes back to the cache
      // even when the update throws.
      __preparedStmtOfUpdateMongoID.release(_stmt);
    }
  }

  /**
   * Removes the row whose batch_id equals the one id passed in; an id with no row deletes nothing
   * and raises no error.
   */
  @Override
  public void delete(final long batchIDList) {
    db.assertNotSuspendingTransaction();
    // Same acquire/release discipline as updateMongoID: the statement is handed back in the
    // finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, batchIDList);
    db.beginTransaction();
    try {
      // The changed-row count is discarded, so callers cannot detect that the id had no row.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release follows endTransaction so a failing delete still frees the cached statement for
      // the next caller.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Blocking read of every row, in whatever order SQLite yields them since the query has no ORDER
   * BY; an empty table gives an empty list, never null.
   */
  @Override
  public List<BatchEntity> getAllBatchesList() {
    final String _sql = "SELECT * FROM batches";
    // Borrows a pooled query object sized for zero arguments; it goes back to the pool in the
    // finally below and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy held in memory, and null means the query
    // cannot be cancelled. Room's own check makes this throw on the main thread unless the
    // database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not per row; getColumnIndexOrThrow
      // throws if a column is missing, so a renamed column fails here instead of reading the wrong
      // data.
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
      final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      // batch_category is read into setBatchType and batch_type into setBatchActivityType, undoing
      // the crossing made by the bind methods.
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
      final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
      final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
      final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      // Presized with the row count so the list does not have to grow while rows are added.
      final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final BatchEntity _item;
        _item = new BatchEntity();
        final long _tmpBatchID;
        // batch_id is read with getLong and no null check, matching the bind side where it always
        // comes from a primitive long.
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item.setBatchID(_tmpBatchID);
        final String _tmpBatchName;
        // isNull is checked first because getString on a NULL column need not return null; this
        // keeps a stored NULL as a null field in the entity.
        if (_cursor.isNull(_cursorIndexOfBatchName)) {
          _tmpBatchName = null;
        } else {
          _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        }
        _item.setBatchName(_tmpBatchName);
        final String _tmpBatchDays;
        if (_cursor.isNull(_cursorIndexOfBatchDays)) {
          _tmpBatchDays = null;
        } else {
          _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
        }
        _item.setBatchDays(_tmpBatchDays);
        final String _tmpBatchTiming;
        if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
          _tmpBatchTiming = null;
        } else {
          _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
        }
        _item.setBatchTiming(_tmpBatchTiming);
        final long _tmpDateAdded;
        // date_added comes back as the same raw long the bind side stored, with no unit
        // conversion.
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final int _tmpBatchType;
        _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
        _item.setBatchType(_tmpBatchType);
        final int _tmpBatchActivityType;
        _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
        _item.setBatchActivityType(_tmpBatchActivityType);
        final String _tmpBatchTrainer;
        if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
          _tmpBatchTrainer = null;
        } else {
          _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        }
        _item.setBatchTrainer(_tmpBatchTrainer);
        final String _tmpBatchMongoID;
        if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
          _tmpBatchMongoID = null;
        } else {
          _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
        }
        _item.setBatchMongoID(_tmpBatchMongoID);
        final int _tmpBatchLife;
        _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
        _item.setBatchLife(_tmpBatchLife);
        final long _tmpProgramID;
        _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
        _item.setProgramID(_tmpProgramID);
        final boolean _tmpAssignDevice;
        final int _tmp;
        // Any non-zero stored value maps to true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
        _tmpAssignDevice = _tmp != 0;
        _item.setAssignDevice(_tmpAssignDevice);
        final int _tmpBatchLimit;
        _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
        _item.setBatchLimit(_tmpBatchLimit);
        final int _tmpStartTime;
        // start_time is read with getInt; it is also the sort key of every ORDER BY query further
        // down.
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpBatchZone;
        _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
        _item.setBatchZone(_tmpBatchZone);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        _item.setClassPayment(_tmpClassPayment);
        final float _tmpAmountPerSession;
        // getFloat matches the entity's float setter, so the double written by bindDouble is
        // narrowed back to float here.
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        _item.setAmountPerSession(_tmpAmountPerSession);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, both in finally, so an
      // exception while mapping a row leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs the full-table query on Room's query executor when first observed
   * and again after every write to batches; nothing runs while no one observes it.
   */
  @Override
  public LiveData<List<BatchEntity>> getAllBatches() {
    final String _sql = "SELECT * FROM batches";
    // Acquired here but released only in the callable's finalize, because the same query object is
    // re-run on every refresh for as long as the LiveData is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes trigger a re-query; false means
    // the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"batches"}, false, new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        // Each refresh opens its own cursor here and closes it before returning, so no cursor
        // outlives a single run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The name lookup repeats on every refresh, since a new cursor is opened each time.
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // Same crossing as the blocking reader: batch_category feeds setBatchType, batch_type
          // feeds setBatchActivityType.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // A new list is built per refresh, so observers always receive a fresh object rather
          // than a mutated old one.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item;
            _item = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            // Stored 1/0 flags are turned back into booleans with the usual non-zero test.
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            _tmpAssignDevice = _tmp != 0;
            _item.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          // The returned list is what the LiveData delivers to its observers; an empty table
          // delivers an empty list.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must stay usable for the next
          // refresh.
          _cursor.close();
        }
      }

      // Returns the pooled query object only if and when the garbage collector finalizes this
      // callable, that is after the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The query applies neither a filter nor an order, so the Single emits every row in the table,
   * just like getAllBatchesList but deferred until subscription.
   */
  @Override
  public Single<List<BatchEntity>> getAllBatchesForToday() {
    final String _sql = "SELECT * FROM batches";
    // The query object is shared by every subscription to this Single, so it stays acquired until
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on subscription, on the subscribing thread unless a scheduler
    // is given with subscribeOn, and each new subscription runs the query again. An exception from
    // the query arrives at the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        // Room's main-thread check applies here too, so subscribing on the main thread fails
        // unless the database allows main-thread queries.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // Same column-to-setter crossing as every other entity reader in this class.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // Presized from the cursor's row count before mapping begins.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item;
            _item = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero means true, as in every reader here.
            _tmpAssignDevice = _tmp != 0;
            _item.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          // Never null: an empty table yields an empty list, so the Single always succeeds rather
          // than erroring on an empty result.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs if and when the callable is finalized, after which this Single must not be
        // subscribed again.
        _statement.release();
      }
    });
  }

  /**
   * Emits the distinct values of the batch_type column, the column that the entity readers map to
   * the activity type; rows holding NULL contribute a single null entry, and the order of values
   * is not fixed.
   */
  @Override
  public Single<List<Integer>> getAllBatchActivityType() {
    // DISTINCT treats every NULL as the same value, so several rows with no batch_type still give
    // just one null entry.
    final String _sql = "SELECT DISTINCT( batch_type ) FROM batches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        // Runs once per subscription, like the other Single queries.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The result has exactly one column, so index 0 is read directly with no name lookup.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Checked first so a NULL becomes a null Integer rather than 0, which would be
            // indistinguishable from a stored 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          // With an empty table the list is empty and the Single still succeeds.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Emits the same full list of rows as getAllBatches and re-queries after each write to batches;
   * the number of batches is the size of the emitted list.
   */
  @Override
  public LiveData<List<BatchEntity>> getAllBatchCount() {
    final String _sql = "SELECT * FROM batches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracking only batches means writes to other tables never trigger a refresh here.
    return db.getInvalidationTracker().createLiveData(new String[]{"batches"}, false, new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        // A new cursor per refresh, closed in the finally below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // batch_category to setBatchType, batch_type to setBatchActivityType, as everywhere else
          // in this class.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item;
            _item = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero stored values become true.
            _tmpAssignDevice = _tmp != 0;
            _item.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is per-run; the query object survives until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by exact batch_name; returns the first matching row or null when none matches.
   * If several rows share the name only one is mapped, and which one is not fixed since the query
   * has no ORDER BY.
   */
  @Override
  public BatchEntity getBatchByName(final String batchName) {
    final String _sql = "SELECT * FROM batches WHERE batch_name =?";
    // The 1 is the number of placeholders in the SQL text, which is the size the pooled object
    // must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and batch_name = NULL is never true, so a null argument always
    // returns null rather than the rows that have no name.
    if (batchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchName);
    }
    // Checked before the query so this blocking read is not run inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
      final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
      final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
      final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
      final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final BatchEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return in the else
      // branch.
      if(_cursor.moveToFirst()) {
        _result = new BatchEntity();
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _result.setBatchID(_tmpBatchID);
        final String _tmpBatchName;
        if (_cursor.isNull(_cursorIndexOfBatchName)) {
          _tmpBatchName = null;
        } else {
          _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        }
        _result.setBatchName(_tmpBatchName);
        final String _tmpBatchDays;
        if (_cursor.isNull(_cursorIndexOfBatchDays)) {
          _tmpBatchDays = null;
        } else {
          _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
        }
        _result.setBatchDays(_tmpBatchDays);
        final String _tmpBatchTiming;
        if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
          _tmpBatchTiming = null;
        } else {
          _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
        }
        _result.setBatchTiming(_tmpBatchTiming);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
        final int _tmpBatchType;
        // batch_category feeds setBatchType here as well.
        _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
        _result.setBatchType(_tmpBatchType);
        final int _tmpBatchActivityType;
        _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
        _result.setBatchActivityType(_tmpBatchActivityType);
        final String _tmpBatchTrainer;
        if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
          _tmpBatchTrainer = null;
        } else {
          _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        }
        _result.setBatchTrainer(_tmpBatchTrainer);
        final String _tmpBatchMongoID;
        if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
          _tmpBatchMongoID = null;
        } else {
          _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
        }
        _result.setBatchMongoID(_tmpBatchMongoID);
        final int _tmpBatchLife;
        _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
        _result.setBatchLife(_tmpBatchLife);
        final long _tmpProgramID;
        _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
        _result.setProgramID(_tmpProgramID);
        final boolean _tmpAssignDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
        // Same non-zero test for the stored assign_device flag.
        _tmpAssignDevice = _tmp != 0;
        _result.setAssignDevice(_tmpAssignDevice);
        final int _tmpBatchLimit;
        _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
        _result.setBatchLimit(_tmpBatchLimit);
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final int _tmpBatchZone;
        _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
        _result.setBatchZone(_tmpBatchZone);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        _result.setClassPayment(_tmpClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        _result.setAmountPerSession(_tmpAmountPerSession);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
      } else {
        // No row matched, so the caller gets null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query object are both released before the entity is handed back, so the entity
      // holds no reference to either.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup by batch_id, the key used by the delete adapter, so at most one row matches;
   * returns that entity or null.
   */
  @Override
  public BatchEntity getBatchByID(final long batchID) {
    final String _sql = "SELECT * FROM batches WHERE batch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive long is always bound, so unlike the String lookups this query cannot be made
    // to match NULL.
    _statement.bindLong(_argIndex, batchID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    // From here the mapping is the same single-row mapping as getBatchByName.
    try {
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
      final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
      final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
      final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
      final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final BatchEntity _result;
      // An id with no row leaves the cursor empty and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new BatchEntity();
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _result.setBatchID(_tmpBatchID);
        final String _tmpBatchName;
        if (_cursor.isNull(_cursorIndexOfBatchName)) {
          _tmpBatchName = null;
        } else {
          _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        }
        _result.setBatchName(_tmpBatchName);
        final String _tmpBatchDays;
        if (_cursor.isNull(_cursorIndexOfBatchDays)) {
          _tmpBatchDays = null;
        } else {
          _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
        }
        _result.setBatchDays(_tmpBatchDays);
        final String _tmpBatchTiming;
        if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
          _tmpBatchTiming = null;
        } else {
          _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
        }
        _result.setBatchTiming(_tmpBatchTiming);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
        final int _tmpBatchType;
        // Crossing preserved: batch_category into setBatchType, batch_type into
        // setBatchActivityType.
        _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
        _result.setBatchType(_tmpBatchType);
        final int _tmpBatchActivityType;
        _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
        _result.setBatchActivityType(_tmpBatchActivityType);
        final String _tmpBatchTrainer;
        if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
          _tmpBatchTrainer = null;
        } else {
          _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        }
        _result.setBatchTrainer(_tmpBatchTrainer);
        final String _tmpBatchMongoID;
        if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
          _tmpBatchMongoID = null;
        } else {
          _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
        }
        _result.setBatchMongoID(_tmpBatchMongoID);
        final int _tmpBatchLife;
        _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
        _result.setBatchLife(_tmpBatchLife);
        final long _tmpProgramID;
        _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
        _result.setProgramID(_tmpProgramID);
        final boolean _tmpAssignDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
        // Non-zero flags map to true.
        _tmpAssignDevice = _tmp != 0;
        _result.setAssignDevice(_tmpAssignDevice);
        final int _tmpBatchLimit;
        _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
        _result.setBatchLimit(_tmpBatchLimit);
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final int _tmpBatchZone;
        _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
        _result.setBatchZone(_tmpBatchZone);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        _result.setClassPayment(_tmpClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        _result.setAmountPerSession(_tmpAmountPerSession);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
      } else {
        // Null signals that no batch has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query object goes back after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * LiveData for one row by batch_id: emits null while no such row exists, and a freshly mapped
   * entity after any write to batches, even a write that touched a different row.
   */
  @Override
  public LiveData<BatchEntity> getBatchLiveByID(final long batchID) {
    final String _sql = "SELECT * FROM batches WHERE batch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and the same binding serves every refresh, so this LiveData always
    // follows this one id.
    _statement.bindLong(_argIndex, batchID);
    // Only writes to batches wake this LiveData; unrelated tables never cause a refresh.
    return db.getInvalidationTracker().createLiveData(new String[]{"batches"}, false, new Callable<BatchEntity>() {
      @Override
      public BatchEntity call() throws Exception {
        // A new cursor on each refresh, closed in the finally below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final BatchEntity _result;
          // When the row is deleted, the next refresh finds no row and emits null.
          if(_cursor.moveToFirst()) {
            _result = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _result.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _result.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _result.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _result.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _result.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            // batch_category feeds setBatchType; batch_type below feeds setBatchActivityType.
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _result.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _result.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _result.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _result.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _result.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _result.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Stored 1/0 becomes a boolean with the non-zero test.
            _tmpAssignDevice = _tmp != 0;
            _result.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _result.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _result.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _result.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _result.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _result.setCurrency(_tmpCurrency);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor closes per refresh; the bound query object must survive for the next
          // one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object and its bound id once the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Overload that looks up by batchMongoID rather than batch_id. A null argument binds NULL and so
   * matches nothing, returning null; if several rows share one mongo ID, only one is mapped and
   * which one is not fixed.
   */
  @Override
  public BatchEntity getBatchByID(final String mongoBatchID) {
    final String _sql = "SELECT * FROM batches WHERE batchMongoID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // batchMongoID = NULL is never true, so rows without a mongo ID cannot be found through this
    // method.
    if (mongoBatchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mongoBatchID);
    }
    db.assertNotSuspendingTransaction();
    // Blocking, like the other single-row lookups; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
      final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
      final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
      final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
      final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final BatchEntity _result;
      // An unknown mongo ID leaves the cursor empty and yields null.
      if(_cursor.moveToFirst()) {
        _result = new BatchEntity();
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _result.setBatchID(_tmpBatchID);
        final String _tmpBatchName;
        if (_cursor.isNull(_cursorIndexOfBatchName)) {
          _tmpBatchName = null;
        } else {
          _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        }
        _result.setBatchName(_tmpBatchName);
        final String _tmpBatchDays;
        if (_cursor.isNull(_cursorIndexOfBatchDays)) {
          _tmpBatchDays = null;
        } else {
          _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
        }
        _result.setBatchDays(_tmpBatchDays);
        final String _tmpBatchTiming;
        if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
          _tmpBatchTiming = null;
        } else {
          _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
        }
        _result.setBatchTiming(_tmpBatchTiming);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
        final int _tmpBatchType;
        // batch_category goes to setBatchType, batch_type to setBatchActivityType.
        _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
        _result.setBatchType(_tmpBatchType);
        final int _tmpBatchActivityType;
        _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
        _result.setBatchActivityType(_tmpBatchActivityType);
        final String _tmpBatchTrainer;
        if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
          _tmpBatchTrainer = null;
        } else {
          _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        }
        _result.setBatchTrainer(_tmpBatchTrainer);
        final String _tmpBatchMongoID;
        if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
          _tmpBatchMongoID = null;
        } else {
          _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
        }
        _result.setBatchMongoID(_tmpBatchMongoID);
        final int _tmpBatchLife;
        _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
        _result.setBatchLife(_tmpBatchLife);
        final long _tmpProgramID;
        _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
        _result.setProgramID(_tmpProgramID);
        final boolean _tmpAssignDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
        // Non-zero test for the stored flag.
        _tmpAssignDevice = _tmp != 0;
        _result.setAssignDevice(_tmpAssignDevice);
        final int _tmpBatchLimit;
        _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
        _result.setBatchLimit(_tmpBatchLimit);
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final int _tmpBatchZone;
        _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
        _result.setBatchZone(_tmpBatchZone);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        _result.setClassPayment(_tmpClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        _result.setAmountPerSession(_tmpAmountPerSession);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
      } else {
        // Null means no row carries this mongo ID.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query and mapping as getBatchLiveByID; each call returns an independent LiveData
   * that holds its own pooled query object until collected.
   */
  @Override
  public LiveData<BatchEntity> getLiveBatchByID(final long batchID) {
    final String _sql = "SELECT * FROM batches WHERE batch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed for the life of this LiveData, as in getBatchLiveByID.
    _statement.bindLong(_argIndex, batchID);
    // Refreshes on every write to batches, including writes to other rows, emitting a new entity
    // or null each time.
    return db.getInvalidationTracker().createLiveData(new String[]{"batches"}, false, new Callable<BatchEntity>() {
      @Override
      public BatchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final BatchEntity _result;
          // An absent row is reported as null, not as an error.
          if(_cursor.moveToFirst()) {
            _result = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _result.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _result.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _result.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _result.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _result.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            // Same batch_category to setBatchType mapping as every other reader.
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _result.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _result.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _result.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _result.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _result.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _result.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero stored values become true.
            _tmpAssignDevice = _tmp != 0;
            _result.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _result.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _result.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _result.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _result.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _result.setCurrency(_tmpCurrency);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor closes per run; the query object stays for later refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the rows whose batch_id appears in the array, in no fixed order; ids with no
   * row are skipped, and an id repeated in the array still yields its row once because IN only
   * tests membership.
   */
  @Override
  public List<BatchEntity> getAllBatchesIn(final long[] batchIdList) {
    // The placeholder count depends on the array length, so the SQL text is built on each call
    // instead of being a constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM batches WHERE batch_id IN (");
    // A null array throws NullPointerException here before any query runs. An empty array produces
    // IN (), which SQLite accepts and treats as matching no row, so the result is an empty list.
    final int _inputSize = batchIdList.length;
    // For {4, 9, 11} this appends ?,?,? and the text becomes SELECT * FROM batches WHERE batch_id
    // IN (?,?,?); arrays longer than SQLite's host-parameter limit make the statement fail to
    // compile.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one argument per id: three ids give an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to placeholders 1 to n; for {4, 9, 11} index 1 gets 4, index 2 gets
    // 9 and index 3 gets 11.
    for (long _item : batchIdList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, after the guard above, like the other blocking reads.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
      final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
      final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      // batch_category to setBatchType, batch_type to setBatchActivityType.
      final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
      final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
      final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
      final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
      final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
      final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
      final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
      final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row maps into a new entity; the loop variable used for binding above is out of
        // scope here.
        final BatchEntity _item_1;
        _item_1 = new BatchEntity();
        final long _tmpBatchID;
        _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
        _item_1.setBatchID(_tmpBatchID);
        final String _tmpBatchName;
        if (_cursor.isNull(_cursorIndexOfBatchName)) {
          _tmpBatchName = null;
        } else {
          _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
        }
        _item_1.setBatchName(_tmpBatchName);
        final String _tmpBatchDays;
        if (_cursor.isNull(_cursorIndexOfBatchDays)) {
          _tmpBatchDays = null;
        } else {
          _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
        }
        _item_1.setBatchDays(_tmpBatchDays);
        final String _tmpBatchTiming;
        if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
          _tmpBatchTiming = null;
        } else {
          _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
        }
        _item_1.setBatchTiming(_tmpBatchTiming);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item_1.setDateAdded(_tmpDateAdded);
        final int _tmpBatchType;
        _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
        _item_1.setBatchType(_tmpBatchType);
        final int _tmpBatchActivityType;
        _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
        _item_1.setBatchActivityType(_tmpBatchActivityType);
        final String _tmpBatchTrainer;
        if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
          _tmpBatchTrainer = null;
        } else {
          _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
        }
        _item_1.setBatchTrainer(_tmpBatchTrainer);
        final String _tmpBatchMongoID;
        if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
          _tmpBatchMongoID = null;
        } else {
          _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
        }
        _item_1.setBatchMongoID(_tmpBatchMongoID);
        final int _tmpBatchLife;
        _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
        _item_1.setBatchLife(_tmpBatchLife);
        final long _tmpProgramID;
        _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
        _item_1.setProgramID(_tmpProgramID);
        final boolean _tmpAssignDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
        // Non-zero stored flag maps to true.
        _tmpAssignDevice = _tmp != 0;
        _item_1.setAssignDevice(_tmpAssignDevice);
        final int _tmpBatchLimit;
        _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
        _item_1.setBatchLimit(_tmpBatchLimit);
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        _item_1.setStartTime(_tmpStartTime);
        final int _tmpBatchZone;
        _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
        _item_1.setBatchZone(_tmpBatchZone);
        final int _tmpClassPayment;
        _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
        _item_1.setClassPayment(_tmpClassPayment);
        final float _tmpAmountPerSession;
        _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
        _item_1.setAmountPerSession(_tmpAmountPerSession);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item_1.setCurrency(_tmpCurrency);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled object sized for this call's argument count is returned after the cursor
      // closes.
      _statement.release();
    }
  }

  /**
   * Single of every row sorted by start_time ascending; rows with equal start_time come out in no
   * fixed order relative to each other.
   */
  @Override
  public Single<List<BatchEntity>> getFilteredBatches() {
    // SQLite sorts ascending by default and places NULL start_time values before all numbers.
    final String _sql = "SELECT * FROM batches ORDER BY start_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription reruns the sorted query against the current table contents.
    return RxRoom.createSingle(new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        // Runs on the subscribing thread unless the subscriber moves it with subscribeOn.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // Same column-to-setter crossing as all entity readers here.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // The list keeps the cursor's order, so the start_time sort reaches the subscriber
          // intact.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item;
            _item = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero means true.
            _tmpAssignDevice = _tmp != 0;
            _item.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          // Never null; an empty table gives an empty list and a successful Single.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object once the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * LiveData form of the start_time-ordered query; it re-runs and emits a new sorted list after
   * every write to batches.
   */
  @Override
  public LiveData<List<BatchEntity>> getLiveFilteredBatches() {
    final String _sql = "SELECT * FROM batches ORDER BY start_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks only batches, so each insert, update or delete there triggers a fresh sorted list.
    return db.getInvalidationTracker().createLiveData(new String[]{"batches"}, false, new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        // Opens and closes one cursor per refresh.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // batch_category feeds setBatchType here too.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item;
            _item = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero flags become true.
            _tmpAssignDevice = _tmp != 0;
            _item.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          // The order of the emitted list follows start_time.
          return _result;
        } finally {
          // Only the cursor closes; the query object lives on for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released after the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Single of rows that either have a batch_id in the array, or whose batch_days matches the LIKE
   * pattern toDay but not the LIKE pattern equals; results are sorted by start_time. A row meeting
   * both branches still appears once.
   */
  @Override
  public Single<List<BatchEntity>> getFilteredBatches(final long[] batchIDArray,
      final String toDay, final String equals) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For two ids the finished text is SELECT * FROM batches WHERE (batch_id IN (?,?)  OR
    // (batch_days LIKE ?  AND batch_days NOT LIKE ?)) ORDER BY start_time; the outer parentheses
    // keep the OR as one condition.
    _stringBuilder.append("SELECT * FROM batches WHERE (batch_id IN (");
    // A null array throws here before anything is bound; an empty one gives IN (), which matches
    // nothing and leaves only the pattern branch to select rows.
    final int _inputSize = batchIDArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The patterns are bound exactly as passed; no wildcard is added, so any % or _ must already
    // be inside toDay or equals. SQLite's LIKE ignores case for ASCII letters by default.
    _stringBuilder.append(")  OR (batch_days LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND batch_days NOT LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ORDER BY start_time");
    final String _sql = _stringBuilder.toString();
    // Arguments are the ids plus the two patterns: two ids give 0 + 2 + 1 + 1 = 4.
    final int _argCount = 0 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids take placeholders 1 to n in array order, before either pattern.
    for (long _item : batchIDArray) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // toDay takes the placeholder right after the last id: with two ids that is 0 + 2 + 1 = 3.
    _argIndex = 0 + _inputSize + 1;
    // A null toDay binds NULL; batch_days LIKE NULL is never true, so the pattern branch then
    // selects nothing and only the id list counts.
    if (toDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDay);
    }
    // equals goes last, one past toDay: with two ids it is 1 + 2 + 1 = 4, which equals the
    // argument count.
    _argIndex = 1 + _inputSize + 1;
    // A null equals also disables the pattern branch, because NOT LIKE NULL yields NULL, which
    // WHERE treats as false.
    if (equals == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equals);
    }
    // All bindings are done before the Single is created, so every subscription re-runs the query
    // with these same ids and patterns.
    return RxRoom.createSingle(new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        // One cursor per subscription, closed in finally.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // batch_category to setBatchType, batch_type to setBatchActivityType.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // The list keeps the start_time order produced by the query.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item_1;
            _item_1 = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item_1.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item_1.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item_1.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item_1.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item_1.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item_1.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item_1.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item_1.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item_1.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item_1.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item_1.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero stored flag means true.
            _tmpAssignDevice = _tmp != 0;
            _item_1.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item_1.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item_1.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item_1.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item_1.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item_1.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item_1.setCurrency(_tmpCurrency);
            _result.add(_item_1);
          }
          // An empty match still yields an empty list and a successful Single.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object, with its bound ids and patterns, once the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Filters on the batch_type column, which the readers store in the entity's activity-type field
   * (batch_category is what feeds setBatchType); results are sorted by start_time.
   */
  @Override
  public Single<List<BatchEntity>> getFilteredBatches(final int batchType) {
    final String _sql = "SELECT * FROM batches WHERE batch_type =? ORDER BY start_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; a value no row holds gives an empty list.
    _statement.bindLong(_argIndex, batchType);
    // Each subscription runs the query with this same bound value.
    return RxRoom.createSingle(new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // The filtered column batch_type lands in setBatchActivityType below, not in
          // setBatchType.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // Presized from the filtered row count.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item;
            _item = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero means true.
            _tmpAssignDevice = _tmp != 0;
            _item.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          // Never null, even when no row has this batch_type.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released once the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Adds the batch_type filter to the id-or-days condition; the AND applies to the whole
   * parenthesised OR, so a listed id whose row has another batch_type is still left out.
   */
  @Override
  public Single<List<BatchEntity>> getFilteredBatches(final int batchType,
      final long[] batchIDArray, final String toDay, final String equals) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For two ids the finished text is SELECT * FROM batches WHERE batch_type =? AND (batch_id IN
    // (?,?)  OR (batch_days LIKE ? AND batch_days NOT LIKE ?)) ORDER BY start_time.
    _stringBuilder.append("SELECT * FROM batches WHERE batch_type =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (batch_id IN (");
    // An empty array gives IN (), so only rows of this batch_type that pass both patterns remain;
    // a null array throws here.
    final int _inputSize = batchIDArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  OR (batch_days LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND batch_days NOT LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ORDER BY start_time");
    final String _sql = _stringBuilder.toString();
    // One type argument, one per id, then two patterns: two ids give 1 + 2 + 1 + 1 = 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholder 1 is always batch_type, so the ids start at index 2.
    _statement.bindLong(_argIndex, batchType);
    _argIndex = 1 + 1;
    // With ids {4, 9}, index 2 gets 4 and index 3 gets 9.
    for (long _item : batchIDArray) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // toDay follows the type and the ids: with two ids its index is 1 + 2 + 1 = 4.
    _argIndex = 1 + _inputSize + 1;
    // A null toDay makes the LIKE branch false, so only the listed ids of this batch_type can
    // match.
    if (toDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDay);
    }
    // equals sits one past toDay: 1 + 2 + 1 + 1 = 5 with two ids, the last placeholder.
    _argIndex = 1 + _inputSize + 1 + 1;
    // A null equals also makes the pattern branch false, since NOT LIKE NULL is NULL.
    if (equals == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equals);
    }
    // The bindings are fixed before the Single exists, so every subscription repeats this exact
    // query.
    return RxRoom.createSingle(new Callable<List<BatchEntity>>() {
      @Override
      public List<BatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_name");
          final int _cursorIndexOfBatchDays = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_days");
          final int _cursorIndexOfBatchTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_time");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          // Same crossing: batch_category to setBatchType, batch_type to setBatchActivityType.
          final int _cursorIndexOfBatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_category");
          final int _cursorIndexOfBatchActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_type");
          final int _cursorIndexOfBatchTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "trainer_id");
          final int _cursorIndexOfBatchMongoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchMongoID");
          final int _cursorIndexOfBatchLife = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_life");
          final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfAssignDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_device");
          final int _cursorIndexOfBatchLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_limit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfBatchZone = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_zone");
          final int _cursorIndexOfClassPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "class_payment");
          final int _cursorIndexOfAmountPerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_session");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // Rows arrive sorted by start_time and keep that order in the list.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatchEntity _item_1;
            _item_1 = new BatchEntity();
            final long _tmpBatchID;
            _tmpBatchID = _cursor.getLong(_cursorIndexOfBatchID);
            _item_1.setBatchID(_tmpBatchID);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfBatchName)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfBatchName);
            }
            _item_1.setBatchName(_tmpBatchName);
            final String _tmpBatchDays;
            if (_cursor.isNull(_cursorIndexOfBatchDays)) {
              _tmpBatchDays = null;
            } else {
              _tmpBatchDays = _cursor.getString(_cursorIndexOfBatchDays);
            }
            _item_1.setBatchDays(_tmpBatchDays);
            final String _tmpBatchTiming;
            if (_cursor.isNull(_cursorIndexOfBatchTiming)) {
              _tmpBatchTiming = null;
            } else {
              _tmpBatchTiming = _cursor.getString(_cursorIndexOfBatchTiming);
            }
            _item_1.setBatchTiming(_tmpBatchTiming);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item_1.setDateAdded(_tmpDateAdded);
            final int _tmpBatchType;
            _tmpBatchType = _cursor.getInt(_cursorIndexOfBatchType);
            _item_1.setBatchType(_tmpBatchType);
            final int _tmpBatchActivityType;
            _tmpBatchActivityType = _cursor.getInt(_cursorIndexOfBatchActivityType);
            _item_1.setBatchActivityType(_tmpBatchActivityType);
            final String _tmpBatchTrainer;
            if (_cursor.isNull(_cursorIndexOfBatchTrainer)) {
              _tmpBatchTrainer = null;
            } else {
              _tmpBatchTrainer = _cursor.getString(_cursorIndexOfBatchTrainer);
            }
            _item_1.setBatchTrainer(_tmpBatchTrainer);
            final String _tmpBatchMongoID;
            if (_cursor.isNull(_cursorIndexOfBatchMongoID)) {
              _tmpBatchMongoID = null;
            } else {
              _tmpBatchMongoID = _cursor.getString(_cursorIndexOfBatchMongoID);
            }
            _item_1.setBatchMongoID(_tmpBatchMongoID);
            final int _tmpBatchLife;
            _tmpBatchLife = _cursor.getInt(_cursorIndexOfBatchLife);
            _item_1.setBatchLife(_tmpBatchLife);
            final long _tmpProgramID;
            _tmpProgramID = _cursor.getLong(_cursorIndexOfProgramID);
            _item_1.setProgramID(_tmpProgramID);
            final boolean _tmpAssignDevice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssignDevice);
            // Non-zero stored flag becomes true.
            _tmpAssignDevice = _tmp != 0;
            _item_1.setAssignDevice(_tmpAssignDevice);
            final int _tmpBatchLimit;
            _tmpBatchLimit = _cursor.getInt(_cursorIndexOfBatchLimit);
            _item_1.setBatchLimit(_tmpBatchLimit);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            _item_1.setStartTime(_tmpStartTime);
            final int _tmpBatchZone;
            _tmpBatchZone = _cursor.getInt(_cursorIndexOfBatchZone);
            _item_1.setBatchZone(_tmpBatchZone);
            final int _tmpClassPayment;
            _tmpClassPayment = _cursor.getInt(_cursorIndexOfClassPayment);
            _item_1.setClassPayment(_tmpClassPayment);
            final float _tmpAmountPerSession;
            _tmpAmountPerSession = _cursor.getFloat(_cursorIndexOfAmountPerSession);
            _item_1.setAmountPerSession(_tmpAmountPerSession);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item_1.setCurrency(_tmpCurrency);
            _result.add(_item_1);
          }
          // An empty list is still a successful result.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released once the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Deletes every row whose batch_id is absent from the array, keeping only the listed ones, in
   * one transaction. An empty array gives NOT IN (), which is true for every row, so all batches
   * are deleted; listed ids with no row have no effect.
   */
  @Override
  public void deleteNotInList(final long[] batchIDList) {
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For {4, 9} the text becomes DELETE FROM batches WHERE batch_id NOT IN (?,?), removing every
    // other row.
    _stringBuilder.append("DELETE FROM batches WHERE batch_id NOT IN (");
    // A null array throws here before the statement is compiled or any row is touched.
    final int _inputSize = batchIDList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement makes a fresh statement for this call because the text depends on the array
    // length, so it cannot come from the cached shared statements.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids fill placeholders 1 to n in array order; duplicates are harmless because NOT IN only
    // tests membership.
    for (long _item : batchIDList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Binding is done before the transaction begins; the values are only used when
    // executeUpdateDelete runs inside it.
    db.beginTransaction();
    try {
      // The changed-row count is discarded, so the caller is not told how many rows were removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; a failing delete leaves the table as it was.
      db.endTransaction();
    }
  }

  /**
   * Lists the type converter classes this DAO depends on; it is empty because every column is read
   * and written with plain long, int, float, double or String calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
