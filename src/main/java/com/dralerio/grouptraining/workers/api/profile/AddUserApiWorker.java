/*
 * Uploads local user profiles to the server: only the matching user when the input carries
 * "email_id", otherwise every stored user. Each user row is mapped to an AddUserBody, serialized
 * to JSON with Gson and read back as a plain map, which is the form the addUser call takes. An
 * upload error for a single user is logged and skipped, so it neither stops the loop nor changes
 * the worker's result. Only exceptions that escape the upload helpers lead to failure.
 */
package com.dralerio.grouptraining.workers.api.profile;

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
import com.dralerio.grouptraining.retrofit.vo.AddUserBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AddUserApiWorker extends Worker {
    private static final String TAG = "nnn_AddUserApiWrkr";
    @Inject
    UserDAO userDAO;
    @Inject
    ApiInterface apiInterface;
    @Inject
    SharedPreferences spfApp;

    public AddUserApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String email = data.getString("email_id");
        try {
            // A missing key means a full sync of all stored users.
            if (email == null) {
                uploadAll();
            } else {
                uploadUser(email);
            }
        } catch (Exception e) {
            Timber.e(e);
            return Result.failure();
        }
        return Result.success();
    }

    void uploadUser(String id) {
        UserEntity entity = userDAO.getUser(id);
        if (entity == null) // no need to sync if user does not exist
            return;
        uploadUserEntity(entity);
    }

    void uploadAll() {
        List<UserEntity> userList = userDAO.getAllEntries();
        for (UserEntity entity : userList) {
            uploadUserEntity(entity);
        }
    }

    void uploadUserEntity(UserEntity entity) {
        // Any gender code other than "M" is sent as "female".
        String gender = entity.getGender().equals("M") ? "male" : "female";
        // A null or empty device MAC is sent as "android"; otherwise the stored MAC is sent
        // unchanged.
        String deviceId = TextUtils.isEmpty(entity.getDeviceMac()) ? "android" : entity.getDeviceMac();
        // Height, weight and start date are sent as their String.valueOf text, and the weight unit
        // is fixed to "kg".
        AddUserBody addUserBody = new AddUserBody(String.valueOf(entity.getHeight_cm()), String.valueOf(entity.getWeight_kg()),
                "kg", gender, entity.getDob(),
                entity.getUserName(), entity.getEmail(), deviceId, entity.getContactNumber(), entity.getMemberType(),
                String.valueOf(entity.getStartDate()), entity.getSubscriptionDuration(), entity.getMaxHr());
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(addUserBody);
        Gson gson2 = new Gson();
        // The JSON round trip makes the map keys follow the body's Gson field names, not the Java
        // getter names.
        Map mapObject = gson2.fromJson(json, Map.class);
        try {
            // Only thrown exceptions are caught and logged here, so uploadAll still goes on to
            // send the next user.
            apiInterface.addUser(mapObject).execute();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
