/*
 * Registers or unregisters a device on the server for the current trainer, chosen by the
 * "id_add_device" input flag. Both calls send the stored "trainer_id" preference as "fcm_id" and
 * the device MAC with its colons removed. Adding also sends the device name, a status and a device
 * type derived from the name. Success requires a successful response; anything else, including a
 * thrown exception, ends in failure.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class ToggleDeviceApiWorker extends Worker {
    @Inject
    ApiInterface apiInterface;
    @Inject
    DeviceDao deviceDao;
    @Inject
    SharedPreferences spfApp;

    public ToggleDeviceApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        String auth0Id = spfApp.getString("trainer_id", "");
        Data data = getInputData();
        String deviceMac = data.getString("device_mac_add");
        String deviceName = data.getString("device_name");
        boolean addDevice = data.getBoolean("id_add_device", false);


        Map<String, Object> map = new HashMap<>();
        map.put("fcm_id", auth0Id);
        // For example, "AA:BB:CC:11:22:33" is sent as "AABBCC112233".
        map.put("device_mac_add", deviceMac.replace(":", ""));
        boolean isDevicePersonal = data.getBoolean("isDevicePersonal", false);
        // A personal device is sent as status 1 and any other as 0; the flag defaults to false.
        int device_status = isDevicePersonal ? 1 : 0;
        try {

            Response<com.dralerio.grouptraining.retrofit.response.Response> response;
            if (addDevice) {
                map.put("device_name", deviceName);
                map.put("status", device_status);

                // For example, the name "BK-204" lowercases to "bk-204" and gives type 1, while a
                // name with no "bk" anywhere in it gives type 0.
                String lowerCaseDeviceType = deviceName.toLowerCase();
                int device_type = 0;
                if (lowerCaseDeviceType.contains("bk")) {
                    device_type = 1;
                }
                map.put("device_type", device_type);

                response = apiInterface.addDevice(map).execute();

            } else {
                // Removal sends only the trainer id and the MAC, because name, status and type are
                // added to the map only in the add branch.
                response = apiInterface.removeDevice(map).execute();
            }
            if (response.isSuccessful()) {
                Timber.d(response.toString());
                return Result.success();
            }
        } catch (Exception e) {
            Timber.e(e);
            return Result.failure();
        }
        // Reached when the server answers with a non-success status.
        return Result.failure();
    }
}
