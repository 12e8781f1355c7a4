/*
 * Holds one plan row of the subscriptions table. Room sets the package-private fields directly,
 * and the setters let other code build a plan before it is inserted.
 */
package com.dralerio.grouptraining.db.subscription;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A subscription plan the club offers: a duration, its price and the classes it includes.
 */
@Entity(tableName = "subscriptions")
public class SubscriptionEntity {

    /**
     * Left at 0, the id is assigned on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    long id;
    @ColumnInfo(name = "duration")
    int duration;
    /**
     * Stored as REAL, so a price such as 0.1 is kept as the nearest binary double, not as an exact
     * decimal.
     */
    @ColumnInfo(name = "price")
    double price;
    @ColumnInfo(name = "classes")
    int classes;
    /**
     * Nothing in the entity makes this key unique or non-null, so two plans can share a key and
     * the id stays their only identity.
     */
    @ColumnInfo(name = "subscription_key")
    String subscriptionKey;

    @Override
    public String toString() {
        return "SubscriptionEntity{" +
                "id=" + id +
                ", duration=" + duration +
                ", price=" + price +
                ", classes=" + classes +
                ", subscriptionKey='" + subscriptionKey + '\'' +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getClasses() {
        return classes;
    }

    public void setClasses(int classes) {
        this.classes = classes;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }
}
