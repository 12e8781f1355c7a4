/*
 * Downloads user profile pictures from their stored URLs, saves each one as a JPEG file under
 * external storage, and rewrites the user row so that its profile picture holds the local file
 * path. With an "email_id" input only that user is handled; an empty or missing value processes
 * every stored user whose picture is non-null. An error for one user is logged and does not stop
 * the other users, and doWork returns success on every path it completes.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DownloadImageWorker extends Worker {
    @Inject
    UserDAO userDAO;

    public DownloadImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String email = data.getString("email_id");
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the full
        // download.
        if (TextUtils.isEmpty(email)) {
            downloadAll();
        } else {
            UserEntity entity = userDAO.getUser(email);
            if (entity != null) {
                downloadImage(entity);
            } else {
                Timber.e("%s not found", email);
            }
        }
        return Result.success();
    }

    private void downloadAll() {
        List<UserEntity> userList = userDAO.getAllEntries();
        for (UserEntity user : userList) {
            // Users with no picture URL are skipped before any network work.
            if (user.getProfilePicture() == null) {
                Timber.e("%s NULL", user.getEmail());
                continue;
            }
            downloadImage(user);
        }
    }

    private void downloadImage(UserEntity entity) {
        String email = entity.getEmail();
        String url = entity.getProfilePicture();
        Timber.d("Download: %s : %s", email, url);
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            // The ProfilePic folder under the external storage root is created on demand, together
            // with any missing parent folders.
            File folder = new File(Environment.getExternalStorageDirectory() +
                    "/Dralerio/ProfilePic");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String filename = email.replace("@", "_").replace(".", "_");
            filename += ".jpg";
            File destinationPath = new File(folder, filename);
            URL imageUrl = new URL(url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.connect();
            is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // The whole image is decoded into memory as a bitmap and re-encoded below, rather than
            // having its raw bytes copied.
            Bitmap bitImage = BitmapFactory.decodeStream(bis);
            try {
                OutputStream outStream = new FileOutputStream(destinationPath);
                try {
                    // Quality 100 is the highest JPEG setting. A false return from compress is
                    // turned into an exception so that the enclosing catch logs it and returns
                    // before the database update.
                    if (!bitImage.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                        throw new IOException("Could not write image");
                    }
                    outStream.flush();
                } finally {
                    // Closes the file stream even when compression fails or throws.
                    outStream.close();
                }
            } catch (Exception e) {
                Timber.e(e);
                return;
            }

            // Runs only when saving the file succeeded; a save error is logged and returns
            // above.
            updateDB(entity, destinationPath);
        } catch (Exception e) {
            // Failures in URL parsing, opening the connection or reading the stream are logged,
            // and the user row stays unchanged.
            Timber.e(e);
        } finally {
            // Runs on every exit from the outer try, including the early return after a save
            // error, so the input stream and the connection are released in every case.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The stored value becomes the absolute file path, such as
     * ".../Dralerio/ProfilePic/a_b_c_org.jpg". Uri.parse followed by toString returns that same
     * string with no scheme added, and the whole entity is written back through update.
     */
    private void updateDB(UserEntity entity, File destination) {
        Uri uri = Uri.parse(destination.getAbsolutePath());
        String path = uri.toString();
        Timber.d("URI: %s, %s", entity.getEmail(), path);
        entity.setProfilePicture(path);
        userDAO.update(entity);
    }
}
