/*
 * Declares the app's Room database as an abstract class whose abstract accessors each return one
 * DAO. Room generates the subclass that supplies their bodies, so callers get DAOs only through a
 * database instance built by Room.
 */
package com.dralerio.grouptraining.db;

import androidx.room.RoomDatabase;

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

public abstract class RoomDBHelper extends RoomDatabase {


    /**
     * Room implements these; adding a DAO means declaring another abstract method here so the
     * generated class provides it.
     */
    public abstract BatchesDAO batchesDAO();
    public abstract BatchDatesDao batchDatesDao();

    public abstract DeviceDao deviceDao();

    public abstract ProgramDao programDao();
    public abstract ProgramDetailDao programdetailDao();

    public abstract SessionDAO sessionDAO();

    public abstract SessionResultDAO sessionResultDAO();

    public abstract SessionDetailsDAO sessionDetailsDAO();
    public abstract TrainerDao trainerDao();
    public abstract TBJoinDao tbJoinDao();

    public abstract UserDAO userDAO();
    public abstract UBJoinDao ubJoinDoa();

    public abstract ClanSessionDao clanSessionDao();
    public abstract SubscriptionDao subscriptionsDao();

}
