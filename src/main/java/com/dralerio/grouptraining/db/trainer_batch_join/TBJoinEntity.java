/*
 * Room maps this class to tb_join. The foreign key makes each row's email point at a stored
 * trainer while foreign keys are enforced. The index on email lets lookups and cascades by email
 * avoid scanning the whole table.
 */
package com.dralerio.grouptraining.db.trainer_batch_join;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.dralerio.grouptraining.db.trainer.TrainerEntity;

/**
 * One activity (batch) type a trainer teaches. Deleting or replacing the trainer row deletes
 * these rows too (ON DELETE CASCADE).
 */
@Entity(tableName = "tb_join",
        foreignKeys = @ForeignKey(entity = TrainerEntity.class, parentColumns = "email",
                childColumns = "email", onDelete = ForeignKey.CASCADE),
        indices = {@Index("email")})
public class TBJoinEntity {

    // Left at 0, the id is assigned by SQLite when the DAO inserts the row.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    long id;
    // Nullable in Java. SQLite does not check a foreign key whose child column is NULL, so a row
    // with a null email passes the check.
    @ColumnInfo(name = "email")
    String email;
    @ColumnInfo(name = "batch_type")
    int batchType;

    @Override
    public String toString() {
        return "TBJoinEntity{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", batchType=" + batchType +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getBatchType() {
        return batchType;
    }

    public void setBatchType(int batchType) {
        this.batchType = batchType;
    }
}
