/*
 * Converts DeviceEntity objects to and from rows of the devices table, using the RoomDatabase
 * passed to the constructor. The constructor builds three statement adapters: insert-or-replace,
 * delete by id and update by id. Each binds an entity's fields to numbered placeholders in column
 * order. insert, update and delete run those adapters inside a transaction on the shared database.
 * The blocking reads acquire a pooled RoomSQLiteQuery, walk a cursor and release both when done.
 * The LiveData reads instead hand a Callable to the invalidation tracker, which reruns the query
 * whenever the devices table changes. Booleans travel as 1 or 0 and missing strings as SQL NULL,
 * in both directions.
 */
package com.dralerio.grouptraining.db.devices;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DeviceDao over the devices table. Writes run in their own transaction; reads map columns
 * by name into new DeviceEntity objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Every adapter, transaction and invalidation tracker in this class works through this one
  // database, so all reads and writes see the same connection pool and change notifications.
  private final RoomDatabase __db;

  // Built once and reused by every insert call; its statement and bind order must stay in step
  // with the column list below.
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __deletionAdapterOfDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

  // The adapters keep this database to prepare their statements, so it must be the database that
  // holds the devices table.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns an id of 0 into NULL so SQLite assigns one. A MAC already stored clashes on the
    // unique index, and REPLACE then deletes that row first.
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders match bind's indexes 1 to 6 in order. Adding or moving a column
        // means changing this list and both bind methods together, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `devices` (`id`,`mac_address`,`device_name`,`is_device_personal`,`data_type`,`cycling_scencer`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        stmt.bindLong(1, value.getId());
        // A missing MAC is bound with bindNull rather than passed to bindString, so it is stored
        // as SQL NULL and read back as null.
        if (value.getDeviceMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        final int _tmp;
        // Personal devices are stored as 1 and all others as 0. getPrimeDevices and the isPersonal
        // queries depend on exactly this encoding.
        _tmp = value.isDevicePersonal() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // data_type is stored as a plain integer with no conversion, and it is read back the same
        // way with getInt.
        stmt.bindLong(5, value.getDataType());
        if (value.getCyclingScencer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCyclingScencer());
        }
      }
    };
    this.__deletionAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match, so an entity must carry the id read back from the
        // table; its MAC, name and other fields are ignored here.
        return "DELETE FROM `devices` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Matched by id, so a changed MAC is written to the row it came from.
    this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws out of handleMultiple. The enclosing
        // transaction then ends without being marked successful, so the entities already updated
        // in the same call are rolled back too.
        return "UPDATE OR ABORT `devices` SET `id` = ?,`mac_address` = ?,`device_name` = ?,`is_device_personal` = ?,`data_type` = ?,`cycling_scencer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // Placeholder 1 rewrites id with the same value that placeholder 7 uses to find the row,
        // so an update never moves a row to a new id.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        final int _tmp;
        _tmp = value.isDevicePersonal() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getDataType());
        if (value.getCyclingScencer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCyclingScencer());
        }
        // If no row has this id, the UPDATE matches nothing and simply changes no rows, raising no
        // error.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final DeviceEntity deviceEntity) {
    // This is a blocking write. Room checks that it is not being run from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity);
      // Reached only if the insert did not throw. Without it, endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceEntity... deviceEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity, in array order, all in this one transaction. An empty
      // array deletes nothing but still begins and commits a transaction.
      __deletionAdapterOfDeviceEntity.handleMultiple(deviceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceEntity... deviceEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn. A failure partway through rolls back the earlier ones as
      // well, because setTransactionSuccessful is then skipped.
      __updateAdapterOfDeviceEntity.handleMultiple(deviceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceEntity> getAllEntries() {
    final String _sql = "SELECT * FROM devices";
    // Zero means the query takes no bind arguments. The statement comes from Room's shared pool,
    // so it has to be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal, so the query runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop, so a change in column order
      // does not break the mapping. A missing column throws IllegalArgumentException here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDevicePersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_personal");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfCyclingScencer = CursorUtil.getColumnIndexOrThrow(_cursor, "cycling_scencer");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceMac;
        // A NULL MAC becomes a null field instead of going through getString.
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
        // Any nonzero value reads as personal: a stored 1 gives true and 0 gives false.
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
      // The cursor is closed before its statement goes back to the pool. Both happen even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeviceEntity>> getLiveAllEntries() {
    final String _sql = "SELECT * FROM devices";
    // The statement is acquired once, here, and the Callable keeps it, so every rerun of the query
    // uses the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the only table watched: any write to devices makes the tracker call call()
    // again and publish a fresh list while the LiveData is active. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"devices"}, false, new Callable<List<DeviceEntity>>() {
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
          // Only the cursor is closed after each run; the statement must stay alive for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this Callable is garbage-collected, because the
        // LiveData may rerun the query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getAllMacEntries() {
    final String _sql = "SELECT mac_address FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same devices table, so adding, renaming or deleting a device also refreshes this
    // list of MACs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"devices"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is mac_address, the only selected column. A NULL MAC adds a null element
            // instead of being skipped, so the list length always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
  public List<DeviceEntity> getAllTempDevices(final boolean isPersonal) {
    final String _sql = "SELECT * FROM devices WHERE is_device_personal = ?";
    // One bind argument: the personal flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted to the same 1 or 0 that the insert writes, so false selects rows
    // stored with 0.
    _tmp = isPersonal ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
        // The name _tmp_1 is used because _tmp already holds the bound argument in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDevicePersonal);
        _tmpDevicePersonal = _tmp_1 != 0;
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
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeviceEntity>> getLiveAllTempDevices(final boolean isPersonal) {
    final String _sql = "SELECT * FROM devices WHERE is_device_personal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isPersonal ? 1 : 0;
    // The argument is bound once, before the LiveData exists, so every rerun filters on the
    // isPersonal value given at this call.
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"devices"}, false, new Callable<List<DeviceEntity>>() {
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDevicePersonal);
            _tmpDevicePersonal = _tmp_1 != 0;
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
  public DeviceEntity getDeviceByMac(final String deviceMac) {
    final String _sql = "SELECT * FROM devices WHERE mac_address = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null MAC binds NULL. Because mac_address = NULL is never true in SQL, no row matches and
    // the method returns null.
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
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
      // If moveToFirst returns false, there is no matching row and the result is null. LIMIT 1
      // means at most one row is mapped, even if several rows share the MAC.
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

  @Override
  public List<String> getPrimeDevices() {
    // The literal 1 is the value the insert writes for personal devices. This query returns the
    // same rows as getAllTempDevices(true), but reads only their MACs.
    final String _sql = "SELECT mac_address FROM devices WHERE is_device_personal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Rows with a NULL MAC add null entries, which a caller comparing MACs has to allow for.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a primitive or a String
  // through the bind and read code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
