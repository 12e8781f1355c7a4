/*
 * Accepts or clears one user's invite for a batch on the server, chosen by the accept_invite flag.
 * The constructor fills the injected fields and builds a WorkCreator, which is used only for the
 * push notice. doWork fails at once when no trainer_id is stored; otherwise it builds a request
 * from the batch's Mongo id, the user email and ts_id. Accepting adds status 0 and the device's
 * name and MAC and calls acceptInvite, while clearing calls clearInvite. An IOException from
 * either call ends in failure.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.ResponseDeviceAssigned;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class ToggleInviteWorker extends Worker {
    @Inject
    SharedPreferences spfApp;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    ApiInterface apiInterface;
    @Inject
    DeviceDao deviceDao;

    /**
     * Built in the constructor from the same context and read only by sendAlertUserAdded.
     */
    WorkCreator workCreator;


    public ToggleInviteWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
        workCreator = new WorkCreator(context);
    }

    @NonNull
    @Override
    public Result doWork() {

        // With the empty default, an unset trainer_id fails the job without retry and before any
        // database or network access.
        String trainer_id = spfApp.getString("trainer_id", "");
        if (trainer_id.isEmpty()) {
            return Result.failure();
        }
        Data data = getInputData();
        String emailId = data.getString("email_id");
        long batch_id = data.getLong("batch_id", 0);
        long ts_id = data.getLong("ts_id", 0);
        // The flag defaults to false, so a job without it clears the invite.
        boolean accept_invite = data.getBoolean("accept_invite", false);
        BatchEntity batchEntity = batchesDAO.getBatchByID(batch_id);
        String batch_mongo_id = batchEntity.getBatchMongoID();
        Map<String, Object> params = new HashMap<>();
        params.put("fcm_id", trainer_id);
        params.put("batch_id", batch_mongo_id);
        params.put("user_email", emailId);
        params.put("batch_date", ts_id);

        try {
            if (accept_invite) {
                params.put("status", 0);
                String device_address = data.getString("device_address");
                // The device name comes from the local device row looked up by the MAC exactly as
                // passed in, colons and all.
                params.put("device_name", deviceDao.getDeviceByMac(device_address).getDeviceName());
                params.put("device_mac_add", device_address);
                Response<ResponseDeviceAssigned> response = apiInterface.acceptInvite(params).execute();
                Timber.d(response.toString());
                // An HTTP error asks for a retry. The notice goes out only on success for
                // batch type 5; every other successful outcome falls through to success below.
                if (!response.isSuccessful()) {
                    return Result.retry();
                }
                if( response.isSuccessful() && batchEntity.getBatchType() == 5){
                    sendAlertUserAdded(batchEntity.getBatchName(), emailId);
                    return Result.success();
                }
            } else {
                // The clear call's reply is only logged; any HTTP status counts as success.
                Timber.d(apiInterface.clearInvite(params).execute().toString());
            }
            return Result.success();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.failure();
        }
    }

    /**
     * Sends a fixed-title notice through WorkCreator.notifyViaFCM with type user_added_to_batch
     * and the batch name in the message, addressed by the user's email.
     */
    private void sendAlertUserAdded(String batchName, String emailId) {
        String title = "You have a session";
        String message = "Your trainer has added you to '"+batchName+"' batch. Check invites for more details";
        String type = "user_added_to_batch";
        workCreator.notifyViaFCM(title, message, type, emailId);
    }
}
