/*
 * Builds one Room database in the constructor and hands out that database and its DAOs to the
 * dependency graph. Every provider method reads the same room field, so all DAOs come from one
 * database instance, and each is marked @Singleton so the graph keeps what it returns. The
 * database is built eagerly, so the module must be constructed with an Application before any DAO
 * is requested.
 */
package com.dralerio.grouptraining.di;

import android.app.Application;

import androidx.room.Room;

import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.RoomMigrations;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.subscription.SubscriptionDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This class provides dependencies
 * related to Room.
 */
@Module
public class RoomModule {

    /**
     * Assigned once in the constructor and never replaced; every provider method reads it.
     */
    private final RoomDBHelper room;

    public RoomModule(Application application) {

        // The database file is named group_training. allowMainThreadQueries lets DAO calls run on
        // the UI thread, where Room would otherwise throw. Each listed migration moves the schema
        // up one version, from 15 to 23, and Room applies them in sequence when it opens an older
        // file; a file below version 15 has no path here.
        room = Room.databaseBuilder(application, RoomDBHelper.class, "group_training")
                .allowMainThreadQueries()
                .addMigrations(RoomMigrations.MIGRATION_15_16,
                        RoomMigrations.MIGRATION_16_17,
                        RoomMigrations.MIGRATION_17_18,
                        RoomMigrations.MIGRATION_18_19,
                        RoomMigrations.MIGRATION_19_20,
                        RoomMigrations.MIGRATION_20_21,
                        RoomMigrations.MIGRATION_21_22,
                        RoomMigrations.MIGRATION_22_23)
                .build();
    }

    @Provides

    @Singleton
    SubscriptionDao provideSubscriptionsDao() {
        return room.subscriptionsDao();
    }
    @Provides

    @Singleton
    ClanSessionDao provideClanSessionDao() {
        return room.clanSessionDao();
    }

    @Provides
    @Singleton
    BatchDatesDao provideBatchDatesDao() { return room.batchDatesDao();}

    @Provides
    @Singleton
    ProgramDetailDao provideProgramdetailDao() { return room.programdetailDao();}

    @Provides
    @Singleton
    ProgramDao provideProgramDao() {
        return room.programDao();
    }

    @Provides
    @Singleton
    TBJoinDao provideTBJoinDao() { return room.tbJoinDao();}

    @Provides

    @Singleton
    TrainerDao provideTrainerDao() { return room.trainerDao();}

    @Provides
    @Singleton
    BatchesDAO provideBatchDAO() {
        return room.batchesDAO();
    }

    @Provides
    @Singleton
    SessionDAO provideSessionDAO() { return room.sessionDAO();}

    @Provides
    @Singleton
    SessionDetailsDAO provideSessionDetailsDAO() { return room.sessionDetailsDAO();}

    @Provides
    @Singleton
    SessionResultDAO provideSessionResultDAO() { return room.sessionResultDAO();}

    @Provides
    @Singleton
    UserDAO provideUserDAO() {
        return room.userDAO();
    }

    @Provides
    @Singleton
    UBJoinDao provideUBJoinDoa() {
        // The factory calls this method by its name, provideUBJoinDoa, so renaming it here means
        // changing that call too.
        return room.ubJoinDoa();
    }

    @Provides
    @Singleton
    DeviceDao provideDeviceDao() {
        return room.deviceDao();
    }

    @Provides
    @Singleton
    RoomDBHelper provideRoomDBHelper() {
        // Returns the database object itself, the same one the DAO providers draw from.
        return room;
    }
}
