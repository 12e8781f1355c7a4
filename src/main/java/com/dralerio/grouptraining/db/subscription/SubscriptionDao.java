/*
 * Room data-access interface for the subscriptions table: single-entity insert, delete and update,
 * plus a one-off list of all rows and a LiveData list that refreshes when the table changes.
 * SubscriptionDao_Impl implements it.
 */
package com.dralerio.grouptraining.db.subscription;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SubscriptionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SubscriptionEntity subscriptionEntity);

    @Delete
    void delete(SubscriptionEntity subscriptionEntity);

    @Update
    void update(SubscriptionEntity subscriptionEntity);


    @Query("SELECT * FROM subscriptions")
    List<SubscriptionEntity> getAllSubs();

    @Query("SELECT * FROM subscriptions")
    LiveData<List<SubscriptionEntity>> getAllLive();
}
