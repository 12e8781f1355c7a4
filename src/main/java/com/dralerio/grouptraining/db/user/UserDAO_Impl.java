/*
 * Runs every UserDAO call against the members table. The constructor prepares two inserts that
 * differ only in their conflict clause, a delete and an update keyed by email, and three shared
 * statements; each write wraps one of them in begin, mark successful and end. Plain reads acquire
 * a pooled query, bind it, map the cursor and release it in finally. The LiveData and Flowable
 * reads bind their arguments once, keep the query for the life of the returned stream and run it
 * again after each write to members. Methods that take arrays build their SQL per call, with one
 * placeholder per element.
 */
package com.dralerio.grouptraining.db.user;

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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDAO over the members table. insert aborts on a stored email, bulkInsert skips it.
 * Every read maps columns by name into new UserEntity objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl implements UserDAO {
  // All statements and queries here run on this one database. They share its transactions and its
  // invalidation tracker, and that tracker is what re-runs the LiveData and Flowable reads.
  private final RoomDatabase __db;

  // Backs insert. Its INSERT OR ABORT fails on an email that is already stored.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Backs bulkInsert. It has the same column list and binding as the ABORT adapter, only with OR
  // IGNORE, so a column added to one must also be added to the other.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  // Backs delete; it matches on email alone.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Backs update; it rewrites all eighteen columns of the row whose email equals the entity's
  // email.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Each shared statement is acquired and released per call, so one prepared SQL string serves
  // every call of its method.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrimeDevice;

  private final SharedSQLiteStatement __preparedStmtOfClearDevice;

  // Only describes SQL and bindings; nothing touches the database until a write method acquires a
  // statement.
  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A duplicate email stops only this statement, but the exception leaves insert before the
    // transaction is marked successful, so endTransaction rolls the whole transaction back.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column list exactly: email is 1 and age is 18. Reordering the
        // columns without the binds would store values in the wrong columns.
        return "INSERT OR ABORT INTO `members` (`email`,`user_name`,`dob`,`gender`,`height_cm`,`weight_kg`,`profile_picture`,`mac_address`,`is_device_personal`,`max_hr`,`date_added`,`date_updated`,`member_type`,`contact_number`,`subscription_start_date`,`subscription_duration`,`subscription_end_date`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity after the statement is acquired. Nullable getters go through
      // bindNull, because bindString rejects null.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        // A null name is stored as NULL, and it sorts first in every ORDER BY user_name read in
        // this class.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        // Bound with bindDouble and never as NULL, so these two columns always hold a REAL.
        stmt.bindDouble(5, value.getHeight_cm());
        stmt.bindDouble(6, value.getWeight_kg());
        // Stored as text, just as the entity holds it; getUserProfilePic reads back only this
        // column.
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        // Stored as given, with null stored as NULL. updatePrimeDevice and clearDevice change this
        // column without touching the rest of the row.
        if (value.getDeviceMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceMac());
        }
        final Integer _tmp;
        // The nullable Boolean becomes 1, 0 or NULL: TRUE gives 1, FALSE gives 0, and null stays
        // NULL, so all three states survive a round trip.
        _tmp = value.getDevicePersonal() == null ? null : (value.getDevicePersonal() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // These values go in through bindLong with no null check, so each of these columns always
        // receives an INTEGER.
        stmt.bindLong(10, value.getMaxHr());
        // Both stamps are written as the entity holds them; neither insert nor update sets them
        // itself.
        stmt.bindLong(11, value.getDateAdded());
        stmt.bindLong(12, value.getDateUpdated());
        // This int is what getFilteredList1 and getFilteredList2 match with IN.
        stmt.bindLong(13, value.getMemberType());
        if (value.getContactNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactNumber());
        }
        stmt.bindLong(15, value.getStartDate());
        if (value.getSubscriptionDuration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubscriptionDuration());
        }
        // The end date is stored as given; nothing here derives it from the start date and the
        // duration.
        stmt.bindLong(17, value.getEndDate());
        // Age is its own column, which the filters compare with BETWEEN. It is not computed from
        // dob here, so the two are not kept in step by this class.
        stmt.bindLong(18, value.getAge());
      }
    };
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips the row when its email is already stored, keeping the stored member and
        // raising no error. Because bulkInsert returns nothing, the caller cannot tell a skipped
        // row from a new one.
        return "INSERT OR IGNORE INTO `members` (`email`,`user_name`,`dob`,`gender`,`height_cm`,`weight_kg`,`profile_picture`,`mac_address`,`is_device_personal`,`max_hr`,`date_added`,`date_updated`,`member_type`,`contact_number`,`subscription_start_date`,`subscription_duration`,`subscription_end_date`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Binds the same eighteen values, in the same order, as the ABORT adapter's bind.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindDouble(5, value.getHeight_cm());
        stmt.bindDouble(6, value.getWeight_kg());
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceMac());
        }
        final Integer _tmp;
        _tmp = value.getDevicePersonal() == null ? null : (value.getDevicePersonal() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        stmt.bindLong(10, value.getMaxHr());
        stmt.bindLong(11, value.getDateAdded());
        stmt.bindLong(12, value.getDateUpdated());
        stmt.bindLong(13, value.getMemberType());
        if (value.getContactNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactNumber());
        }
        stmt.bindLong(15, value.getStartDate());
        if (value.getSubscriptionDuration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubscriptionDuration());
        }
        stmt.bindLong(17, value.getEndDate());
        stmt.bindLong(18, value.getAge());
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by email only, and every other field of the passed entity is ignored. An entity
        // with only the right email filled in is therefore enough to delete a member.
        return "DELETE FROM `members` WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // A null email binds NULL, which equals no row, so that entity deletes nothing.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The email is both set and matched, with the same value at positions 1 and 19, so update
        // cannot change a member's email. If the email is changed on the object first, the update
        // targets the row that has the new email, or no row at all.
        return "UPDATE OR ABORT `members` SET `email` = ?,`user_name` = ?,`dob` = ?,`gender` = ?,`height_cm` = ?,`weight_kg` = ?,`profile_picture` = ?,`mac_address` = ?,`is_device_personal` = ?,`max_hr` = ?,`date_added` = ?,`date_updated` = ?,`member_type` = ?,`contact_number` = ?,`subscription_start_date` = ?,`subscription_duration` = ?,`subscription_end_date` = ?,`age` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Positions 1 to 18 repeat the insert binding, column for column.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindDouble(5, value.getHeight_cm());
        stmt.bindDouble(6, value.getWeight_kg());
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceMac());
        }
        final Integer _tmp;
        // Written back with the same 1/0/NULL mapping that the inserts use.
        _tmp = value.getDevicePersonal() == null ? null : (value.getDevicePersonal() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        stmt.bindLong(10, value.getMaxHr());
        stmt.bindLong(11, value.getDateAdded());
        stmt.bindLong(12, value.getDateUpdated());
        stmt.bindLong(13, value.getMemberType());
        if (value.getContactNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactNumber());
        }
        stmt.bindLong(15, value.getStartDate());
        if (value.getSubscriptionDuration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubscriptionDuration());
        }
        stmt.bindLong(17, value.getEndDate());
        stmt.bindLong(18, value.getAge());
        // Position 19 fills the WHERE clause, after the eighteen SET values.
        if (value.getEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause, this empties the whole members table in one statement.
        final String _query = "DELETE FROM members";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrimeDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only mac_address changes; is_device_personal is left as it was.
        final String _query = "UPDATE members SET mac_address = ? WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE members SET mac_address = '' WHERE mac_address = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    // If a transaction is already open on this thread, this one nests inside it, and the insert
    // commits only with the outer transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(userEntity);
      // Reached only if the insert did not throw. endTransaction then commits; otherwise it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes one entity and opens its own transaction, so inserting a list through repeated calls
  // commits once per member.
  @Override
  public void bulkInsert(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity_1.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction rejects the main thread unless main-thread queries were allowed when
    // the database was built.
    __db.beginTransaction();
    try {
      // Each entity runs the DELETE once. Emails that are not stored change nothing and throw
      // nothing.
      __deletionAdapterOfUserEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    // All the entities of one call share this transaction, so a failure partway through also rolls
    // back the earlier ones.
    __db.beginTransaction();
    try {
      // An entity whose email is not stored updates no row and raises no error; update never
      // inserts.
      __updateAdapterOfUserEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it, so the shared statement
    // goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updatePrimeDevice(final String email, final String deviceMac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrimeDevice.acquire();
    // Placeholder 1 is the SET value and placeholder 2 the WHERE value, so the MAC is bound before
    // the email.
    int _argIndex = 1;
    // A null MAC stores NULL here, whereas clearDevice writes an empty string, so later reads see
    // null rather than "".
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    // A null or unknown email matches no row, so the call changes nothing.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      // A MAC that another member already holds is not cleared here. Calling clearDevice with that
      // MAC first leaves only this member holding it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrimeDevice.release(_stmt);
    }
  }

  /**
   * An empty MAC, not NULL, marks a member without a sensor, as the restore workers store it.
   */
  @Override
  public void clearDevice(final String deviceMac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDevice.acquire();
    int _argIndex = 1;
    // A null MAC binds NULL, and mac_address = NULL is never true, so nothing is cleared. An empty
    // string, by contrast, matches members that already have no sensor and rewrites them with the
    // same value.
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    __db.beginTransaction();
    try {
      // Every member holding the MAC is cleared in this one statement, however many there are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDevice.release(_stmt);
    }
  }

  @Override
  public UserEntity getUser(final String email) {
    final String _sql = "SELECT * FROM members WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds NULL, which no row equals, so the result is null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread; Room refuses this on the main thread unless main-thread queries
    // were allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once per query by column name, so the mapping does not depend on
      // column order in the table. A renamed column throws IllegalArgumentException here.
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
      final UserEntity _result;
      // Only the first row is mapped. With no row, the method returns null instead of an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _result.setDob(_tmpDob);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        // Primitive columns are read without an isNull check, since their setters take primitives
        // that cannot hold null.
        final float _tmpHeightcm;
        _tmpHeightcm = _cursor.getFloat(_cursorIndexOfHeightCm);
        _result.setHeight_cm(_tmpHeightcm);
        final float _tmpWeightkg;
        _tmpWeightkg = _cursor.getFloat(_cursorIndexOfWeightKg);
        _result.setWeight_kg(_tmpWeightkg);
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        _result.setProfilePicture(_tmpProfilePicture);
        final String _tmpDeviceMac;
        // mac_address comes back as stored: "" after clearDevice, or NULL if it was written as
        // null.
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        final Boolean _tmpDevicePersonal;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDevicePersonal)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDevicePersonal);
        }
        // Any nonzero integer reads as true; for example, 1 or 2 give true, 0 gives false, and
        // NULL gives null.
        _tmpDevicePersonal = _tmp == null ? null : _tmp != 0;
        _result.setDevicePersonal(_tmpDevicePersonal);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _result.setMaxHr(_tmpMaxHr);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        // Dates come back as the raw longs that were written; no conversion happens in either
        // direction.
        _result.setDateAdded(_tmpDateAdded);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _result.setDateUpdated(_tmpDateUpdated);
        final int _tmpMemberType;
        _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        _result.setMemberType(_tmpMemberType);
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        _result.setContactNumber(_tmpContactNumber);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _result.setStartDate(_tmpStartDate);
        final String _tmpSubscriptionDuration;
        if (_cursor.isNull(_cursorIndexOfSubscriptionDuration)) {
          _tmpSubscriptionDuration = null;
        } else {
          _tmpSubscriptionDuration = _cursor.getString(_cursorIndexOfSubscriptionDuration);
        }
        _result.setSubscriptionDuration(_tmpSubscriptionDuration);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _result.setEndDate(_tmpEndDate);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null both when no member has the email and when the member's picture column is NULL,
  // so the caller cannot tell the two cases apart.
  @Override
  public String getUserProfilePic(final String email) {
    final String _sql = "SELECT profile_picture FROM members WHERE email = ? LIMIT 1";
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
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects one column, so index 0 is profile_picture and no name lookup is
        // needed.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<UserEntity> getAllEntries() {
    // Reads the whole table at once, ordered by user_name with NULL names first. Unlike the
    // LiveData and Flowable versions, it does not follow later changes.
    final String _sql = "SELECT * FROM members ORDER BY user_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Sized to the row count; an empty table gives an empty list.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        // A fresh entity is made for each row, so the list shares no objects with earlier calls.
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
      // Released here because this query serves only one call; the observable reads keep theirs.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserEntity>> getLiveAllEntries() {
    // Same SQL as getAllEntries, but returned as a LiveData that refreshes itself.
    final String _sql = "SELECT * FROM members ORDER BY user_name";
    // Acquired once for the life of the LiveData and reused on every re-run; only finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs while the LiveData is observed and after each write to members. The false argument
    // keeps the query out of a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"members"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // Runs on Room's query executor, not on the thread that called getLiveAllEntries.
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
          // Only the cursor is closed, because the query must stay acquired for the next run.
          _cursor.close();
        }
      }

      // Releases the query when the callable is collected, which may happen long after the last
      // observer has left.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * An empty array gives NOT IN (), which SQLite accepts and which every row passes. The pattern is
   * bound twice, once for the name and once for the email.
   */
  @Override
  public List<UserEntity> getAllEntriesNotIn(final String[] emails, final String pattern) {
    // The SQL is built per call, because the number of placeholders depends on the length of the
    // array.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM members WHERE email NOT IN (");
    // A null array throws NullPointerException here, before any query runs.
    final int _inputSize = emails.length;
    // Writes one ? per element, joined by commas; for example, three emails give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_name LIKE ");
    // The pattern placeholders follow the email list, so their positions move with the list's
    // length.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR email LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY user_name");
    final String _sql = _stringBuilder.toString();
    // For example, three emails give five arguments: the emails at positions 1 to 3 and the
    // pattern at 4 and 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : emails) {
      // A null element binds NULL, and NOT IN with a NULL in its list is never true. A single null
      // email therefore makes the query return no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reset to the first slot after the emails, 1 + length; with no emails, the pattern lands at
    // positions 1 and 2.
    _argIndex = 1 + _inputSize;
    // The pattern is used as given, so the caller adds % or _ wildcards; for example, "%an%"
    // matches "Ana" and "Dan", since SQLite's LIKE ignores ASCII case by default. A null pattern
    // matches nothing.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 2 + _inputSize;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks it; Room rejects this on the main thread unless
    // main-thread queries were allowed.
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
      // Each call acquires and releases its own query, so concurrent calls do not share bound
      // values.
      _statement.release();
    }
  }

  /**
   * Emits the whole list again after every write to members.
   */
  @Override
  public Flowable<List<UserEntity>> getFilteredList1() {
    // Same rows and order as getAllEntries, delivered as a Flowable.
    final String _sql = "SELECT * FROM members ORDER BY user_name";
    // Acquired once here and reused by every emission of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable runs the callable on subscription and again after each change to members, so
    // every write emits a new list. The false argument means there is no wrapping transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"members"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // Each run opens a new cursor on the kept query. A throw here, such as a missing column,
        // reaches subscribers as an error.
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
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since later emissions reuse the query.
        _statement.release();
      }
    });
  }

  /**
   * A slot the caller fills with -1 or "" matches no member, which is how an unchecked type or gender
   * is left out. BETWEEN includes both ends.
   */
  @Override
  public Flowable<List<UserEntity>> getFilteredList1(final int[] memberType, final String[] gender, final int ageFrom, final int ageTo) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM members WHERE member_type IN (");
    // An empty array gives IN (), which SQLite treats as false for every row, so no member
    // matches. This is the opposite of the NOT IN () in getAllEntriesNotIn.
    final int _inputSize = memberType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND gender IN (");
    final int _inputSize_1 = gender.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND age BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY user_name");
    final String _sql = _stringBuilder.toString();
    // For example, three types and two genders give seven arguments: types at 1 to 3, genders at 4
    // and 5, ageFrom at 6 and ageTo at 7.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : memberType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The genders start right after the last type slot, at 1 + the number of types.
    _argIndex = 1 + _inputSize;
    for (String _item : gender) {
      // A null gender binds NULL, which IN never matches, so it adds no rows. Members whose gender
      // column is NULL are never returned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The two age bounds take the two slots after the genders.
    _argIndex = 1 + _inputSize + _inputSize_1;
    // If ageFrom is greater than ageTo, BETWEEN matches nothing; ageFrom 30 with ageTo 20 gives an
    // empty list.
    _statement.bindLong(_argIndex, ageFrom);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, ageTo);
    // All values were bound above, once. Every later emission reuses them, so new filter values
    // need a new Flowable.
    return RxRoom.createFlowable(__db, false, new String[]{"members"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        // Released only with the callable, since the bound filter must outlive each run.
        _statement.release();
      }
    });
  }

  /**
   * The sort column arrives as a bound value, so it is matched by name in the CASE rather than
   * pasted into the SQL. Any other name leaves the order by user_name alone.
   */
  @Override
  public Flowable<List<UserEntity>> getFilteredList2(final int[] memberType, final String[] gender, final int ageFrom, final int ageTo, final String sortBy) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM members WHERE member_type IN (");
    // As in getFilteredList1, an empty type or gender array matches no member.
    final int _inputSize = memberType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND gender IN (");
    final int _inputSize_1 = gender.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND age BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY CASE ");
    _stringBuilder.append("?");
    // The CASE yields the end date only when the bound value equals 'subscription_end_date'.
    // Otherwise it yields NULL for every row, which ties them all and leaves user_name to decide.
    // For example, end dates 200 and 100 put the member with 100 first, and equal dates fall back
    // to the name.
    _stringBuilder.append(" WHEN 'subscription_end_date' THEN subscription_end_date END, user_name");
    final String _sql = _stringBuilder.toString();
    // One more argument than getFilteredList1: with three types and two genders, sortBy goes to
    // position 8.
    final int _argCount = 3 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : memberType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item : gender) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, ageFrom);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, ageTo);
    _argIndex = 3 + _inputSize + _inputSize_1;
    // A null sortBy matches no WHEN, so the list comes out ordered by user_name only.
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // Emits again after each write to members, even a write that changes no row of this filter.
    return RxRoom.createFlowable(__db, false, new String[]{"members"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<UserEntity>> getUsersLike(final String pattern) {
    // Two placeholders take one pattern. A member who matches on both name and email is still
    // listed once, since each row is tested once.
    final String _sql = "SELECT * FROM members WHERE user_name LIKE ? OR email LIKE ? ORDER BY user_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern makes both LIKE tests NULL, so the Flowable emits only empty lists.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 2;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    // Emits a fresh list after every write to members, with the pattern fixed when the Flowable is
    // created.
    return RxRoom.createFlowable(__db, false, new String[]{"members"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
        }
      }

      // Gives the kept query back once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because the Boolean column is mapped inline to 1, 0 or NULL.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
