/*
 * Uploads a user's stored profile picture to the server as a background job. doWork reads the
 * "email_id" input and gets the picture path from userDAO. It then posts one multipart request
 * with the image under "profile_photo" and the email as a separate text part. Only a successful
 * HTTP response gives success; a missing path, an error response or a thrown exception all give
 * failure.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class UploadImageWorker extends Worker {

    @Inject
    ApiInterface apiInterface;
    @Inject
    UserDAO userDAO;

    /**
     * Injection runs inside the constructor, so apiInterface and userDAO are set before doWork can
     * run; it needs the application context to be an ApplicationClass.
     */
    public UploadImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        String emailId = getInputData().getString("email_id");
        String imagePath = userDAO.getUserProfilePic(emailId);
        Timber.d("Email: %s Image: %s", emailId, imagePath);
        // A null path ends the job before any file or request is built.
        if (imagePath == null)
            return Result.failure();
        File file = new File(imagePath);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part uploadImage = MultipartBody.Part.createFormData(
                "profile_photo", file.getName(), requestBody);
        RequestBody email =
                RequestBody.create(MediaType.parse("multipart/form-data"), emailId);
        try {
            // execute() blocks until the response arrives, which doWork allows because it runs on
            // a background thread.
            Response<ResponseBody> response = apiInterface.updateProfile(email, uploadImage).execute();
            if (response.isSuccessful()) {
                Timber.d(response.toString());
                return Result.success();
            } else {
                Timber.e(response.toString());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return Result.failure();
    }
}
