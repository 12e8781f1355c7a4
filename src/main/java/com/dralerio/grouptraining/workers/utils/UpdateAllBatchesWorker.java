/*
 * Recomputes each batch's numeric start time from its timing text and saves every batch back
 * through BatchesDAO. The timing text must hold a time before "_"; a value that fails to parse
 * leaves doWork with an exception.
 */
package com.dralerio.grouptraining.workers.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateAllBatchesWorker extends Worker {

    @Inject
    BatchesDAO batchesDAO;

    /**
     * Casts the passed context straight to ApplicationClass to inject batchesDAO.
     */
    public UpdateAllBatchesWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        ((ApplicationClass)appContext).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        List<BatchEntity> batchEntityList = batchesDAO.getAllBatchesList();
        for (BatchEntity entity : batchEntityList) {
            String batchTiming = entity.getBatchTiming();
            // For example, "06:30_07:30" gives "06:30", then "0630", then a start time of 630.
            String[] split = batchTiming.split("_");
            int startTime = Integer.parseInt(split[0].replace(":", ""));
            entity.setStartTime(startTime);
            Timber.d(entity.toString());
            batchesDAO.update(entity);
        }

        return Result.success();
    }
}
