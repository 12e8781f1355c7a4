/*
 * Maps one row of the program table to a plain Room bean with four columns: its id, a name, a
 * duration and the server-side id. It has only the implicit no-argument constructor, so Room
 * builds it empty and then fills the package-private fields or calls the setters.
 */
package com.dralerio.grouptraining.db.program;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A workout program. Its steps are program_detail rows with the same program_id.
 */
@Entity(tableName = "program")
public class ProgramEntity {

    @PrimaryKey
    @ColumnInfo(name = "program_id")
    long programId;
    @ColumnInfo(name = "program_name")
    String name;
    @ColumnInfo(name = "duration")
    long duration;
    /**
     * Set once the server has stored the program.
     */
    @ColumnInfo(name = "program_mongo_id")
    String programMongoID;

    /**
     * Prints every column, with the text fields in quotes. A null name or server id shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ProgramEntity{" +
                "programId=" + programId +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", programMongoID='" + programMongoID + '\'' +
                '}';
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getProgramMongoID() {
        return programMongoID;
    }

    public void setProgramMongoID(String programMongoID) {
        this.programMongoID = programMongoID;
    }
}
