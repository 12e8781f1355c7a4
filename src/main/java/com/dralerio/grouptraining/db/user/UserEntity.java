/*
 * Holds one row of the members table as a Room entity, with each field mapped to the column named
 * in its annotation. Room reads and writes rows through the getters and setters; UBJoinDao_Impl's
 * member lists, for example, fill a fresh instance through the setters. Email is the primary key
 * and must not be null, so each email names at most one row. Two String overloads turn server text
 * into the stored number and fall back to a fixed value when the text does not parse. toString
 * lists every column.
 */
package com.dralerio.grouptraining.db.user;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One member (or lead) of the club, keyed by email. memberType 1 is a member and 0 a lead.
 */
@Entity(tableName = "members")
public class UserEntity {

    /**
     * Primary key and non-null. The join table links a member to batches by this value, and
     * UBJoinDao's member lists join on it, so changing a member's email leaves their existing join
     * rows pointing at no member.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "email")
    String email;
    /**
     * Sort key of the member lists in UBJoinDao, which order by user_name.
     */
    @ColumnInfo(name = "user_name")
    String userName;
    /**
     * dd/MM/yyyy, as UserParams.getAge parses it.
     */
    @ColumnInfo(name = "dob")
    String dob;
    /**
     * "M" or "F".
     */
    @ColumnInfo(name = "gender")
    String gender;
    /**
     * Height and weight are primitive floats, so a row cannot carry a missing value here; an
     * entity never given one holds 0.
     */
    @ColumnInfo(name = "height_cm")
    float height_cm;
    @ColumnInfo(name = "weight_kg")
    float weight_kg;
    @ColumnInfo(name = "profile_picture")
    String profilePicture;
    /**
     * The member's own (personal) sensor, or empty.
     */
    @ColumnInfo(name = "mac_address")
    String deviceMac;
    /**
     * Added by MIGRATION_5_6 without NOT NULL, so it stays boxed.
     */
    @ColumnInfo(name = "is_device_personal")
    Boolean devicePersonal;
    /**
     * Primitive int, so an unset entity carries 0 rather than null.
     */
    @ColumnInfo(name = "max_hr")
    int maxHr;
    @ColumnInfo(name = "date_added")
    long dateAdded;
    @ColumnInfo(name = "date_updated")
    long dateUpdated;
    @ColumnInfo(name = "member_type")
    int memberType;
    @ColumnInfo(name = "contact_number")
    String contactNumber;
    @ColumnInfo(name = "subscription_start_date")
    long startDate;
    @ColumnInfo(name = "subscription_duration")
    String subscriptionDuration;
    /**
     * Kept in its own column; nothing in this class works it out from startDate and
     * subscriptionDuration.
     */
    @ColumnInfo(name = "subscription_end_date")
    long endDate;
    /**
     * Stored alongside dob rather than worked out from it here, so the two only agree if whoever
     * sets dob also sets age.
     */
    @ColumnInfo(name = "age")
    int age;

    @Override
    public String toString() {
        // Lists every column in declaration order; string fields are quoted, so an empty value
        // prints as '' and a null one as null.
        return "UserEntity{" +
                "email='" + email + '\'' +
                ", userName='" + userName + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                ", height_cm=" + height_cm +
                ", weight_kg=" + weight_kg +
                ", profilePicture='" + profilePicture + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", devicePersonal=" + devicePersonal +
                ", maxHr=" + maxHr +
                ", dateAdded=" + dateAdded +
                ", dateUpdated=" + dateUpdated +
                ", memberType=" + memberType +
                ", contactNumber='" + contactNumber + '\'' +
                ", startDate=" + startDate +
                ", subscriptionDuration='" + subscriptionDuration + '\'' +
                ", endDate=" + endDate +
                ", age=" + age +
                '}';
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    /**
     * The column is declared non-null and is the key, so pass a real email; two entities with the
     * same email stand for the same row.
     */
    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public float getHeight_cm() {
        return height_cm;
    }

    public void setHeight_cm(float height_cm) {
        this.height_cm = height_cm;
    }

    public float getWeight_kg() {
        return weight_kg;
    }

    public void setWeight_kg(float weight_kg) {
        this.weight_kg = weight_kg;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    /**
     * Can return null: the member lists in UBJoinDao_Impl keep a NULL column as null, so unboxing
     * this straight into a boolean would throw NullPointerException.
     */
    public Boolean getDevicePersonal() {
        return devicePersonal;
    }

    public void setDevicePersonal(Boolean devicePersonal) {
        this.devicePersonal = devicePersonal;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(long dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    /**
     * The server sends the type back as text ("0" or "1"). Anything else reads as 1, a member,
     * which is also what MIGRATION_15_16 gives existing rows.
     */
    public void setMemberType(String memberType) {
        // Any integer text is kept as it is, with no range check: "0" gives 0, "1" gives 1 and "2"
        // stores 2. Text with spaces, such as " 1", does not parse and falls to 1.
        try {
            this.memberType = Integer.parseInt(memberType);
        } catch (NumberFormatException e) {
            // Integer.parseInt also throws NumberFormatException for null and for "", so a missing
            // value lands here and becomes 1.
            this.memberType = 1;
        }
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * The server sends back, as text, the millis AddUserApiWorker uploaded. Anything else reads as
     * -1, no start date, as MIGRATION_15_16 gives existing rows.
     */
    public void setStartDate(String startDate) {
        try {
            // For example "1700000000000" is stored as that number; a decimal such as "1.5", text
            // with spaces, "" or null all throw and fall to -1.
            this.startDate = Long.parseLong(startDate);
        } catch (NumberFormatException e) {
            this.startDate = -1;
        }
    }

    public String getSubscriptionDuration() {
        return subscriptionDuration;
    }

    public void setSubscriptionDuration(String subscriptionDuration) {
        this.subscriptionDuration = subscriptionDuration;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
