/*
 * Implements SubscriptionDao on top of a RoomDatabase. The constructor prepares three statement
 * adapters once. Insert, delete and update each run their adapter inside a transaction. Both reads
 * build SubscriptionEntity objects from a cursor with the same column mapping. getAllSubs queries
 * at once on the calling thread, while getAllLive hands a query callable to the invalidation
 * tracker, which re-runs it whenever the subscriptions table changes.
 */
package com.dralerio.grouptraining.db.subscription;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDao_Impl implements SubscriptionDao {
    // Every adapter and query goes through this database for its transactions and cursors.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;

    private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __deletionAdapterOfSubscriptionEntity;

    private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __updateAdapterOfSubscriptionEntity;

    public SubscriptionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // nullif(?, 0) turns an id of 0 into NULL so the database can assign the key; any other id
        // is written as given and, through OR REPLACE, overwrites the row already holding it.
        this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `subscriptions` (`id`,`duration`,`price`,`classes`,`subscription_key`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionEntity value) {
                // Bind positions 1 to 5 follow the column list in the INSERT text, so reordering
                // one without the other stores values in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDuration());
                stmt.bindDouble(3, value.getPrice());
                stmt.bindLong(4, value.getClasses());
                // The subscription key may be null and is bound with bindNull, because bindString
                // does not accept null.
                if (value.getSubscriptionKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubscriptionKey());
                }
            }
        };
        // Deletion matches on id alone, and the other fields of the passed entity are ignored.
        this.__deletionAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `subscriptions` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Rewrites every column of the row whose id matches; OR ABORT makes a constraint violation
        // abort the statement and throw, and an id that matches no row changes nothing.
        this.__updateAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `subscriptions` SET `id` = ?,`duration` = ?,`price` = ?,`classes` = ?,`subscription_key` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDuration());
                stmt.bindDouble(3, value.getPrice());
                stmt.bindLong(4, value.getClasses());
                if (value.getSubscriptionKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubscriptionKey());
                }
                // Position 6 feeds the WHERE clause, so the row is located by the same id that
                // position 1 writes back.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public void insert(final SubscriptionEntity subscriptionEntity) {
        // Throws if the calling thread is inside a suspending transaction, which these blocking
        // calls must not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSubscriptionEntity.insert(subscriptionEntity);
            // Marked successful only after the insert returns, so an exception skips this line and
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction, committing or rolling back, even when the
            // insert throws.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final SubscriptionEntity subscriptionEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded here, so an unknown
            // id deletes nothing and raises no error.
            __deletionAdapterOfSubscriptionEntity.handle(subscriptionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final SubscriptionEntity subscriptionEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSubscriptionEntity.handle(subscriptionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SubscriptionEntity> getAllSubs() {
        final String _sql = "SELECT * FROM subscriptions";
        // Borrows a pooled statement that takes zero arguments; the finally block gives it back
        // after the read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs synchronously on the caller's thread; false asks for the cursor as returned,
        // without copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once before the loop, and a missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
            final int _cursorIndexOfSubscriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_key");
            // Presized to the row count, so an empty table yields an empty list, not null.
            final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubscriptionEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new SubscriptionEntity();
                _item.setId(_tmpId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final int _tmpClasses;
                _tmpClasses = _cursor.getInt(_cursorIndexOfClasses);
                _item.setClasses(_tmpClasses);
                final String _tmpSubscriptionKey;
                // A NULL subscription_key becomes null on the entity.
                if (_cursor.isNull(_cursorIndexOfSubscriptionKey)) {
                    _tmpSubscriptionKey = null;
                } else {
                    _tmpSubscriptionKey = _cursor.getString(_cursorIndexOfSubscriptionKey);
                }
                _item.setSubscriptionKey(_tmpSubscriptionKey);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<SubscriptionEntity>> getAllLive() {
        final String _sql = "SELECT * FROM subscriptions";
        // Acquired once and reused for every re-run of the callable below, so it is released only
        // in finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker watches the subscriptions table and re-runs call() on a background executor
        // whenever the table changes while the LiveData is observed; false means the query runs
        // outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"subscriptions"}, false, new Callable<List<SubscriptionEntity>>() {
            @Override
            public List<SubscriptionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
                    final int _cursorIndexOfSubscriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_key");
                    final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SubscriptionEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new SubscriptionEntity();
                        _item.setId(_tmpId);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final double _tmpPrice;
                        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        _item.setPrice(_tmpPrice);
                        final int _tmpClasses;
                        _tmpClasses = _cursor.getInt(_cursorIndexOfClasses);
                        _item.setClasses(_tmpClasses);
                        final String _tmpSubscriptionKey;
                        if (_cursor.isNull(_cursorIndexOfSubscriptionKey)) {
                            _tmpSubscriptionKey = null;
                        } else {
                            _tmpSubscriptionKey = _cursor.getString(_cursorIndexOfSubscriptionKey);
                        }
                        _item.setSubscriptionKey(_tmpSubscriptionKey);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the statement stays in use for the
                    // next re-run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // No type converters are needed, because every column maps to a primitive or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
