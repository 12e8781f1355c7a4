/*
 * Defines the Room Migration objects that upgrade the SQLite schema one version step at a time,
 * each running plain SQL against the database Room opens. When these are registered with the
 * database builder, Room chains them to bring a stored database up to DB_VERSION. The schema each
 * step leaves must match what the entities expect at that version. Most steps only add columns;
 * MIGRATION_9_10 and MIGRATION_10_11 rebuild a table because SQLite cannot change a primary key in
 * place.
 */
package com.dralerio.grouptraining.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public interface RoomMigrations {

    /**
     * Migration from DB version 1 to 2
     */
    Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // These columns are added without NOT NULL or a default, so every existing row gets
            // NULL in both.
            database.execSQL("ALTER TABLE session_result  ADD COLUMN mac_address TEXT");
            database.execSQL("ALTER TABLE session_result  ADD COLUMN device_name TEXT");

        }
    };

    /**
     * Migration from DB version 2 to 3
     */

    Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only allows adding a NOT NULL column when it has a non-null default, so
            // existing rows are filled with 0.
            database.execSQL("ALTER TABLE 'session_result'  ADD COLUMN 'user_start_time' INTEGER NOT NULL DEFAULT 0");
        }
    };


    /**
     * Migration from DB version 3 to 4
     */
    Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'sessions'  ADD COLUMN 'session_end_time' INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Migration from DB version 4 to 5
     */

    Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'session_result'  ADD COLUMN 'device_status' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'session_result'  ADD COLUMN 'user_end_time' INTEGER NOT NULL DEFAULT 0");
        }
    };

    Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every batch present before the upgrade gets batch_type 2.
            database.execSQL(" ALTER TABLE 'batches'  ADD COLUMN 'batch_type' INTEGER NOT NULL DEFAULT 2");

            database.execSQL(" ALTER TABLE 'devices'  ADD COLUMN 'is_device_personal' INTEGER NOT NULL DEFAULT 0");

            database.execSQL(" ALTER TABLE 'user_batch_join'  ADD COLUMN 'is_device_personal' INTEGER NOT NULL DEFAULT 0");

            // Unlike the two columns above, this one is nullable; existing members still get 0
            // from the default.
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'is_device_personal' INTEGER DEFAULT 0");

            database.execSQL(" ALTER TABLE 'session_result'  ADD COLUMN 'session_status' INTEGER NOT NULL DEFAULT 0");

        }
    };

    Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // IF NOT EXISTS lets the table statements pass when the tables are already there.
            database.execSQL("CREATE TABLE IF NOT EXISTS `trainers` (`email` TEXT NOT NULL, `user_name` TEXT, `gender` TEXT, PRIMARY KEY(`email`))");

            // Each tb_join row points at a trainer by email; ON DELETE CASCADE removes a trainer's
            // rows along with the trainer when SQLite foreign key enforcement is on.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tb_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `batch_type` INTEGER NOT NULL, FOREIGN KEY(`email`) REFERENCES `trainers`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            // Indexes the foreign key column so lookups and cascades by trainer email do not have
            // to scan tb_join.
            database.execSQL("CREATE  INDEX `index_tb_join_email` ON `tb_join` (`email`)");

            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'trainer_id' TEXT ");


            // ac score columns
            database.execSQL(" ALTER TABLE 'session_result'  ADD COLUMN 'ac_score' REAL NOT NULL DEFAULT 0");

            database.execSQL(" ALTER TABLE 'session_result'  ADD COLUMN 'hr_score' REAL NOT NULL DEFAULT 0");

        }
    };

    Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE 'session_result'  ADD COLUMN 'active_time_seconds' INTEGER NOT NULL DEFAULT 0");
        }
    };

    //add mongo batch ID
    Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'batchMongoID' TEXT");

        }
    };

    //add batch ID as primary and auto generate
    Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The copy declares batch_id as the primary key. As a lone INTEGER primary key it
            // becomes SQLite's rowid alias, so inserts without a value get a generated id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `batches2` (`batch_id` INTEGER NOT NULL, `batch_name` TEXT, `batch_days` TEXT, `batch_time` TEXT, `date_added` INTEGER NOT NULL, `batch_type` INTEGER NOT NULL, `trainer_id` TEXT, `batchMongoID` TEXT, PRIMARY KEY(`batch_id`))");
            // Copies only the columns that batches has at version 9, and rows keep their old
            // batch_id values.
            database.execSQL("INSERT INTO `batches2` (`batch_id` , `batch_name`, `batch_days`, `batch_time`, `date_added`, `batch_type`, `trainer_id`, `batchMongoID` )  SELECT batch_id , batch_name, batch_days, batch_time, date_added, batch_type, trainer_id, batchMongoID  FROM batches");
            // The drop must come after the copy, or the batch rows would be lost. The rename must
            // follow it so the new table takes the old name that later migrations alter.
            database.execSQL("DROP TABLE batches");
            database.execSQL("ALTER TABLE batches2 RENAME TO batches");
        }
    };

    //add auto generated id as primary
    Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // batch life
            database.execSQL(" ALTER TABLE 'batches'  ADD COLUMN 'batch_life' INTEGER NOT NULL DEFAULT 0");

            // session table
            database.execSQL("CREATE TABLE IF NOT EXISTS `sessions2` (`session_id` INTEGER, `total_time` INTEGER NOT NULL, `recovery_time` INTEGER NOT NULL, `session_batch_id` INTEGER NOT NULL, `session_end_time` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
            // Uses the same copy, drop and rename order as MIGRATION_9_10, so existing sessions
            // keep their ids.
            database.execSQL("INSERT INTO sessions2 (`session_id`, `total_time`, `recovery_time`, `session_batch_id`, `session_end_time`)  SELECT session_id, total_time, recovery_time,  session_batch_id, session_end_time  FROM sessions");
            database.execSQL("DROP TABLE sessions");
            database.execSQL("ALTER TABLE sessions2 RENAME TO sessions");
        }
    };


    Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ruffier and dickson index columns
            database.execSQL(" ALTER TABLE 'session_result'  ADD COLUMN 'ruffier_index' REAL NOT NULL DEFAULT -999");
            database.execSQL(" ALTER TABLE 'session_result'  ADD COLUMN 'dickson_index' REAL NOT NULL DEFAULT -999");

        }
    };

    Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing members get member_type 1 and -1 for subscription_start_date and age, while
            // contact_number and subscription_duration are nullable TEXT left as NULL.
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'member_type' INTEGER NOT NULL DEFAULT 1");
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'contact_number' TEXT");
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'subscription_start_date' INTEGER NOT NULL DEFAULT -1");
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'subscription_duration' TEXT");
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'age' INTEGER NOT NULL DEFAULT -1");


        }
    };

    Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE 'members'  ADD COLUMN 'subscription_end_date' INTEGER NOT NULL DEFAULT -1");
            // This is the column DBConstants calls COLUMN_BATCH_TYPE; existing batches get 1.
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'batch_category' INTEGER NOT NULL DEFAULT 1");
        }
    };


    Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'start_time' INTEGER NOT NULL DEFAULT 0");
        }
    };

    Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing batches get batch_zone 4.
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'batch_zone' INTEGER NOT NULL DEFAULT 4");
        }
    };

    Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // user_id is the primary key, so the table holds one row per user. Every numeric
            // column is NOT NULL with no default, so inserts must supply them all.
            database.execSQL("CREATE TABLE IF NOT EXISTS `live_leaderboard` (`user_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `profile_pic` TEXT, `active_time_seconds` INTEGER NOT NULL, `hr_value` INTEGER NOT NULL, `avg_hr_zone` INTEGER NOT NULL, `calories` REAL NOT NULL, `ac_score` REAL NOT NULL, `target_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        }
    };

    Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing batches get class_payment 0 and amount_per_session 0, and currency stays
            // NULL.
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'class_payment' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'amount_per_session' REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'batches'  ADD COLUMN 'currency' TEXT");
        }
    };

    Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // AUTOINCREMENT keeps SQLite from reusing the ids of deleted subscription rows;
            // subscription_key is the only nullable column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL, `price` REAL NOT NULL, `classes` INTEGER NOT NULL, `subscription_key` TEXT)");
        }
    };

    Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every existing program_detail row gets zone_type 1.
            database.execSQL("ALTER TABLE 'program_detail'  ADD COLUMN 'zone_type' INTEGER NOT NULL DEFAULT 1");
        }
    };


}
