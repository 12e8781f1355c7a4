/*
 * Pushes every locally stored member of one batch to the server with one addUserInBatch call per
 * join row. doWork reads batch_id; when it is 0 or absent, nothing is done and the job still
 * succeeds. Each member request carries the trainer_id, the batch Mongo id, the email, the MAC
 * without colons and a device name from the local device table. A failure for one member is logged
 * and the loop moves on. Non-2xx replies are ignored, so per-member results never change the job's
 * result.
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
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class UploadBatchUsersWorker extends Worker {
    @Inject
    SharedPreferences spfApp;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    ApiInterface apiInterface;
    @Inject
    DeviceDao deviceDao;


    public UploadBatchUsersWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        Data data = getInputData();
        long batchId = data.getLong("batch_id", 0);
        String trainerId = spfApp.getString("trainer_id", "");
        // A batch_id of 0, the default when the key is missing, skips all work.
        if (batchId != 0) {
            BatchEntity batchEntity = batchesDAO.getBatchByID(batchId);
            List<UBJoinEntity> ubJoinEntities = ubJoinDao.getBatchList(batchId);
            for (UBJoinEntity ubJoinEntity : ubJoinEntities) {
                Map<String, String> requestBody = new HashMap<>();
                requestBody.put("fcm_id", trainerId);
                requestBody.put("batch_id", batchEntity.getBatchMongoID());
                requestBody.put("member_email", ubJoinEntity.getEmail());
                // Stored MACs are sent without colons, e.g. "AA:BB:CC" becomes "AABBCC".
                requestBody.put("device_mac_add", ubJoinEntity.getDeviceMac().replace(":",""));
                try {
                    // The name lookup tries the MAC as stored first and falls back to the
                    // colon-free form when there is no row or the name is empty.
                    String deviceName = deviceDao.getDeviceByMac(ubJoinEntity.getDeviceMac()) != null
                            ? deviceDao.getDeviceByMac(ubJoinEntity.getDeviceMac()).getDeviceName() : null;
                    if (TextUtils.isEmpty(deviceName))
                        deviceName = deviceDao.getDeviceByMac(ubJoinEntity.getDeviceMac().replace(":","")).getDeviceName();
                    requestBody.put("device_name", deviceName);
                    Response<com.dralerio.grouptraining.retrofit.response.Response> response = apiInterface.addUserInBatch(requestBody).execute();
                    // Only successful replies are logged; failed ones are dropped without retry.
                    if (response.isSuccessful()) {
                        Timber.d(response.toString());
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        return Result.success();
    }
}
