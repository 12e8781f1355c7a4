/*
 * Recomputes the stored age of every local user from the user's date of birth and writes each row
 * back, one update per user. It reads no input and returns success after the loop; an empty table
 * means nothing is updated.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.utils.calc.UserParams;

import java.util.List;

import javax.inject.Inject;

public class UpdateUserAge extends Worker {
    @Inject
    UserDAO userDAO;

    public UpdateUserAge(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        List<UserEntity> userList = userDAO.getAllEntries();
        for (UserEntity entity : userList) {
            // The age is derived from the stored birth date by UserParams.getAge, and the whole
            // entity is then written back.
            entity.setAge(UserParams.getAge(entity.getDob()));
            userDAO.update(entity);
        }
        return Result.success();
    }
}
