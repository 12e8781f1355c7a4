/*
 * Builds the per-user rows for the session result bar chart. setSessionID reads the session's
 * results, each user's heart rate samples and date of birth, counts the samples into five zones
 * from age-based thresholds, and formats the calories and average text. The work runs on a
 * background scheduler and the finished list is posted to mutableBarChart, which the screen
 * observes. The DAOs are filled by the app component in the constructor, so they are set before
 * any other method runs.
 */
package com.dralerio.grouptraining.grid.result_barchart;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ResultBarChartViewModel extends AndroidViewModel {

    @Inject
    SessionDAO sessionDAO;

    @Inject
    SessionResultDAO sessionResultDAO;

    @Inject
    SessionDetailsDAO sessionDetailsDAO;

    @Inject
    UserDAO userDAO;

    /**
     * Written only by the success path of setSessionID; failures leave the last posted list in
     * place.
     */
    private MutableLiveData<List<BarChartVO>> mutableBarChart = new MutableLiveData<>();
    private long sessionID;

    public ResultBarChartViewModel(@NonNull Application application) {
        super(application);

        ((ApplicationClass) application).getAppComponent().inject(this);
    }

    /**
     * Returns the mutable holder itself, so observers could also post values to it.
     */
    public MutableLiveData<List<BarChartVO>> getMutableBarChart() {
        return mutableBarChart;
    }

    /**
     * Hands back the DAO's LiveData as is; the sessionID here is independent of the stored field.
     */
    public LiveData<List<SessionResultEntity>> getResultDetailsASC(long sessionID) {
        return sessionResultDAO.getResultDetailsASC(sessionID);
    }

    /**
     * Every call starts a new independent query with no cancelling of earlier ones; whichever
     * finishes last sets the chart.
     */
    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;

        Timber.d("sessionID: %d", this.sessionID);

        // The lambda uses the sessionID parameter, not the field, so a later call cannot change
        // which session this query reads.
        Single.fromCallable(() -> {

            List<BarChartVO> data = new ArrayList<>();

            List<SessionResultEntity> resultEntities = sessionResultDAO.getSessionDetails(sessionID);
            for (SessionResultEntity e : resultEntities) {
                List<SessionDetailsEntity> entities = sessionDetailsDAO.getHRListForUser(sessionID, e.getEmail());

                UserEntity userEntity = userDAO.getUser(e.getEmail());
                // A missing user makes userEntity null here; the exception ends the whole callable
                // and goes to onError, so no row is posted for anyone.
                int age = DateTimeUtil.getAge(userEntity.getDob());

                // Only indices 1 to 4 are read below, as four thresholds expected in descending
                // order.
                int[] hrZones = CalcParams.getNewHRZones(age);
                int zone1 = 0, zone2 = 0, zone3 = 0, zone4 = 0, zone5 = 0;

                // Count HR samples per zone, highest threshold first
                for (SessionDetailsEntity entity : entities) {
                    int hrValue = entity.getHrValue();
                    // Comparisons are strict: with thresholds 160, 140, 120, 100 at indices 1 to
                    // 4, a reading of 150 counts as zone4, 140 counts as zone3, and 100 or less
                    // counts as zone1.
                    if (hrValue > hrZones[1]) zone5++;
                    else if (hrValue > hrZones[2]) zone4++;
                    else if (hrValue > hrZones[3]) zone3++;
                    else if (hrValue > hrZones[4]) zone2++;
                    else zone1++;
                }

                String avgHR = "Avg. HR: " + e.getAvgHR() + " bpm";
                // Locale.ENGLISH keeps a period as decimal separator whatever the device locale,
                // so 312.456 becomes "Calories: 312.46 kcal".
                String calories = "Calories: " + String.format(Locale.ENGLISH, "%.2f", e.getCalories()) + " kcal";
                BarChartVO vo = new BarChartVO();
                vo.setName(userEntity.getUserName());
                vo.setEmail(e.getEmail());
                vo.setAvgHR(avgHR);
                vo.setCalories(calories);
                vo.setZone1(zone1);
                vo.setZone2(zone2);
                vo.setZone3(zone3);
                vo.setZone4(zone4);
                vo.setZone5(zone5);

                // The total is the number of samples read for this user, since each sample falls
                // in exactly one zone.
                int total = zone1 + zone2 + zone3 + zone4 + zone5;
                vo.setTotal(total);

                Timber.d(vo.toString());

                data.add(vo);
            }


            return data;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<BarChartVO>>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(List<BarChartVO> barChartVOS) {
                        // postValue is used although this already runs on the main thread, so
                        // observers get the list on a later main-thread pass.
                        mutableBarChart.postValue(barChartVOS);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

}
