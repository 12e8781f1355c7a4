/*
 * Pulls the server's invite list for one batch on one ts_id and mirrors it into the local
 * user-batch join table. The constructor fills the injected fields from the application component.
 * doWork reads batch_id and ts_id from the input data and looks up the batch to get its Mongo id.
 * It sends that id and the stored trainer_id to getCloneById. On a 2xx reply every join row for
 * that ts_id is deleted and one row is inserted per returned entry that has a device MAC; a
 * non-2xx reply retries and an exception fails the job.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.InvitesResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class GetInvitesForDateWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    UBJoinDao ubJoinDao;


    public GetInvitesForDateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // Absent keys default to 0 for both ids.
        long batchId = data.getLong("batch_id", 0);
        long tsId = data.getLong("ts_id", 0);
        BatchEntity batchEntity = batchesDAO.getBatchByID(batchId);
        String trainerId = spfApp.getString("trainer_id", "");
        Map<String, Object> params = new HashMap<>();
        params.put("fcm_id", trainerId);
        // The server is sent the batch's Mongo id, not the local batchId read from the input.
        params.put("batch_id", batchEntity.getBatchMongoID());
        params.put("batch_date", tsId);

        try {
            Response<InvitesResponse> response = apiInterface.getCloneById(params).execute();
            // A non-2xx reply leaves the local rows untouched and asks WorkManager to retry.
            if (response.isSuccessful()) {
                // Delete existing records for this date before inserting the fresh ones
                ubJoinDao.deleteAllForTsId(tsId);
                for (InvitesResponse.Data responseData : response.body().getData()) {
                    // Entries with a null or empty device MAC are skipped and get no local row,
                    // even though the delete above already removed any earlier row for them.
                    if (!TextUtils.isEmpty(responseData.getDeviceMac())) {
                        UBJoinEntity ubJoinEntity = new UBJoinEntity();
                        ubJoinEntity.setId(tsId+"_"+responseData.getUserEmail());
                        ubJoinEntity.setBatchID(batchId);
                        ubJoinEntity.setEmail(responseData.getUserEmail());
                        ubJoinEntity.setDeviceMac(responseData.getDeviceMac());
                        ubJoinEntity.setTsId(tsId);
                        // Rows built from invites are always marked as not personal devices.
                        ubJoinEntity.setDevicePersonal(false);
                        ubJoinEntity.setDateAdded(System.currentTimeMillis());
                        Timber.d(responseData.toString());
                        ubJoinDao.insert(ubJoinEntity);
                    }
                }
            } else {
                return Result.retry();
            }
        } catch (Exception e) {
            // An exception from execute() or from the row writes ends in failure, not retry; rows
            // deleted before the error stay deleted.
            return Result.failure();
        }
        return Result.success();
    }

}
