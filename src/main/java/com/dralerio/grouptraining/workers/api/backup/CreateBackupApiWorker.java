/*
 * Hands everything stored locally back to WorkCreator for server sync. It makes one call for the
 * owner, then reads every trainer, device, user, batch and session row from the database and makes
 * one WorkCreator call per row. Finally it reports the stored backup type as an analytics event.
 * It never calls the API itself.
 */
package com.dralerio.grouptraining.workers.api.backup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;

import javax.inject.Inject;

import timber.log.Timber;

public class CreateBackupApiWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    UserDAO userDAO;
    @Inject
    TrainerDao trainerDao;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    DeviceDao deviceDao;
    @Inject
    SessionDAO sessionDAO;
    private WorkCreator workCreator;

    public CreateBackupApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ApplicationClass applicationClass = (ApplicationClass)getApplicationContext();
        applicationClass.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        // A new WorkCreator is built on the application context for each run.
        workCreator = new WorkCreator(getApplicationContext());

        try {
            // The owner call comes before the per-entity loops. An exception at any step skips the
            // remaining loops and the analytics event.
            workCreator.addOwnerApiWorker();
            for (TrainerEntity trainer : trainerDao.getAllTrainers()) {
                workCreator.toggleTrainerApiWorker(trainer.getEmail(), true);
            }

            for (DeviceEntity deviceEntity : deviceDao.getAllEntries()) {
                workCreator.toggleDeviceApiWorker(deviceEntity.getDeviceName(), deviceEntity.getDeviceMac(), true);
            }

            for (UserEntity userEntity : userDAO.getAllEntries()) {
                workCreator.createAddUserAPIWork(userEntity.getEmail());
            }

            for (BatchEntity batchEntity : batchesDAO.getAllBatchesList()) {
                workCreator.createBatchApiWorker(batchEntity.getBatchID());
            }

            for (SessionEntity session : sessionDAO.getAllSessions()) {
                // false is passed for every session, and the flag's meaning lies inside
                // WorkCreator.
                workCreator.createSessionDetailsApiWorker(session.getSessionID(), false);
            }

            // The backup type defaults to 1 when none has been stored.
            int backupType = spfApp.getInt("key_backup_type", 1);

            CleverTapEvents cleverTapEvents = new CleverTapEvents(getApplicationContext());
            cleverTapEvents.sendCustomEvent("Periodic Backup", backupType);


            // Success only means every loop and the analytics event finished without throwing.
            return Result.success();
        } catch (Exception e) {
            Timber.e(e);
            // The result is failure rather than retry, so a run that throws partway is not
            // repeated, and calls already made to WorkCreator are not undone.
            return Result.failure();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

}
