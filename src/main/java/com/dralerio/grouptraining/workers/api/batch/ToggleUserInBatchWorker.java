/*
 * Adds a member to a batch or removes one from it on the server, based on the add_user flag, which
 * defaults to adding. Adding sends the MAC with colons removed and a device name from the local
 * device table. Removing first deletes the local join row and then calls the remove endpoint. The
 * HTTP result decides the outcome: 2xx succeeds, 5xx retries, and 409 clears local rows and
 * schedules refreshAllBatches before failing. Other codes fail; an IOException retries and any
 * other exception fails.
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
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class ToggleUserInBatchWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    DeviceDao deviceDao;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    BatchesDAO batchesDAO;

    /**
     * Kept so the 409 branch can build a WorkCreator.
     */
    Context context;
    public ToggleUserInBatchWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Data data = getInputData();
            // batch_id is read as a String and sent to the server unchanged.
            String batchId1 = data.getString("batch_id");
            batchesDAO.getBatchByID(batchId1);
            Map<String, String> requestBody = new HashMap<>();
            requestBody.put("fcm_id", spfApp.getString("trainer_id", ""));
            requestBody.put("batch_id", batchId1);
            requestBody.put("member_email", data.getString("email_id"));
            Response<com.dralerio.grouptraining.retrofit.response.Response> response;
            if (data.getBoolean("add_user", true)) {
                // Colons are stripped, e.g. "AA:BB:CC" becomes "AABBCC", and that form is both
                // sent and used for the first name lookup.
                String device_address = data.getString("device_address").replace(":","");
                requestBody.put("device_mac_add", device_address);
                String deviceName = deviceDao.getDeviceByMac(device_address) == null ? null : deviceDao.getDeviceByMac(device_address).getDeviceName();
                requestBody.put("device_name", TextUtils.isEmpty(deviceName) ? deviceDao.getDeviceByMac(data.getString("device_address")).getDeviceName() : deviceName);
                response = apiInterface.addUserInBatch(requestBody).execute();
            } else {
                // The local row is deleted before the server call, so it stays gone even when the
                // call fails or is retried.
                ubJoinDao.deleatUBJoinEntity(batchesDAO.getBatchByID(batchId1).getBatchID(),data.getString("email_id"));
                response = apiInterface.removeUserFromBatch(requestBody).execute();
            }
            if( response.isSuccessful()) {
                return Result.success();
            } else if( response.code() >= 500 && response.code() <= 599){
                return Result.retry();
            } else {
                // Only on 409 is local state cleared and a full batch refresh scheduled; the job
                // still ends in failure.
                if( response.code() == 409){
                    ubJoinDao.deleteUserForBatch(batchId1 + "_"  + data.getString("email_id"));
                    String device_address = data.getString("device_address");
                    // device_address may be absent from the input, so it is checked before the
                    // stored MAC is matched without colons.
                    if (device_address != null)
                        ubJoinDao.deleteDevice(device_address.replace(":",""),data.getString("email_id"));

                    new WorkCreator(context).refreshAllBatches();
                }
                return Result.failure();
            }
        } catch (IOException e){
            // A network I/O error is logged and retried.
            Timber.e(e);
            return Result.retry();
        } catch (Exception e){
            // Any other exception is logged and ends in failure without retry.
            Timber.e(e);
            return Result.failure();
        }
    }
}
