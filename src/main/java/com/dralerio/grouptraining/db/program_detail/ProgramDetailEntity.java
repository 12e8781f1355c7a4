/*
 * Maps one row of the program_detail table: a step of a program, linked by program_id, with a
 * duration, a zone, a sequence number and a workout type stored in the zone_type column. The DAO
 * binds and reads these fields through the getters and setters, in the column order of its
 * statements.
 */
package com.dralerio.grouptraining.db.program_detail;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "program_detail")
public class ProgramDetailEntity {

    /**
     * An id of 0 marks an unsaved row: the insert turns it into NULL so SQLite picks the key, and
     * returns that key without writing it back into this field.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    long id;

    @ColumnInfo(name = "program_id")
    long programID;

    @ColumnInfo(name = "duration")
    long duration;

    @ColumnInfo(name = "zone")
    int zone;

    @ColumnInfo(name = "sequence_number")
    int sequenceNumber;

    /**
     * Starts at 1, so a step saved without setting it is stored with zone_type 1.
     */
    @ColumnInfo(name = "zone_type")
    int workoutType=1;

    @Override
    public String toString() {
        return "nnn_ProgramDetailEntity{" +
                "id=" + id +
                ", programID=" + programID +
                ", duration=" + duration +
                ", zone=" + zone +
                ", sequenceNumber=" + sequenceNumber +
                '}';
    }


    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProgramID() {
        return this.programID;
    }

    public void setProgramID(long programID) {
        this.programID = programID;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getZone() {
        return this.zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getWorkoutType() {
        return this.workoutType;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
