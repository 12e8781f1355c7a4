/*
 * Sends a push notification through the backend's sendNotification call. The trainer id from
 * preferences, plus the title, body and action from the job's input, are packed into an
 * FcmNotificationBody. The action is serialized to JSON and nested inside that body as a string.
 * The whole body then goes through a Gson round trip to become a Map for the request. A missing or
 * empty "email_id" broadcasts to every user in UserDAO; otherwise only that email is targeted.
 */
package com.dralerio.grouptraining.workers.api.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.vo.FcmMessagePayload;
import com.dralerio.grouptraining.retrofit.vo.FcmNotificationBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class NotifyWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    UserDAO userDAO;

    public NotifyWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        ((ApplicationClass) appContext).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        String id = spfApp.getString("trainer_id", "");
        Data inputData = getInputData();

        String title = inputData.getString("title");
        String message = inputData.getString("body");
        String emailId = inputData.getString("email_id");
        // TextUtils.isEmpty is true for both null and "", so either value switches to broadcast
        // mode.
        boolean isBroadcast = TextUtils.isEmpty(emailId);
        String action = inputData.getString("fcm_dralerio_action");

        // The same action string is passed as both constructor arguments.
        FcmMessagePayload fcmMessagePayload = new FcmMessagePayload(
                action,
                action);
        // The payload is turned into a JSON string first, so it travels as one string field of the
        // notification body, not as a nested object.
        String jsonString = new GsonBuilder().create().toJson(fcmMessagePayload);

        FcmNotificationBody notificationBodyVo = new FcmNotificationBody(id, title, message, jsonString);
        String jsonData = new GsonBuilder().create().toJson(notificationBodyVo);
        Gson gson = new Gson();
        // Reparsing the serialized body gives a raw Map whose keys are exactly the field names
        // Gson wrote, which is the form sendNotification accepts.
        Map map = gson.fromJson(jsonData, Map.class);
        try {
            if (isBroadcast) {
                List<UserEntity> allEntries = userDAO.getAllEntries();
                for (UserEntity userEntity : allEntries) {
                    // Broadcast responses are not checked; the loop goes on regardless of each
                    // result, and an empty user table still returns success.
                    Response<ResponseBody> response = apiInterface.sendNotification(map, userEntity.getEmail()).execute();
                }
                return Result.success();
            } else {
                // Single-recipient mode succeeds only on a successful HTTP status; any other
                // status is logged and falls through to the final failure.
                Response<ResponseBody> response = apiInterface.sendNotification(map, emailId).execute();
                if (response.isSuccessful()) {
                    Timber.d(response.toString());
                    return Result.success();
                } else {
                    Timber.e(response.toString());
                }
            }
        } catch (Exception e) {
            // Any exception, including an IOException from execute(), returns failure; in
            // broadcast mode this stops the loop, so later users are not sent the notification.
            Timber.e(e);
            return Result.failure();
        }
        return Result.failure();
    }
}
