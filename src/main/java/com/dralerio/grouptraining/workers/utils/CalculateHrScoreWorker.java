package com.dralerio.grouptraining.workers.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.utils.calc.UserParams;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Computes two scores for each participant of a session from recorded heart rate and writes them
 * to the session results.
 */
public class CalculateHrScoreWorker extends Worker {

    @Inject
    UserDAO userDAO;
    @Inject
    SessionResultDAO sessionResultDAO;
    @Inject
    SessionDetailsDAO sessionDetailsDAO;

    private long sessionID;

    public CalculateHrScoreWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);

    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();

        // A missing session_id gives 0, so session 0 is queried.
        sessionID = data.getLong("session_id", 0);

        List<SessionResultEntity> allUsers = sessionResultDAO.getSessionDetails(sessionID);
        Timber.d("ALL USERS: %d", allUsers.size());
        for (SessionResultEntity user : allUsers) {
            String email = user.getEmail();
            calculateHrScore(email);
        }

        return Result.success();
    }

    private void calculateHrScore(String email) {
        Timber.d("Started: %s", email);
        SessionDetailsEntity maxEntity = sessionDetailsDAO.getPeakHrForUser(sessionID, email);
        // Participants with no heart-rate rows get no score.
        if (maxEntity != null) {
            UserEntity userEntity = userDAO.getUser(email);
            if (userEntity == null) {
                return;
            }
            String dob = userEntity.getDob();
            int maxHr = UserParams.getMaxHR(dob);
            // The cast truncates: a max HR of 185 gives 129.5, stored as 129.
            int hrLimit = (int) (maxHr * 0.7F);

            if (maxEntity.getHrValue() < hrLimit) {
                // Peak below 70% of max HR: no score
                return;
            }

            long maxHrTimeStamp = maxEntity.getTimeStamp();
            int maxHrValue = maxEntity.getHrValue();

            // The first lookup starts at the peak timestamp. Either finds nothing when no later
            // samples lie exactly a minute apart; that reading then counts as 0.
            SessionDetailsEntity firstMinEntity = sessionDetailsDAO.getFirstMin(sessionID, email, maxHrTimeStamp);
            int firstMinHrValue = firstMinEntity == null ? 0 : firstMinEntity.getHrValue();

            // The second starts after the first reading: getSecondMin's join lists a sample once per
            // neighbour a minute away, so its second row can repeat the first.
            SessionDetailsEntity secondMinEntity = firstMinEntity == null ? null
                    : sessionDetailsDAO.getFirstMin(sessionID, email, firstMinEntity.getTimeStamp());
            int secondMinHrValue = secondMinEntity == null ? 0 : secondMinEntity.getHrValue();

            float ruffierScore;
            float dicksonScore;

            if (maxHrValue != 0 && secondMinHrValue != 0) {
                // Example: first 80, peak 150, second 100 gives Ruffier (80+150+100-200)/10 = 13.0
                // and Dickson (150-70+(100-80)*2)/10 = 12.0.
                ruffierScore = ((float) (firstMinHrValue + maxHrValue + secondMinHrValue - 200)) / 10;
                dicksonScore = ((float) (maxHrValue - 70 + ((secondMinHrValue - firstMinHrValue) * 2))) / 10;
            } else {
                // -999 marks scores that could not be computed because the peak or second reading
                // is 0 or missing (no sample a minute after another once the peak is past).
                ruffierScore = -999.0F;
                dicksonScore = -999.0F;
            }

            // Scores are written even when they are -999, replacing any earlier value.
            sessionResultDAO.updateScores(ruffierScore, dicksonScore, sessionID, email);

            Timber.d("Peak Entity: %s", maxEntity.toString());
            Timber.d("First Min: %s", firstMinEntity);
            Timber.d("Second Min: %s", secondMinEntity);
            Timber.d("Email: %s, Ruffier: %f, Dickson: %f", email, ruffierScore, dicksonScore);
            Timber.d("Finished: %s", email);
        }
    }

}
