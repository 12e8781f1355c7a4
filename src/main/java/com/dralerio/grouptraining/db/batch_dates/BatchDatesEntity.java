/*
 * Maps one row of batch_dates: a timestamp ts_id and the batch_id it belongs to. ts_id alone is
 * the primary key, so a timestamp can belong to only one batch, while a batch can own many
 * timestamps.
 */
package com.dralerio.grouptraining.db.batch_dates;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "batch_dates",primaryKeys = {"ts_id"})
public class BatchDatesEntity {

    @ColumnInfo(name = "ts_id")
    long tsId;
    @ColumnInfo(name = "batch_id")
    long batchID;

    @Override
    public String toString() {
        return "nnn_" + "BatchDatesEntity{" +
                "tsId=" + tsId +
                ", batchID=" + batchID +
                '}';
    }

    public long getTsId() {
        return tsId;
    }

    public void setTsId(long tsId) {
        this.tsId = tsId;
    }

    public long getBatchID() {
        return batchID;
    }

    public void setBatchID(long batchID) {
        this.batchID = batchID;
    }
}
