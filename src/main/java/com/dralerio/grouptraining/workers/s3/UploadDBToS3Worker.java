/*
 * Backs up the app's "group_training" database to S3. doWork first copies the database into the
 * app's external files directory as group_training.db, and fails if no copy results. It then
 * expands the notification shade, posts a progress notification and starts an upload under the
 * S3_UPLOAD_PATH prefix. UploadListener updates the shared notification with progress and
 * completion. showNotification creates the builder and manager that the listener uses, so it runs
 * before initiateUpload.
 */
package com.dralerio.grouptraining.workers.s3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.utils.s3.AmazonUtils;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class UploadDBToS3Worker extends Worker {
    private NotificationCompat.Builder mBuilder;
    private NotificationManagerCompat notificationManager;
    /**
     * Progress scale shared by the initial bar and the percentages computed in onProgressChanged.
     */
    private int PROGRESS_MAX = 100;

    public UploadDBToS3Worker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context appContext = getApplicationContext();

        Timber.d("nnn_ ============================================== ");
        Data inputData = getInputData();
        // Used as the key prefix. If the key is missing, string concatenation turns the null into
        // the text "null".
        String uploadDir = inputData.getString("S3_UPLOAD_PATH");
        String localDB = copyDatabaseToSDCard();
        // An empty path means the copy did not happen: the directory was not writable, the
        // database file was missing, or an exception was caught.
        if(TextUtils.isEmpty(localDB)){
            return Result.failure();
        }

        File dbFile = new File(localDB);
        if(!dbFile.exists()){
            return Result.failure();
        }

        // Expand the notification shade so the upload progress is visible
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                @SuppressLint("WrongConstant") Object statusBarService = getApplicationContext().getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Method expand = statusbarManager.getMethod("expandNotificationsPanel");
                expand.invoke(statusBarService);
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

        // The notification must exist before initiateUpload, because UploadListener updates it.
        showNotification();
        initiateUpload(appContext, uploadDir, dbFile);
        Timber.d("nnn_doWork: " + "SUCCESS");

        // Success means the upload was started, not that it finished.
        return Result.success();
    }

    private void showNotification() {
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.dralerio.grouptraining.backup");
        mBuilder.setContentTitle(getApplicationContext().getString(R.string.backing_up_data))
                .setContentText("Upload in progress")
                .setSmallIcon(R.mipmap.ic_beatclub_24)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setProgress(PROGRESS_MAX, 0, false);
        notificationManager.notify(1, mBuilder.build());
    }

    private String copyDatabaseToSDCard() {
        // Starts empty, so every path that does not complete the copy returns "" and doWork
        // returns failure.
        String path = "";
        try {
            // If external storage is unavailable, this can be null. canWrite then throws, and the
            // catch below returns "".
            File sd = getApplicationContext().getExternalFilesDir(null);
            if (sd.canWrite()) {
                // Set the location to get the database
                File dbFile = getApplicationContext().getDatabasePath("group_training");
                Timber.d("nnn_Current DB Path: " + dbFile.getAbsolutePath());

                // The fixed name means each backup overwrites the previous local copy.
                File backupFile = new File(getApplicationContext().getExternalFilesDir(null), "group_training.db");

                // check if the file exists before copying it
                if (dbFile.exists()) {
                    // Copies src.size() bytes from position 0 into a truncated backup file. Both
                    // channels are closed by try-with-resources.
                    try (FileChannel src = new FileInputStream(dbFile).getChannel();
                         FileChannel dst = new FileOutputStream(backupFile).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }


                    // Set only after the copy finishes without an exception.
                    path = backupFile.getAbsolutePath();

                }
            }
        } catch (Exception ex) {
            Timber.e("nnn_Settings Backup" + ex.toString());
            ex.printStackTrace();
        }

        Timber.d("nnn_copyDatabaseToSDCard: "+path);
        return path;

    }

    private void initiateUpload(Context appContext, String uploadDir, File dbFile) {

        TransferUtility transferUtility = AmazonUtils.getTransferUtility(appContext);

        // The key joins the prefix and the file name. For example, uploadDir "users/42" gives
        // "users/42/group_training.db".
        TransferObserver transferObserver = transferUtility.upload(
                "sample-backup-bucket",     /* The bucket to upload to */
                uploadDir + "/" + dbFile.getName(),    /* The key for the uploaded object */
                dbFile        /* The file where the data to upload exists */
        );

        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.UPLOAD);
        observers.add(transferObserver);

        HashMap<String, Object> map = new HashMap<>();
        AmazonUtils.fillMap(map, transferObserver, false);

        // The listener is attached after the upload call and keeps the uploaded file.
        transferObserver.setTransferListener(new UploadListener(dbFile));
    }

    /**
     * A non-static inner class, so the callbacks share the worker's notification builder and
     * manager.
     */
    private class UploadListener implements TransferListener {
        File file;
        private UploadListener(File file) {
            this.file = file;
        }

        @Override
        public void onError(int id, Exception e) {
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long total) {
            // Returns early when the total is zero, avoiding a division by zero.
            if(total == 0){
                return;
            }
            // Multiplying first keeps whole-percent precision. For example, 300 of 1,200 bytes
            // gives 30,000 / 1,200 = 25.
            int progress = (int)((100 * bytesCurrent)/total);
            Timber.d("nnn_onProgressChanged: "+bytesCurrent+"/"+total+"="+(bytesCurrent/total)+" ==> "+ progress);
            mBuilder.setProgress(PROGRESS_MAX, progress, false);
            notificationManager.notify(1, mBuilder.build());
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
            // Only COMPLETED changes the text. setProgress(0, 0, false) removes the progress bar.
            if (TransferState.COMPLETED.equals(newState)) {
                mBuilder.setContentText("Upload Complete")
                        .setProgress(0, 0, false);
                notificationManager.notify(1, mBuilder.build());
            }
        }
    }
}
