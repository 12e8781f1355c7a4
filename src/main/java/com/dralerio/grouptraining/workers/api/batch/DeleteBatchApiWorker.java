/*
 * Asks the server to delete one batch, identified by the server-side ID in the batch_id_mongo
 * input, together with the trainer ID from preferences. The call runs synchronously. A 2xx reply
 * ends in success, and an error reply or an exception ends in retry.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class DeleteBatchApiWorker extends Worker {

    @Inject
    SharedPreferences spfUser;
    @Inject
    ApiInterface apiInterface;

    public DeleteBatchApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ApplicationClass applicationClass = (ApplicationClass)getApplicationContext();
        applicationClass.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        // This is null when the input lacks the key, and the HashMap accepts that null value as it
        // is.
        String batchIdMongo = getInputData().getString("batch_id_mongo");

        Map<String, String> paramMap = new HashMap<>();
        // This is the same trainer_id preference that AddOwnerApiWorker sends under the fcm_id
        // key.
        paramMap.put("fcm_id", spfUser.getString("trainer_id", ""));
        paramMap.put("batch_id", batchIdMongo);

        try {
            Response<com.dralerio.grouptraining.retrofit.response.Response> response = apiInterface.deleteBatch(paramMap).execute();

            if (response.isSuccessful()) {
                Timber.d(response.toString());
                return Result.success();
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // An error or a non-2xx reply asks for a retry, so the delete is tried again
        // later.
        return Result.retry();
    }

    /**
     * Builds a batch_deleted notification whose message is the server batch ID, then hands it to a
     * new WorkCreator's notifyViaFCM with a null final argument.
     */
    private void notifyUsersBatchDeleted(String batchMogoID) {
        String title = "Batch Deleted";
        String message = batchMogoID;
        String action = "batch_deleted";
        WorkCreator workCreator = new WorkCreator(getApplicationContext());

        workCreator.notifyViaFCM(title, message, action, null);

    }
}
