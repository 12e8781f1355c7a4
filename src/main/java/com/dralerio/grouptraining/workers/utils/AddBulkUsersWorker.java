/*
 * Imports members in bulk from a CSV file whose content URI arrives in the input data under
 * "FILE_PATH". doWork first creates the notification builder and manager that every later update
 * shares. It then reads the whole file as UTF-8 text and splits it into lines. Each row with
 * enough fields becomes a UserEntity and is inserted, unless its email already belongs to a
 * trainer. Every inserted member also triggers add-user API work for that email. Progress text is
 * pushed to one notification throughout.
 */
package com.dralerio.grouptraining.workers.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import timber.log.Timber;

public class AddBulkUsersWorker extends Worker {

    @Inject
    UserDAO userDAO;
    @Inject
    TrainerDao trainerDao;
    /**
     * Set by showNotification and reused by every later update in doWork, so showNotification must
     * run before any notify call.
     */
    NotificationCompat.Builder builder;
    NotificationManagerCompat compat;

    /**
     * The application context must be ApplicationClass; its component fills userDAO and trainerDao
     * here, before doWork can use them.
     */
    public AddBulkUsersWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ((ApplicationClass)getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Runs first so builder and compat exist for the progress updates that follow.
        showNotification();

        Data data = getInputData();
        String uriStr = data.getString("FILE_PATH");
        Uri uri = Uri.parse(uriStr);
        try {
            InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(uri);
            StringBuilder fileSb = new StringBuilder();
            int ich = 0;

            // Reads one char at a time, decoding the file as UTF-8.
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            // read() returns -1 only at end of stream, so the int is cast to char only after that
            // check.
            while ((ich = reader.read()) != -1) {
                char c = (char) ich;
                fileSb.append(c);
            }

            inputStream.close();
            builder.setContentText("File Reading Done");
            compat.notify(3, builder.build());

            String fileStr = fileSb.toString();
            // split drops trailing empty strings, so a final newline adds no row; with CRLF files
            // each field keeps a trailing "\r", which the trim calls below remove.
            String[] lines = fileStr.split("\n");
            builder.setContentText("Adding Members");
            compat.notify(3, builder.build());

            for (String l : lines) {
                String[] vals = l.split(",");
                // Shorter rows, such as blank lines, are dropped here without any log entry.
                if (vals.length >= 5) {
                    // USER_NAME, DOB, HEIGHT_CM, WEIGHT_KG, GENDER, EMAIL
                    try {
                        String email = vals[5].trim();

                        // The trainer check runs before the other fields are parsed, so a
                        // trainer's row is skipped even when its other columns are malformed.
                        TrainerEntity trainerEntity = trainerDao.getTrainer(email);

                        if (trainerEntity == null) { // Do not add trainers to List

                            String userName = vals[0].trim();
                            String dob = vals[1].trim();
                            // Age is derived from the date-of-birth text by UserParams, while the
                            // raw text itself is stored unchanged in dob.
                            int age = UserParams.getAge(dob);
                            float height = Float.parseFloat(vals[2].trim());
                            float weight = Float.parseFloat(vals[3].trim());
                            String gen = vals[4].trim();

                            UserEntity userEntity = new UserEntity();
                            userEntity.setUserName(userName);
                            userEntity.setDob(dob);
                            userEntity.setAge(age);
                            userEntity.setHeight_cm(height);
                            userEntity.setWeight_kg(weight);
                            userEntity.setGender(gen);
                            userEntity.setEmail(email);
                            userEntity.setDateAdded(System.currentTimeMillis());
                            userEntity.setMemberType(1);

                            // Inserts one entity per row; the API work below is requested only
                            // after this call returns without throwing.
                            userDAO.bulkInsert(userEntity);

                            Timber.d(userEntity.toString());

                            // A new WorkCreator is built for each inserted row, so one API work
                            // request is created per added member.
                            new WorkCreator(getApplicationContext()).createAddUserAPIWork(email);
                        }

                    } catch (Exception e) {
                        // Any failure in one row, such as a parse error or DAO exception, is
                        // contained here so later rows still run. For example, a header row whose
                        // height column reads "HEIGHT_CM" fails Float.parseFloat and is logged and
                        // skipped.
                        Timber.e(e, "Skipped CSV row: %s", l);
                    }

                }
            }

            builder.setContentText("Members Added Successfully");
            // Clears the indeterminate progress bar that showNotification turned on.
            builder.setProgress(0, 0, false);
            compat.notify(3, builder.build());

            return Result.success();
        } catch (Exception e) {
            Timber.e(e);
        }

        // Reached only when the outer try throws, for example while opening or reading the file;
        // the notification then keeps its last text.
        return Result.failure();
    }

    /**
     * All notify calls in this class use id 3, so each update replaces the text of the same
     * notification instead of adding a new one.
     */
    private void showNotification() {
        compat = NotificationManagerCompat.from(getApplicationContext());
        builder = new NotificationCompat.Builder(getApplicationContext(), "com.dralerio.grouptraining.bulkUpload");
        builder.setContentTitle(getApplicationContext().getString(R.string.bulk_upload))
                .setSmallIcon(R.mipmap.ic_beatclub_24)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setProgress(0, 0, true)
                .setContentText("Reading File");

        compat.notify(3, builder.build());
    }
}
