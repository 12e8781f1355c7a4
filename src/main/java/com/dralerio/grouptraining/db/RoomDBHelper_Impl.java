/*
 * Implements the Room database behind RoomDBHelper through a RoomOpenHelper delegate that the
 * SQLite open helper built in createOpenHelper calls into. createAllTables runs on a new file; on
 * a version change the migrations run and then onValidateSchema; dropAllTables runs before a
 * rebuild when Room falls back to a destructive migration; onOpen runs on every open. onOpen
 * stores the connection in the inherited mDatabase, turns foreign keys on and starts the
 * invalidation tracker, whose tables come from createInvalidationTracker. The same table names
 * appear in createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables, so a
 * table added to one must be added to all. Each DAO getter lazily builds its implementation on
 * this database and caches it.
 */
package com.dralerio.grouptraining.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch.BatchesDAO_Impl;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao_Impl;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceDao_Impl;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program.ProgramDao_Impl;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao_Impl;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionDAO_Impl;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO_Impl;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO_Impl;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao_Impl;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao_Impl;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserDAO_Impl;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao_Impl;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao_Impl;
import com.dralerio.grouptraining.db.subscription.SubscriptionDao;
import com.dralerio.grouptraining.db.subscription.SubscriptionDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder opens for RoomDBHelper, found by the class name it builds from
 * RoomDBHelper. It creates the version 23 schema, checks the tables after each migration and hands
 * out one DAO of each kind. The identity hash is that of this schema; a database written by another
 * schema with the same version number fails the identity check when opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDBHelper_Impl extends RoomDBHelper {
  // Cache for batchesDAO(). Like every DAO field below, it starts null and is set once inside the
  // getter's lock. It is volatile so that a thread reading it without the lock sees either null or
  // a fully built DAO.
  private volatile BatchesDAO _batchesDAO;

  private volatile BatchDatesDao _batchDatesDao;

  private volatile DeviceDao _deviceDao;

  private volatile ProgramDao _programDao;

  private volatile ProgramDetailDao _programdetailDao;

  private volatile SessionDAO _sessionDAO;

  private volatile SessionResultDAO _sessionResultDAO;

  private volatile SessionDetailsDAO _sessionDetailsDAO;

  private volatile TrainerDao _trainerDao;

  private volatile TBJoinDao _tbJoinDao;

  private volatile UserDAO _userDAO;

  // Holds the UBJoinDao handed out by ubJoinDoa(); the field keeps the same spelling as that
  // overridden getter.
  private volatile UBJoinDao _ubJoinDoa;

  private volatile ClanSessionDao _clanSessionDao;

  private volatile SubscriptionDao _subscriptionsDao;

  // Room calls this once while building the database. It wraps the schema delegate in a
  // RoomOpenHelper callback, then lets the configured factory build the SupportSQLiteOpenHelper
  // that drives that callback when the file is created, upgraded, downgraded or opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries DBConstants.DB_VERSION. When the file's stored version is lower or
    // higher, the open helper goes through Room's migration path before onOpen; when the versions
    // are equal, it only opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(DBConstants.DB_VERSION) {
      // Runs on a fresh file, and also after dropAllTables when Room rebuilds the schema
      // destructively. IF NOT EXISTS keeps each statement from failing on a table or index that
      // already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, SQL types and NOT NULL flags here must match the batches TableInfo in
        // onValidateSchema column for column. program_id and trainer_id carry no foreign key, so
        // SQLite accepts values that have no matching program or trainer row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `batches` (`batch_id` INTEGER NOT NULL, `batch_name` TEXT, `batch_days` TEXT, `batch_time` TEXT, `date_added` INTEGER NOT NULL, `batch_category` INTEGER NOT NULL, `batch_type` INTEGER NOT NULL, `trainer_id` TEXT, `batchMongoID` TEXT, `batch_life` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `assign_device` INTEGER NOT NULL, `batch_limit` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `batch_zone` INTEGER NOT NULL, `class_payment` INTEGER NOT NULL, `amount_per_session` REAL NOT NULL, `currency` TEXT, PRIMARY KEY(`batch_id`))");
        // Keyed by ts_id alone, so each ts_id maps to one batch_id and a second row with the same
        // ts_id conflicts with the key. One batch_id may still appear under many ts_id values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_dates` (`ts_id` INTEGER NOT NULL, `batch_id` INTEGER NOT NULL, PRIMARY KEY(`ts_id`))");
        // id is AUTOINCREMENT: SQLite assigns it when an insert leaves it null, and it never
        // reuses the id of a deleted row because the highest id handed out is kept in
        // sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac_address` TEXT, `device_name` TEXT, `is_device_personal` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `cycling_scencer` TEXT)");
        // Allows at most one devices row per mac_address, so a second insert with the same address
        // conflicts. SQLite treats NULLs as distinct in a unique index, so several rows may leave
        // mac_address null.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_mac_address` ON `devices` (`mac_address`)");
        // program_detail refers to program_id only by value. No foreign key ties the two tables,
        // so deleting a program row leaves its program_detail rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`program_id` INTEGER NOT NULL, `program_name` TEXT, `duration` INTEGER NOT NULL, `program_mongo_id` TEXT, PRIMARY KEY(`program_id`))");
        // Rows sharing a program_id are told apart by sequence_number. The schema does not make
        // the pair (program_id, sequence_number) unique, so duplicate pairs are accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `zone` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, `zone_type` INTEGER NOT NULL)");
        // session_id is the only primary-key column in this schema written without NOT NULL. As
        // the sole INTEGER key it aliases the rowid, so inserting a row with a null session_id
        // gets the next rowid from SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`session_id` INTEGER, `total_time` INTEGER NOT NULL, `recovery_time` INTEGER NOT NULL, `session_batch_id` INTEGER NOT NULL, `session_end_time` INTEGER NOT NULL, `target_time` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
        // The key is a TEXT id, not (session_id, email), so the schema itself allows several
        // result rows for one email in one session. cycling_lap_count, cycling_lap_time_intervel
        // and cycling_lap_rpm are the table's only nullable INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_result` (`id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `email` TEXT, `avg_hr` INTEGER NOT NULL, `calories` REAL NOT NULL, `avg_hr_zone` INTEGER NOT NULL, `hr_count` INTEGER NOT NULL, `mac_address` TEXT, `device_name` TEXT, `user_start_time` INTEGER NOT NULL, `user_end_time` INTEGER NOT NULL, `device_status` INTEGER NOT NULL, `session_status` INTEGER NOT NULL, `ac_score` REAL NOT NULL, `hr_score` REAL NOT NULL, `active_time_seconds` INTEGER NOT NULL, `ruffier_index` REAL NOT NULL, `dickson_index` REAL NOT NULL, `time_in_target` INTEGER NOT NULL, `cycling_lap_count` INTEGER, `cycling_lap_time_intervel` INTEGER, `cycling_lap_rpm` INTEGER, PRIMARY KEY(`id`))");
        // Composite key in the order session_id, email, time_stamp. It allows one hr_value per
        // email per time_stamp within a session, so a second row with the same three values
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_detail` (`session_id` INTEGER NOT NULL, `email` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `hr_value` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `email`, `time_stamp`))");
        // email is the parent key for tb_join. With foreign keys on, deleting a trainers row also
        // deletes every tb_join row holding that email.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trainers` (`email` TEXT NOT NULL, `user_name` TEXT, `gender` TEXT, PRIMARY KEY(`email`))");
        // A null email skips the foreign-key check, so such rows need no trainer. ON UPDATE NO
        // ACTION means that changing an email still referenced by tb_join fails the check rather
        // than being carried over to the child rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `batch_type` INTEGER NOT NULL, FOREIGN KEY(`email`) REFERENCES `trainers`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the child column. SQLite uses it to find the tb_join rows to delete
        // when a trainer is removed, instead of scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_join_email` ON `tb_join` (`email`)");
        // is_device_personal is nullable here, unlike the column of the same name in devices and
        // user_batch_join; the members TableInfo in onValidateSchema expects the same difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`email` TEXT NOT NULL, `user_name` TEXT, `dob` TEXT, `gender` TEXT, `height_cm` REAL NOT NULL, `weight_kg` REAL NOT NULL, `profile_picture` TEXT, `mac_address` TEXT, `is_device_personal` INTEGER, `max_hr` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_updated` INTEGER NOT NULL, `member_type` INTEGER NOT NULL, `contact_number` TEXT, `subscription_start_date` INTEGER NOT NULL, `subscription_duration` TEXT, `subscription_end_date` INTEGER NOT NULL, `age` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        // batch_id, ts_id and email have no foreign keys. SQLite does not check them against any
        // other table, and deleting rows elsewhere leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_batch_join` (`id` TEXT NOT NULL, `batch_id` INTEGER NOT NULL, `ts_id` INTEGER NOT NULL, `email` TEXT, `mac_address` TEXT, `cycling_scencer` TEXT, `date_added` INTEGER NOT NULL, `is_device_personal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per user_id. Writing a newer row for the same user_id with a plain insert
        // conflicts with the key, so it only succeeds through an update or a replacing insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_leaderboard` (`user_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `profile_pic` TEXT, `active_time_seconds` INTEGER NOT NULL, `hr_value` INTEGER NOT NULL, `avg_hr_zone` INTEGER NOT NULL, `calories` REAL NOT NULL, `ac_score` REAL NOT NULL, `target_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // id is AUTOINCREMENT, as in devices and program_detail. subscription_key is the table's
        // only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL, `price` REAL NOT NULL, `classes` INTEGER NOT NULL, `subscription_key` TEXT)");
        // room_master_table is not an entity table: dropAllTables and clearAllTables leave it in
        // place, and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id even when this runs again after
        // a destructive rebuild. On later opens, RoomOpenHelper compares the hash stored here with
        // the hashes passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6936248b96977b94c4ecd393b4ff269')");
      }

      // Room calls this for a destructive migration, before createAllTables. Every entity table is
      // dropped, so all rows are lost; then each registered callback's onDestructiveMigration runs
      // on the same connection.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `batches`");
        _db.execSQL("DROP TABLE IF EXISTS `batch_dates`");
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
        _db.execSQL("DROP TABLE IF EXISTS `program`");
        _db.execSQL("DROP TABLE IF EXISTS `program_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `session_result`");
        _db.execSQL("DROP TABLE IF EXISTS `session_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `trainers`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_join`");
        _db.execSQL("DROP TABLE IF EXISTS `members`");
        _db.execSQL("DROP TABLE IF EXISTS `user_batch_join`");
        _db.execSQL("DROP TABLE IF EXISTS `live_leaderboard`");
        _db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
        // mCallbacks comes from the RoomDatabase superclass and holds the builder's callbacks. It
        // may be null, so it is checked before looping; onCreate and onOpen repeat the same guard.
        if (mCallbacks != null) {
          // The size is read once and the callbacks run in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, so callbacks registered with the
      // builder find every table already present and empty.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation; the order of the steps
      // below matters.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the inherited mDatabase before anything else, so the
        // RoomDatabase superclass holds it by the time the tracker and callbacks run.
        mDatabase = _db;
        // tb_join declares ON DELETE CASCADE to trainers, which SQLite honours only with this on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker's bookkeeping on this connection, so that writes to
        // the tables named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they find foreign keys already switched on and the tracker ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration steps and removes the triggers Room keeps for syncing FTS
      // tables. createAllTables declares no FTS table, and onPostMigrate has nothing to restore.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after the migration steps; the schema check happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Runs after the migrations: every table must then hold exactly the columns (name, type
       * affinity, NOT NULL, primary-key position), foreign keys and indices the DAOs expect.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout for batches. Each Column gives the name, affinity, NOT NULL flag,
        // primary-key position (0 when outside the key), default value and origin; the initial
        // capacity of 18 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBatches = new HashMap<String, TableInfo.Column>(18);
        // Position 1 marks batch_id as the first and only key column, matching PRIMARY
        // KEY(batch_id) in createAllTables; true matches its NOT NULL.
        _columnsBatches.put("batch_id", new TableInfo.Column("batch_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_name", new TableInfo.Column("batch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_days", new TableInfo.Column("batch_days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_time", new TableInfo.Column("batch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_category", new TableInfo.Column("batch_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_type", new TableInfo.Column("batch_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("trainer_id", new TableInfo.Column("trainer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batchMongoID", new TableInfo.Column("batchMongoID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_life", new TableInfo.Column("batch_life", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("assign_device", new TableInfo.Column("assign_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_limit", new TableInfo.Column("batch_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("batch_zone", new TableInfo.Column("batch_zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("class_payment", new TableInfo.Column("class_payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("amount_per_session", new TableInfo.Column("amount_per_session", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatches.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // batches declares no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatches = new TableInfo("batches", _columnsBatches, _foreignKeysBatches, _indicesBatches);
        final TableInfo _existingBatches = TableInfo.read(_db, "batches");
        // A failing result names only the first table that differs and puts both layouts in the
        // message. Room then stops opening the database with an exception carrying that message,
        // so later tables are not checked.
        if (! _infoBatches.equals(_existingBatches)) {
          return new RoomOpenHelper.ValidationResult(false, "batches(com.dralerio.grouptraining.db.batch.BatchEntity).\n"
                  + " Expected:\n" + _infoBatches + "\n"
                  + " Found:\n" + _existingBatches);
        }
        final HashMap<String, TableInfo.Column> _columnsBatchDates = new HashMap<String, TableInfo.Column>(2);
        // ts_id alone is the key (position 1); batch_id is NOT NULL but outside the key.
        _columnsBatchDates.put("ts_id", new TableInfo.Column("ts_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDates.put("batch_id", new TableInfo.Column("batch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatchDates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatchDates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatchDates = new TableInfo("batch_dates", _columnsBatchDates, _foreignKeysBatchDates, _indicesBatchDates);
        final TableInfo _existingBatchDates = TableInfo.read(_db, "batch_dates");
        if (! _infoBatchDates.equals(_existingBatchDates)) {
          return new RoomOpenHelper.ValidationResult(false, "batch_dates(com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity).\n"
                  + " Expected:\n" + _infoBatchDates + "\n"
                  + " Found:\n" + _existingBatchDates);
        }
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(6);
        // The id entry is expected to be INTEGER and NOT NULL at key position 1, matching the
        // AUTOINCREMENT primary key in the CREATE statement.
        _columnsDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("is_device_personal", new TableInfo.Column("is_device_personal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("cycling_scencer", new TableInfo.Column("cycling_scencer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE UNIQUE INDEX statement: same name, unique set to true, same single
        // column. A migration that creates this index under another name or without UNIQUE fails
        // here.
        _indicesDevices.add(new TableInfo.Index("index_devices_mac_address", true, Arrays.asList("mac_address")));
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        if (! _infoDevices.equals(_existingDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "devices(com.dralerio.grouptraining.db.devices.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(4);
        _columnsProgram.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("program_name", new TableInfo.Column("program_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("program_mongo_id", new TableInfo.Column("program_mongo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(_db, "program");
        if (! _infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(com.dralerio.grouptraining.db.program.ProgramEntity).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        final HashMap<String, TableInfo.Column> _columnsProgramDetail = new HashMap<String, TableInfo.Column>(6);
        // AUTOINCREMENT is not part of a Column, so only the name, affinity, NOT NULL flag and key
        // position of id are compared; the same holds for devices and subscriptions.
        _columnsProgramDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramDetail.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramDetail.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramDetail.put("zone", new TableInfo.Column("zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramDetail.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramDetail.put("zone_type", new TableInfo.Column("zone_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramDetail = new TableInfo("program_detail", _columnsProgramDetail, _foreignKeysProgramDetail, _indicesProgramDetail);
        final TableInfo _existingProgramDetail = TableInfo.read(_db, "program_detail");
        if (! _infoProgramDetail.equals(_existingProgramDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "program_detail(com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity).\n"
                  + " Expected:\n" + _infoProgramDetail + "\n"
                  + " Found:\n" + _existingProgramDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(6);
        // false matches the missing NOT NULL on sessions.session_id. Adding NOT NULL in
        // createAllTables alone would make this entry disagree with the table that createAllTables
        // builds.
        _columnsSessions.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("recovery_time", new TableInfo.Column("recovery_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("session_batch_id", new TableInfo.Column("session_batch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("session_end_time", new TableInfo.Column("session_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("target_time", new TableInfo.Column("target_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
        if (! _infoSessions.equals(_existingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions(com.dralerio.grouptraining.db.session.SessionEntity).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        // session_result expects 22 columns, keyed by the TEXT id at position 1.
        final HashMap<String, TableInfo.Column> _columnsSessionResult = new HashMap<String, TableInfo.Column>(22);
        _columnsSessionResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("avg_hr", new TableInfo.Column("avg_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("avg_hr_zone", new TableInfo.Column("avg_hr_zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("hr_count", new TableInfo.Column("hr_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("user_start_time", new TableInfo.Column("user_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("user_end_time", new TableInfo.Column("user_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("device_status", new TableInfo.Column("device_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("session_status", new TableInfo.Column("session_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("ac_score", new TableInfo.Column("ac_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("hr_score", new TableInfo.Column("hr_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("active_time_seconds", new TableInfo.Column("active_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("ruffier_index", new TableInfo.Column("ruffier_index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("dickson_index", new TableInfo.Column("dickson_index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("time_in_target", new TableInfo.Column("time_in_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, as in createAllTables. A migration that adds these three columns must leave
        // off NOT NULL for this check to pass.
        _columnsSessionResult.put("cycling_lap_count", new TableInfo.Column("cycling_lap_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("cycling_lap_time_intervel", new TableInfo.Column("cycling_lap_time_intervel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionResult.put("cycling_lap_rpm", new TableInfo.Column("cycling_lap_rpm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionResult = new TableInfo("session_result", _columnsSessionResult, _foreignKeysSessionResult, _indicesSessionResult);
        final TableInfo _existingSessionResult = TableInfo.read(_db, "session_result");
        if (! _infoSessionResult.equals(_existingSessionResult)) {
          return new RoomOpenHelper.ValidationResult(false, "session_result(com.dralerio.grouptraining.db.session_result.SessionResultEntity).\n"
                  + " Expected:\n" + _infoSessionResult + "\n"
                  + " Found:\n" + _existingSessionResult);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionDetail = new HashMap<String, TableInfo.Column>(4);
        // Positions 1, 2 and 3 record the key order session_id, email, time_stamp of the PRIMARY
        // KEY clause in createAllTables.
        _columnsSessionDetail.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("email", new TableInfo.Column("email", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // hr_value is NOT NULL but outside the key, so its position is 0.
        _columnsSessionDetail.put("hr_value", new TableInfo.Column("hr_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionDetail = new TableInfo("session_detail", _columnsSessionDetail, _foreignKeysSessionDetail, _indicesSessionDetail);
        final TableInfo _existingSessionDetail = TableInfo.read(_db, "session_detail");
        if (! _infoSessionDetail.equals(_existingSessionDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "session_detail(com.dralerio.grouptraining.db.session_details.SessionDetailsEntity).\n"
                  + " Expected:\n" + _infoSessionDetail + "\n"
                  + " Found:\n" + _existingSessionDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsTrainers = new HashMap<String, TableInfo.Column>(3);
        _columnsTrainers.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainers.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainers = new TableInfo("trainers", _columnsTrainers, _foreignKeysTrainers, _indicesTrainers);
        final TableInfo _existingTrainers = TableInfo.read(_db, "trainers");
        if (! _infoTrainers.equals(_existingTrainers)) {
          return new RoomOpenHelper.ValidationResult(false, "trainers(com.dralerio.grouptraining.db.trainer.TrainerEntity).\n"
                  + " Expected:\n" + _infoTrainers + "\n"
                  + " Found:\n" + _existingTrainers);
        }
        final HashMap<String, TableInfo.Column> _columnsTbJoin = new HashMap<String, TableInfo.Column>(3);
        _columnsTbJoin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, matching the CREATE statement; only id and batch_type are NOT NULL in tb_join.
        _columnsTbJoin.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoin.put("batch_type", new TableInfo.Column("batch_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJoin = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, ON DELETE, ON UPDATE, local columns and
        // referenced columns. So this reads tb_join.email to trainers.email with delete CASCADE
        // and update NO ACTION, as in the CREATE statement.
        _foreignKeysTbJoin.add(new TableInfo.ForeignKey("trainers", "CASCADE", "NO ACTION",Arrays.asList("email"), Arrays.asList("email")));
        final HashSet<TableInfo.Index> _indicesTbJoin = new HashSet<TableInfo.Index>(1);
        // false: the tb_join email index is not unique, so one trainer email may appear in several
        // tb_join rows.
        _indicesTbJoin.add(new TableInfo.Index("index_tb_join_email", false, Arrays.asList("email")));
        final TableInfo _infoTbJoin = new TableInfo("tb_join", _columnsTbJoin, _foreignKeysTbJoin, _indicesTbJoin);
        final TableInfo _existingTbJoin = TableInfo.read(_db, "tb_join");
        if (! _infoTbJoin.equals(_existingTbJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_join(com.dralerio.grouptraining.db.trainer_batch_join.TBJoinEntity).\n"
                  + " Expected:\n" + _infoTbJoin + "\n"
                  + " Found:\n" + _existingTbJoin);
        }
        // members expects 18 columns, keyed by the TEXT email.
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(18);
        _columnsMembers.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("height_cm", new TableInfo.Column("height_cm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("weight_kg", new TableInfo.Column("weight_kg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("profile_picture", new TableInfo.Column("profile_picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable here, matching the CREATE statement, whereas the is_device_personal entries of
        // devices and user_batch_join are NOT NULL.
        _columnsMembers.put("is_device_personal", new TableInfo.Column("is_device_personal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("max_hr", new TableInfo.Column("max_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("member_type", new TableInfo.Column("member_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("subscription_start_date", new TableInfo.Column("subscription_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("subscription_duration", new TableInfo.Column("subscription_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("subscription_end_date", new TableInfo.Column("subscription_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(_db, "members");
        if (! _infoMembers.equals(_existingMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "members(com.dralerio.grouptraining.db.user.UserEntity).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        final HashMap<String, TableInfo.Column> _columnsUserBatchJoin = new HashMap<String, TableInfo.Column>(8);
        // user_batch_join is keyed by a TEXT id; email, mac_address and cycling_scencer are its
        // only nullable columns.
        _columnsUserBatchJoin.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("batch_id", new TableInfo.Column("batch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("ts_id", new TableInfo.Column("ts_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("cycling_scencer", new TableInfo.Column("cycling_scencer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBatchJoin.put("is_device_personal", new TableInfo.Column("is_device_personal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBatchJoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBatchJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBatchJoin = new TableInfo("user_batch_join", _columnsUserBatchJoin, _foreignKeysUserBatchJoin, _indicesUserBatchJoin);
        final TableInfo _existingUserBatchJoin = TableInfo.read(_db, "user_batch_join");
        if (! _infoUserBatchJoin.equals(_existingUserBatchJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "user_batch_join(com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity).\n"
                  + " Expected:\n" + _infoUserBatchJoin + "\n"
                  + " Found:\n" + _existingUserBatchJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveLeaderboard = new HashMap<String, TableInfo.Column>(11);
        // user_id is the TEXT key at position 1, giving one row per user_id as in createAllTables.
        _columnsLiveLeaderboard.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("active_time_seconds", new TableInfo.Column("active_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("hr_value", new TableInfo.Column("hr_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("avg_hr_zone", new TableInfo.Column("avg_hr_zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("ac_score", new TableInfo.Column("ac_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("target_time", new TableInfo.Column("target_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveLeaderboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveLeaderboard = new TableInfo("live_leaderboard", _columnsLiveLeaderboard, _foreignKeysLiveLeaderboard, _indicesLiveLeaderboard);
        final TableInfo _existingLiveLeaderboard = TableInfo.read(_db, "live_leaderboard");
        if (! _infoLiveLeaderboard.equals(_existingLiveLeaderboard)) {
          return new RoomOpenHelper.ValidationResult(false, "live_leaderboard(com.dralerio.grouptraining.db.live_ranks.ClanSessionEntity).\n"
                  + " Expected:\n" + _infoLiveLeaderboard + "\n"
                  + " Found:\n" + _existingLiveLeaderboard);
        }
        final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(5);
        // Last of the checks: subscriptions expects five columns, with id as the key.
        _columnsSubscriptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("classes", new TableInfo.Column("classes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("subscription_key", new TableInfo.Column("subscription_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final TableInfo _existingSubscriptions = TableInfo.read(_db, "subscriptions");
        if (! _infoSubscriptions.equals(_existingSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions(com.dralerio.grouptraining.db.subscription.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        // Reached only when every table matches; Room then goes on to record the identity hash and
        // finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6936248b96977b94c4ecd393b4ff269", "f6936248b96977b94c4ecd393b4ff269");
    // Passes the context, the database name and the callback down to the SQLite level; Room uses a
    // null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder creates the helper. The file itself is opened later, when a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the tables whose changes observers can watch; a table left off this list would never
  // notify them. The shadow-table map is empty because no FTS table is declared, and the view map
  // is empty because no views are declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "batches","batch_dates","devices","program","program_detail","sessions","session_result","session_detail","trainers","tb_join","members","user_batch_join","live_leaderboard","subscriptions");
  }

  // Deletes every row of every entity table in one transaction, keeping the tables and
  // room_master_table. It then checkpoints the WAL and vacuums so the file can shrink.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM block on disk work.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, running any pending creation or
    // migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and up, foreign-key checks are deferred to commit; below that, foreign keys are
    // switched off for the whole clear.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys resets when the transaction ends, so it is set inside the transaction;
      // the checks then run once at commit, when every table is empty.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `batches`");
      _db.execSQL("DELETE FROM `batch_dates`");
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `program`");
      _db.execSQL("DELETE FROM `program_detail`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `session_result`");
      _db.execSQL("DELETE FROM `session_detail`");
      // With foreign keys on, deleting trainers already cascades to tb_join, so the next DELETE
      // may find no rows. Below API 21 foreign keys are off, and tb_join is emptied only by its
      // own statement.
      _db.execSQL("DELETE FROM `trainers`");
      _db.execSQL("DELETE FROM `tb_join`");
      _db.execSQL("DELETE FROM `members`");
      _db.execSQL("DELETE FROM `user_batch_join`");
      _db.execSQL("DELETE FROM `live_leaderboard`");
      _db.execSQL("DELETE FROM `subscriptions`");
      // Without this call, endTransaction rolls back every DELETE above.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always closed and, below API 21,
      // foreign keys are turned back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
      // endTransaction above leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation requires; Room checks the
  // converters supplied to the builder against these lists when the database is created.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BatchesDAO.class, BatchesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchDatesDao.class, BatchDatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDetailDao.class, ProgramDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDAO.class, SessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionResultDAO.class, SessionResultDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDetailsDAO.class, SessionDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainerDao.class, TrainerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TBJoinDao.class, TBJoinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UBJoinDao.class, UBJoinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClanSessionDao.class, ClanSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: after the first call, the unlocked read returns the cached DAO. Only
  // the first callers take the lock, and the second null check stops two threads from each
  // building one. The other DAO getters below work the same way.
  @Override
  public BatchesDAO batchesDAO() {
    if (_batchesDAO != null) {
      return _batchesDAO;
    } else {
      synchronized(this) {
        if(_batchesDAO == null) {
          // The DAO is built on this database and runs its statements through it, so it stays tied
          // to this instance.
          _batchesDAO = new BatchesDAO_Impl(this);
        }
        return _batchesDAO;
      }
    }
  }

  @Override
  public BatchDatesDao batchDatesDao() {
    if (_batchDatesDao != null) {
      return _batchDatesDao;
    } else {
      synchronized(this) {
        if(_batchDatesDao == null) {
          _batchDatesDao = new BatchDatesDao_Impl(this);
        }
        return _batchDatesDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  @Override
  public ProgramDetailDao programdetailDao() {
    if (_programdetailDao != null) {
      return _programdetailDao;
    } else {
      synchronized(this) {
        if(_programdetailDao == null) {
          _programdetailDao = new ProgramDetailDao_Impl(this);
        }
        return _programdetailDao;
      }
    }
  }

  @Override
  public SessionDAO sessionDAO() {
    if (_sessionDAO != null) {
      return _sessionDAO;
    } else {
      synchronized(this) {
        if(_sessionDAO == null) {
          _sessionDAO = new SessionDAO_Impl(this);
        }
        return _sessionDAO;
      }
    }
  }

  @Override
  public SessionResultDAO sessionResultDAO() {
    if (_sessionResultDAO != null) {
      return _sessionResultDAO;
    } else {
      synchronized(this) {
        if(_sessionResultDAO == null) {
          _sessionResultDAO = new SessionResultDAO_Impl(this);
        }
        return _sessionResultDAO;
      }
    }
  }

  @Override
  public SessionDetailsDAO sessionDetailsDAO() {
    if (_sessionDetailsDAO != null) {
      return _sessionDetailsDAO;
    } else {
      synchronized(this) {
        if(_sessionDetailsDAO == null) {
          _sessionDetailsDAO = new SessionDetailsDAO_Impl(this);
        }
        return _sessionDetailsDAO;
      }
    }
  }

  @Override
  public TrainerDao trainerDao() {
    if (_trainerDao != null) {
      return _trainerDao;
    } else {
      synchronized(this) {
        if(_trainerDao == null) {
          _trainerDao = new TrainerDao_Impl(this);
        }
        return _trainerDao;
      }
    }
  }

  @Override
  public TBJoinDao tbJoinDao() {
    if (_tbJoinDao != null) {
      return _tbJoinDao;
    } else {
      synchronized(this) {
        if(_tbJoinDao == null) {
          _tbJoinDao = new TBJoinDao_Impl(this);
        }
        return _tbJoinDao;
      }
    }
  }

  @Override
  public UserDAO userDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  // Returns the UBJoinDao; the getter keeps the spelling ubJoinDoa of the RoomDBHelper method it
  // overrides.
  @Override
  public UBJoinDao ubJoinDoa() {
    if (_ubJoinDoa != null) {
      return _ubJoinDoa;
    } else {
      synchronized(this) {
        if(_ubJoinDoa == null) {
          _ubJoinDoa = new UBJoinDao_Impl(this);
        }
        return _ubJoinDoa;
      }
    }
  }

  @Override
  public ClanSessionDao clanSessionDao() {
    if (_clanSessionDao != null) {
      return _clanSessionDao;
    } else {
      synchronized(this) {
        if(_clanSessionDao == null) {
          _clanSessionDao = new ClanSessionDao_Impl(this);
        }
        return _clanSessionDao;
      }
    }
  }

  // Last of the lazily built DAOs; it is cached in _subscriptionsDao under the same lock as the
  // others, which is this database object.
  @Override
  public SubscriptionDao subscriptionsDao() {
    if (_subscriptionsDao != null) {
      return _subscriptionsDao;
    } else {
      synchronized(this) {
        if(_subscriptionsDao == null) {
          _subscriptionsDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionsDao;
      }
    }
  }
}
