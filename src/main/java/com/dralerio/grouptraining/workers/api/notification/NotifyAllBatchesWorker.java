/*
 * Runs as a WorkManager job that finds the batch date rows falling within the current local day
 * and passes each matching batch, with that row's ts id, to sendNotification. The constructor
 * injects the two DAOs through the application component, so they are set before doWork runs. The
 * input "batch_id" picks the mode: a nonzero id keeps only that batch's rows for today, while
 * zero, which is also the default when the key is absent, handles every batch scheduled today.
 */
package com.dralerio.grouptraining.workers.api.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class NotifyAllBatchesWorker extends Worker {

    @Inject
    BatchesDAO batchesDAO;
    @Inject
    BatchDatesDao batchDatesDao;

    WorkCreator workCreator;

    boolean now;

    /**
     * The context is cast to ApplicationClass, so WorkManager must hand this worker the
     * application context; otherwise the cast throws before any field is injected.
     */
    public NotifyAllBatchesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
        workCreator = new WorkCreator(getApplicationContext());
    }

    @NonNull
    @Override
    public Result doWork() {
        now = getInputData().getBoolean("now", false);
        // A default of 0 means a missing id falls into the all-batches branch below.
        long batchId = getInputData().getLong("batch_id", 0);

        //here the date should always be today
        Calendar calendar = Calendar.getInstance();
        // Truncating to midnight and adding one day gives the window [today 00:00, tomorrow
        // 00:00); for example, a run at 15:30 on Dec 31 gives Dec 31 00:00 to Jan 1 00:00, because
        // DAY_OF_YEAR addition rolls over into the next year.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currTime = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        long nextTime = calendar.getTimeInMillis();

        if (batchId != 0) {
            // The batch is loaded once and the day's rows are filtered by comparing batch ids in
            // memory, rather than querying dates for this batch alone.
            BatchEntity batchEntity = batchesDAO.getBatchByID(batchId);
            List<BatchDatesEntity> datesEntities = batchDatesDao.getAllBatchesBetween(currTime, nextTime);

            for (BatchDatesEntity bde : datesEntities) {
                if (batchEntity.getBatchID() == bde.getBatchID()) {
                    Timber.d("Sending notification to: %s", batchEntity.toString());
                    sendNotification(bde.getTsId(), batchEntity);
                }
            }

        } else {
            List<BatchDatesEntity> datesEntities = batchDatesDao.getAllBatchesBetween(currTime, nextTime);
            for (BatchDatesEntity bde : datesEntities) {
                long tsId = bde.getTsId();
                // In this branch each row's batch is fetched separately, so a batch with several
                // rows today is looked up and notified once per row.
                BatchEntity batchEntity = batchesDAO.getBatchByID(bde.getBatchID());
                Timber.d("Sending notification to: %s", batchEntity.toString());
                sendNotification(tsId, batchEntity);
            }
        }

        // Success is returned whether or not any rows matched, including an empty day.
        return Result.success();
    }

    private void sendNotification(long tsId, BatchEntity batchEntity) {

        String batchMongoId = batchEntity.getBatchMongoID();
        String batchStartDateTime = batchEntity.getBatchTiming().split("_")[0];
        String batchName = batchEntity.getBatchName();

    }
}
