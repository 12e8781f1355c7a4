/*
 * Performs a one-pass data migration. It strips colons from the stored device MAC in device,
 * user-batch join and session-result rows, writing each row back through its DAO. It then gives
 * any batch with an empty timing a full-day default. Each table is read in full and rows are
 * updated one at a time.
 */
package com.dralerio.grouptraining.workers.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ChangeMacAddressWorker extends Worker {

    @Inject
    UserDAO userDAO;
    @Inject
    DeviceDao deviceDao;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    SessionResultDAO sessionResultDAO;
    @Inject
    BatchesDAO batchesDAO;

    public ChangeMacAddressWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ((ApplicationClass)getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Colon removal leaves values that already lack colons unchanged, so running the worker
        // again does not alter the MAC columns further.
        List<DeviceEntity> deviceEntities = deviceDao.getAllEntries();
        for (DeviceEntity entity : deviceEntities) {
            // Each row has its own try, so one bad row, such as one with a null MAC, is logged and
            // skipped while the rest are still converted.
            try {
                String mac = entity.getDeviceMac();
                // For example, "AA:BB:CC" becomes "AABBCC".
                mac = mac.replace(":", "");
                entity.setDeviceMac(mac);
                deviceDao.update(entity);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        List<UBJoinEntity> ubJoinEntities = ubJoinDao.getAllEntries();
        for (UBJoinEntity entity : ubJoinEntities) {
            try {
                String mac = entity.getDeviceMac();
                mac = mac.replace(":", "");
                entity.setDeviceMac(mac);
                ubJoinDao.update(entity);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        List<SessionResultEntity> sessionResultEntities = sessionResultDAO.getAllEntries();
        for (SessionResultEntity entity : sessionResultEntities) {
            try {
                String mac = entity.getDeviceMac();
                mac = mac.replace(":", "");
                entity.setDeviceMac(mac);
                sessionResultDAO.update(entity);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        // This loop has no per-row try, so an exception here leaves doWork without returning
        // success.
        List<BatchEntity> batchEntities = batchesDAO.getAllBatchesList();
        for (BatchEntity entity : batchEntities) {
            if (TextUtils.isEmpty(entity.getBatchTiming())) {
                // The start time 0 matches this timing: UpdateAllBatchesWorker turns "00:00" into
                // "0000" and then into 0.
                entity.setBatchTiming("00:00_23:59");
                entity.setStartTime(0);
                entity.setBatchDays("1");
                batchesDAO.update(entity);
            }
        }

        return Result.success();
    }
}
