/*
 * Holds the database name, the schema version, and the table and column name strings shared by the
 * DB package, so queries and entities spell each name in one place.
 */
package com.dralerio.grouptraining.db;

//this class is used to define the constant values that are used in DB package
public interface DBConstants {
    String DB_NAME = "group_training";
    /**
     * The last migration in RoomMigrations goes from 22 to 23, so raising this value needs a
     * matching new Migration there.
     */
    int DB_VERSION = 23;

    //zone info keys
    String ZONE_TYPE = "zone_type";
    String DATA_TYPE = "data_type";

    //user DB keys
    String TABLE_USERS = "members";
    String COLUMN_DEVICE_NAME = "device_name";
    /**
     * Stored as REAL both in session_result, where MIGRATION_6_7 adds it with hr_score, and in
     * live_leaderboard.
     */
    String COLUMN_AC_SCORE = "ac_score";
    String COLUMN_HR_SCORE = "hr_score";

    //trainers DB Keys
    String COLUMN_NAME = "name";
    String COLUMN_EMAIL = "email";
    String COLUMN_PROFILE_PIC = "profile_pic";
    /**
     * A separate column name from profile_pic above; live_leaderboard uses profile_pic.
     */
    String COLUMN_PROFILE_PICTURE = "profile_picture";
    String COLUMN_AGE = "age";
    String COLUMN_GENDER = "gender";
    String COLUMN_DEVICE_MAC = "mac_address";
    String COLUMN_CONTACT_NUMBER = "contact_number";
    String COLUMN_SUBSCRIPTION_START_DATE = "subscription_start_date";
    String COLUMN_SUBSCRIPTION_DURATION = "subscription_duration";

    //user DB keys
    String COLUMN_USER_NAME = "user_name";
    String COLUMN_HEIGHT_CM = "height_cm";
    String COLUMN_WEIGHT_KG = "weight_kg";
    String COLUMN_BATCH_ID = "batch_id";
    String COLUMN_PROGRAM_ID = "program_id";
    String COLUMN_DEVICE_STATUS = "device_status";
    /**
     * MIGRATION_5_6 adds this to devices, user_batch_join and members; it is NOT NULL in the first
     * two and nullable in members.
     */
    String COLUMN_IS_DEVICE_PERSONAL = "is_device_personal";
    String COLUMN_DOB = "dob";
    String COLUMN_MEMBER_TYPE = "member_type";

    //batches DB keys
    String TABLE_BATCHES = "batches";
    String COLUMN_BATCH_NAME = "batch_name";
    String COLUMN_BATCH_DAYS = "batch_days";
    String COLUMN_DATE_ADDED = "date_added";
    String COLUMN_DATE_UPDATED = "date_updated";
    /**
     * The constant names do not follow the stored strings: COLUMN_BATCH_TYPE holds batch_category
     * and COLUMN_BATCH_ACTIVITY_TYPE holds batch_type. Pick the constant by the column wanted, not
     * by its name.
     */
    String COLUMN_BATCH_TYPE = "batch_category";
    String COLUMN_BATCH_ACTIVITY_TYPE = "batch_type";
    String COLUMN_BATCH_TRAINER = "trainer_id";
    String COLUMN_BATCH_MONGO_ID = "batchMongoID";
    String COLUMN_BATCH_LIFE = "batch_life";
    String COLUMN_ZONE = "zone";
    /**
     * MIGRATION_18_19 adds batch_zone to batches with default 4.
     */
    String COLUMN_BATCH_ZONE = "batch_zone";
    String COLUMN_ADDRESS = "address";
    String COLUMN_BATCH_START_TIME = "start_time";
    String COLUMN_CLASS_PAYMENT = "class_payment";
    String COLUMN_AMOUNT_PER_SESSION = "amount_per_session";
    String COLUMN_CURRENCY = "currency";

    //batch_join_dates
    String TABLE_BATCH_DATES = "batch_dates";
    String COLUMN_BATCH_TIME = "batch_time";
    String COLUMN_BATCH_DATES = "batch_dates";
    String COLUMN_TIME_STAMP = "time_stamp";
    String COLUMN_TIME = "time";

    // DB key, used in different tables
    String COLUMN_ID = "id";

    //Sessions DB keys
    String TABLE_SESSIONS = "sessions";
    String COLUMN_TOTAL_TIME = "total_time";
    String COLUMN_RECOVERY_TIME = "recovery_time";
    String COLUMN_SESSION_BATCH_ID = "session_batch_id";
    String COLUMN_SESSION_ID = "session_id";
    String COLUMN_SESSION_END_TIME = "session_end_time";


    //Session details DB keys
    String TABLE_SESSION_DETAILS = "session_detail";
    String COLUMN_TS_ID  = "ts_id";
    String COLUMN_HR_VALUE = "hr_value";
    String COLUMN_HR_COUNT = "hr_count";
    String COLUMN_TIME_IN_TARGET = "time_in_target";
    String COLUMN_CALORIES = "calories";


    String COLUMN_PROGRAM_NAME = "program_name";
    String COLUMN_PROGRAM_MONGO_ID = "program_mongo_id";

    String TABLE_PROGRAM = "program";
    String TABLE_PROGRAM_DETAIL = "program_detail";

    String COLUMN_SEQUENCE_NUMBER = "sequence_number";
    String COLUMN_TARGET_TIME = "target_time";
    String COLUMN_DURATION = "duration";

    //Devices DB keys
    String TABLE_DEVICES = "devices";
    String COLUMN_ASSIGN_DEVICE = "assign_device";


    //User batch join db keys
    String TABLE_USER_BATCH_JOIN = "user_batch_join";

    //session result keys
    String TABLE_SESSION_RESULT = "session_result";
    String COLUMN_AVG_HR = "avg_hr";
    String COLUMN_MAX_HR = "max_hr";
    String COLUMN_AVG_HR_ZONE = "avg_hr_zone";
    String COLUMN_USER_START_TIME = "user_start_time";
    String COLUMN_USER_END_TIME = "user_end_time";
    /**
     * Stored in seconds, as the string says; MIGRATION_7_8 adds it to session_result, and
     * MIGRATION_19_20 includes it in live_leaderboard.
     */
    String COLUMN_ACTIVE_TIME = "active_time_seconds";
    /**
     * Existing session_result rows got -999 for this and the Dickson column when MIGRATION_11_12
     * added them.
     */
    String COLUMN_RUFFIER_INDEX = "ruffier_index";
    String COLUMN_DICKSON_INDEX = "dickson_index";

    //trainer table
    String TABLE_TRAINERS = "trainers";
    String TABLE_TB_JOIN = "tb_join";
    String COLUMN_CYCLING_SCENCER = "cycling_scencer";
    String COLUMN_CYCLING_SCENCER_LAP_COUNT = "cycling_lap_count";
    String COLUMN_CYCLING_SCENCER_RPM = "cycling_lap_rpm";
    String COLUMN_CYCLING_SCENCER_TIME = "cycling_lap_time_intervel";
    /**
     * Despite the heading above, this column is on session_result, where MIGRATION_5_6 adds it
     * with default 0.
     */
    String COLUMN_SESSION_STATUS = "session_status";

    String COLUMN_BATCH_LIMIT = "batch_limit";

    String TABLE_LIVE_LEADERBOARD = "live_leaderboard";
    /**
     * The primary key of live_leaderboard, so that table holds at most one row per user.
     */
    String COLUMN_USER_ID = "user_id";

    String COLUMN_SUBSCRIPTION_TYPE = "subscription_type";
    String COLUMN_SUBSCRIPTION_END_DATE = "subscription_end_date";

}
