/*
 * Models a training program with its name, local id, total duration and content, serialized under
 * keys that mostly start with hrm_. The no-argument constructor leaves every field empty for Gson
 * to fill when it reads a response. The five-argument constructor sets everything except
 * program_id, which is read or assigned through its own getter and setter. The program content
 * travels as the single string program_data, not as ProgramData objects. ProgramData is a separate
 * shape with its own duration, zone, zone type and music id keys.
 */
package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

public class ProgramBody {

    @SerializedName("fcm_id")
    String fcm_id;
    @SerializedName("hrm_program_id")
    String program_id;
    @SerializedName("hrm_program_name")
    String program_name;
    @SerializedName("hrm_local_program_id")
    String local_program_id;
    /**
     * total_duration is the only numeric field here and is a long, so it goes out as a JSON
     * number.
     */
    @SerializedName("total_duration")
    long total_duration;
    @SerializedName("hrm_program_data")
    String program_data;

    public ProgramBody(){

    }

    public ProgramBody(String fcm_id, String program_name, String local_program_id, long total_duration, String program_data) {
        this.fcm_id = fcm_id;
        this.program_name = program_name;
        this.local_program_id = local_program_id;
        this.total_duration = total_duration;
        this.program_data = program_data;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    /**
     * Leaves out program_name, and prints local_program_id without quotes, unlike the other
     * strings.
     */
    @Override
    public String toString() {
        return "ProgramBody{" +
                "fcm_id='" + fcm_id + '\'' +
                ", program_id='" + program_id + '\'' +
                ", local_program_id=" + local_program_id +
                ", total_duration=" + total_duration +
                ", program_data='" + program_data + '\'' +
                '}';
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing ProgramBody
     * instance.
     */
    public class ProgramData {

        @SerializedName("duration")
        int duration;
        @SerializedName("zone")
        int zone;
        @SerializedName("zone_type")
        int zone_type;
        /**
         * Its key is camel case, unlike the snake_case keys around it.
         */
        @SerializedName("musicId")
        String musicId;

        public ProgramData() {
        }

        public ProgramData(int duration, int zone, int zone_type, String musicId) {
            this.duration = duration;
            this.zone = zone;
            this.zone_type = zone_type;
            this.musicId = musicId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getZone() {
            return zone;
        }

        public int getZone_type() {
            return zone_type;
        }

        public void setZone_type(int zone_type) {
            this.zone_type = zone_type;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public void setZone(int zone) {
            this.zone = zone;
        }

    }
}
