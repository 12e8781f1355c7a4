/*
 * Restores the app's "group_training" database from an S3 object. doWork reads the local target
 * path and the object key from the worker's input Data, posts a progress notification, tries to
 * expand the notification shade, then starts a download transfer. A DownloadListener attached to
 * that transfer updates the same notification as bytes arrive. When the transfer reports
 * COMPLETED, the listener copies the downloaded file over the database file and shows the result.
 * The mBuilder and notificationManager fields are shared with the listener, so showNotification
 * must run before beginDownload.
 */
package com.dralerio.grouptraining.workers.s3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.user.UserDAO;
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

import javax.inject.Inject;

import timber.log.Timber;

public class DownloadDBWorker extends Worker {
    /**
     * Assigned through the application component during construction.
     */
    @Inject
    UserDAO userDAO;
    private NotificationCompat.Builder mBuilder;
    private NotificationManagerCompat notificationManager;
    /**
     * Progress scale shared by the initial bar and the percentages computed in onProgressChanged.
     */
    private int PROGRESS_MAX = 100;
    /**
     * Read from input data in doWork, then used as the download destination and as the source that
     * importDB copies from.
     */
    String downloadedFilePath;
    String s3DownloadPath;

    /**
     * Injection runs right after super, so the fields are set before doWork. The cast requires the
     * application context to be an ApplicationClass.
     */
    public DownloadDBWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        ((ApplicationClass) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.d("nnn_ ============================================== ");
        Data inputData = getInputData();
        // A missing key yields null, and new File(null) in beginDownload then throws a
        // NullPointerException.
        downloadedFilePath = inputData.getString("key_downloaded_file_path");
        s3DownloadPath = inputData.getString("S3_DOWNLOAD_PATH");

        // Must come before beginDownload, because the listener callbacks reuse the builder and
        // manager created here.
        showNotification();

        // Expand the notification shade so the download progress is visible
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // The hidden StatusBarManager.expandNotificationsPanel is reached by reflection.
                // Any exception from the lookup or the call is only logged, so the download still
                // starts.
                @SuppressLint("WrongConstant") Object statusBarService = getApplicationContext().getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Method expand = statusbarManager.getMethod("expandNotificationsPanel");
                expand.invoke(statusBarService);
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

        beginDownload();
        // Success is returned once the transfer is started. Completion and the database import
        // happen later in the listener callbacks.
        return Result.success();
    }

    private void showNotification() {
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.dralerio.grouptraining.backup");
        mBuilder.setContentTitle(getApplicationContext().getString(R.string.download_backup))
                .setSmallIcon(R.mipmap.ic_beatclub_24)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setProgress(PROGRESS_MAX, 0, false);
        // Id 1 is reused by every later notify call, so progress and result updates replace this
        // notification rather than stacking.
        notificationManager.notify(1, mBuilder.build());
    }

    private void beginDownload(){
        TransferUtility transferUtility = AmazonUtils.getTransferUtility(getApplicationContext());

        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.DOWNLOAD);
        File downloadedFile = new File(downloadedFilePath);

        // The key is used exactly as passed in input data, and the object is written to
        // downloadedFile.
        TransferObserver transferObserver = transferUtility.download(
                "sample-backup-bucket",     /* The bucket to download from */
                s3DownloadPath,    /* The key for the object to download */
                downloadedFile        /* The file to download the object to */
        );

        observers.add(transferObserver);

        HashMap<String, Object> map = new HashMap<>();
        AmazonUtils.fillMap(map, transferObserver, false);
        // The listener is given the destination file so that it can import that same file when the
        // state becomes COMPLETED.
        transferObserver.setTransferListener(new DownloadListener(downloadedFile));
    }

    /**
     * A non-static inner class, so the callbacks can reach the worker's mBuilder and
     * notificationManager.
     */
    public class DownloadListener implements TransferListener {
        File downloadedFile;

        DownloadListener(File downloadedFile){
            this.downloadedFile = downloadedFile;
            Timber.d("nnn_DownloadListener: ");
        }

        @Override
        public void onError(int id, Exception e) {
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long total) {
            // Skips the update when the total is zero, which would otherwise cause a division by
            // zero.
            if(total == 0){
                return;
            }
            // Multiplying before dividing keeps whole-percent precision in long arithmetic. For
            // example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
            int progress = (int)((100 * bytesCurrent)/total);
            Timber.d("nnn_onProgressChanged: "+bytesCurrent+"/"+total+"="+(bytesCurrent/total)+" ==> "+ progress);
            mBuilder.setProgress(PROGRESS_MAX, progress, false);
            notificationManager.notify(1, mBuilder.build());
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            // Only COMPLETED is handled. Other states leave the notification as it was.
            if(TransferState.COMPLETED.equals(state)){
                Timber.d("nnn_onStateChanged: "+downloadedFile.getAbsolutePath());

                // The import runs inside the callback, and its boolean result picks the text.
                // setProgress(0, 0, false) removes the bar.
                mBuilder.setContentText(importDB(downloadedFile) ? "Download Complete" : "Download Failed")
                        .setProgress(0, 0, false);
                notificationManager.notify(1, mBuilder.build());
            }
        }
    }

    /**
     * Overwrites the "group_training" database file with the downloaded file's bytes. Nothing is
     * copied unless the downloaded file reports writable. Returns whether the copy was made; an
     * I/O error is logged.
     */
    private boolean importDB(File downloadedDB) {
        // Resolves the database file's path without opening the database.
        File dbFile = getApplicationContext().getDatabasePath("group_training");

        try {
            if (downloadedDB.canWrite()) {
                // The result of createNewFile is ignored. The exists() check below decides whether
                // the copy happens.
                if (!dbFile.exists())
                    dbFile.createNewFile();

                if (dbFile.exists()) {
                    // FileOutputStream truncates the existing database file, then src.size() bytes
                    // are copied from position 0. Try-with-resources closes both channels, even on
                    // error.
                    try (FileChannel src = new FileInputStream(downloadedDB).getChannel();
                         FileChannel dst = new FileOutputStream(dbFile).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }

                    // Sizes are logged in whole KiB using integer division by 1024.
                    Timber.d("nnn_"+dbFile.getPath()+" ==> "+dbFile.length()/1024);
                    Timber.d("nnn_"+downloadedDB.getPath()+" ==> "+downloadedDB.length()/1024);
                    return true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("nnn_importDB: "+e.toString());
        }
        return false;
    }
}
