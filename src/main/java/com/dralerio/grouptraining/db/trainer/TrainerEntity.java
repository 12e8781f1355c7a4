/*
 * Room entity for the trainers table. The DAO fills instances through the setters, and the class
 * carries no logic beyond toString.
 */
package com.dralerio.grouptraining.db.trainer;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A trainer, keyed by email. Its activity types are rows of tb_join, which go with it when it is
 * deleted.
 */
@Entity(tableName = "trainers")
public class TrainerEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "email")
    String email;
    /**
     * The Java name differs from the column name; the DAO's ORDER BY uses user_name.
     */
    @ColumnInfo(name = "user_name")
    String name;
    @ColumnInfo(name = "gender")
    String gender;

    @Override
    public String toString() {
        return "TrainerEntity{" +
                "email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
