/*
 * Holds one participant's live training figures in one object that is both a Room row in
 * live_ranks and a Gson-parsed message. Each field carries a JSON key for parsing and, mostly, an
 * explicit column name for storage. Because both mappings sit on the same fields, a parsed message
 * can go straight to ClanSessionDao.insert. The column names here must match the ORDER BY columns
 * used by that DAO's ranking queries.
 */
package com.dralerio.grouptraining.db.live_ranks;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "live_ranks")
public class ClanSessionEntity {

    /**
     * Primary key of the table. It is read from the JSON key user_id but stored under the column
     * user_email, since no column name is given. Room requires it to be non-null, and it decides
     * which row an insert replaces.
     */
    @PrimaryKey
    @SerializedName("user_id")
    @NonNull
    private String user_email;

    /**
     * Read from the JSON key time and stored as start_time, so the JSON name, field name and
     * column name all differ here.
     */
    @SerializedName("time")
    @ColumnInfo(name = "start_time")
    private long startTime;

    @SerializedName("name")
    @ColumnInfo(name = "part_name")
    private String name;

    @SerializedName("gender")
    @ColumnInfo(name = "gender")
    private String gender;

    @SerializedName("profile_p")
    @ColumnInfo(name = "profile_p")
    private String profile_p;

    @SerializedName("active_time")
    @ColumnInfo(name = "activity_time")
    private int active_time;

    @SerializedName("hr")
    @ColumnInfo(name = "hr")
    private int hr;

    /**
     * getLiveSessionByIntensity sorts this column in descending order, so higher zone numbers rank
     * first.
     */
    @SerializedName("hr_zone")
    @ColumnInfo(name = "hr_zone")
    private int hr_zone;

    @SerializedName("calories")
    @ColumnInfo(name = "calories")
    private float calories;

    @SerializedName("effort_score")
    @ColumnInfo(name = "effort_score")
    private float effort_score;

    @SerializedName("target_time")
    @ColumnInfo(name = "target_time")
    private int target_time;

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its column name; for example, user_email
        // prints as user_id and startTime as time.
        return "MyMqttResponse{" +
                "user_id='" + user_email + '\'' +
                ", time=" + startTime +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", profile_p='" + profile_p + '\'' +
                ", active_time=" + active_time +
                ", hr=" + hr +
                ", hr_zone=" + hr_zone +
                ", calories=" + calories +
                ", effort_score=" + effort_score +
                ", target_time=" + target_time +
                '}';
    }

    public String getUser_email(){
        return user_email;
    }

    public void setUser_email(String user_email){
        this.user_email = user_email;
    }

    public long getStartTime(){
        return startTime;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getGender(){
        return gender;
    }

    public void setGender(String gender){
        this.gender = gender;
    }

    public String getProfile_p(){
        return profile_p;
    }

    public void setProfile_p(String profile_p){
        this.profile_p = profile_p;
    }

    public int getActive_time(){
        return active_time;
    }

    public void setActive_time(int active_time){
        this.active_time = active_time;
    }

    public int getHr(){
        return hr;
    }

    public void setHr(int hr){
        this.hr = hr;
    }

    public int getHr_zone(){
        return hr_zone;
    }

    public void setHr_zone(int hr_zone){
        this.hr_zone = hr_zone;
    }

    public float getCalories(){
        return calories;
    }

    public void setCalories(float calories){
        this.calories = calories;
    }

    public float getEffort_score(){
        return effort_score;
    }

    public void setEffort_score(float effort_score){
        this.effort_score = effort_score;
    }

    public int getTarget_time(){
        return target_time;
    }

    public void setTarget_time(int target_time){
        this.target_time = target_time;
    }
}
