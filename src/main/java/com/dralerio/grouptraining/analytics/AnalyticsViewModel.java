/*
 * Loads a user's session results for a chosen time window and turns one chosen metric of them into
 * line-chart points. setDuration and setSelectedUser store their value and rerun getAllSessions,
 * which queries on an IO thread and then calls filterSessions. setFilter stores the metric type
 * and reruns only filterSessions over the sessions already loaded. filterSessions builds one point
 * per session plus a parallel list of start times, then publishes the times by swapping the list
 * behind getTimeStamps and the points through graphEntries. Both queries read the duration, user
 * and filter fields at the moment they run.
 */
package com.dralerio.grouptraining.analytics;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.analytics.adapter.AnalyticsFilterVO;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.github.mikephil.charting.data.Entry;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class AnalyticsViewModel extends AndroidViewModel {

    /**
     * Duration codes passed to setDuration; getAllSessions treats any value other than MONTH,
     * SIXMONTH and YEAR as a week.
     */
    public static final int DURATION_WEEK = 1;
    public static final int DURATION_MONTH = 2;
    public static final int DURATION_SIXMONTH = 3;
    public static final int DURATION_YEAR = 4;

    private int duration;
    /**
     * Metric type of the selected AnalyticsFilterVO; it is 0 until setFilter is called, and
     * filterSessions plots 0 as average heart rate.
     */
    private int filter;

    /**
     * Sessions of the selected user within the current window, replaced on each successful load
     * and emptied on a failed one.
     */
    private List<SessionResultEntity> sessions = new ArrayList<>();

    private UserEntity userEntity;

    /**
     * Filled by the application component during construction; package-private so the members
     * injector in this package can assign it.
     */
    @Inject
    UserDAO userDAO;

    @Inject
    SessionDAO sessionDAO;

    @Inject
    SessionResultDAO sessionResultDAO;

    private List<Long> timeStampList = new ArrayList<>();
    private MutableLiveData<List<Entry>> graphEntries = new MutableLiveData<>();


    public AnalyticsViewModel(@NonNull Application application) {
        super(application);

        ((ApplicationClass) application).
                getAppComponent().
                inject(this);
    }

    /**
     * Cold Single: nothing is queried until subscription, the query runs on an IO thread and the
     * list is delivered on the main thread.
     */
    Single<List<UserEntity>> getUserList(){
        return Single.
                fromCallable(new Callable<List<UserEntity>>() {
                    @Override
                    public List<UserEntity> call() {
                        return userDAO.getAllEntries();
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Type numbers here must match the branches in filterSessions: 1 average heart rate, 2 average
     * heart-rate zone, 3 calories, 4 active time, 5 score. The list order only sets display order.
     */
    public List<AnalyticsFilterVO> getFilterList() {

        List<AnalyticsFilterVO> list = new ArrayList<>();

        list.add(new AnalyticsFilterVO(1, R.drawable.heart_rate_24, R.string.avg_hr));
        list.add(new AnalyticsFilterVO(3, R.drawable.calorie_24, R.string.calories));
        list.add(new AnalyticsFilterVO(4, R.drawable.baseline_timer_white_24, R.string.active_time));
        list.add(new AnalyticsFilterVO(5, R.drawable.heartscore_24, R.string.ac_score));
        list.add(new AnalyticsFilterVO(2, R.drawable.heartzone_24, R.string.avg_hr_zone));

        return list;

    }

    public int getFilter() {
        return filter;
    }

    public List<Long> getTimeStamps() { return timeStampList; }

    public MutableLiveData<List<Entry>> getGraphEntries(){
        return graphEntries;
    }

    public void setDuration(int duration){
        this.duration = duration;
        getAllSessions();
    }

    public void setSelectedUser(UserEntity userEntity){
        this.userEntity = userEntity;
        getAllSessions();
    }

    public void setFilter(AnalyticsFilterVO filter){
        this.filter = filter.getType();
        filterSessions();
    }

    public void getAllSessions(){

        Single.
                fromCallable(new Callable<List<SessionResultEntity>>() {

                    @Override
                    public List<SessionResultEntity> call() {

                        // The window start is today's midnight, with milliseconds left as they
                        // are, moved back seven days by default or by one month, six months or one
                        // year; the DAO receives it in epoch milliseconds together with the
                        // selected user's email.
                        Calendar calendar = Calendar.getInstance();

                        calendar.set(Calendar.HOUR_OF_DAY, 00);
                        calendar.set(Calendar.MINUTE, 00);
                        calendar.set(Calendar.SECOND, 00);

                        switch (duration) {

                            case DURATION_MONTH:
                                calendar.add(Calendar.MONTH, -1);
                                break;

                            case DURATION_SIXMONTH:
                                calendar.add(Calendar.MONTH, -6);
                                break;

                            case DURATION_YEAR:
                                calendar.add(Calendar.YEAR, -1);
                                break;

                            default:
                                calendar.add(Calendar.DAY_OF_YEAR, -7);
                                break;
                        }

                        long timeStamp = calendar.getTimeInMillis();
                        Timber.d("Duration: %d, Start Date: %s", duration, calendar.getTime().toString());
                        return sessionResultDAO.getSessionsFor(userEntity.getEmail(), timeStamp);
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<List<SessionResultEntity>>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(@NotNull List<SessionResultEntity> sessionResultEntities) {

                        // The new list replaces sessions and is refiltered at once, so the chart
                        // follows the new user or window with the current metric.
                        sessions = sessionResultEntities;
                        filterSessions();
                        disposable.dispose();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                        // On failure the old sessions are emptied and refiltered, so the chart
                        // shows no points instead of stale ones.
                        Timber.e(e);
                        sessions.clear();
                        filterSessions();
                        disposable.dispose();
                    }
                });

    }

    public void filterSessions(){

        // Filled on the IO thread in the same order as the entries, so the i-th timestamp belongs
        // to the point at x = i + 1.
        final List<Long> stamps = new ArrayList<>();

        Single.
                fromCallable(new Callable<ArrayList<Entry>>() {
                    @Override
                    public ArrayList<Entry> call() {
                        ArrayList<Entry> entries = new ArrayList<>();

                        int count = 1;

                        if (filter == 3) {
                            for (SessionResultEntity entity : sessions) {
                                // The x value is the session's 1-based index, not its time; with
                                // 3 sessions x is 1, 2 and 3, as the axis formatter reads it.
                                entries.add(new Entry(count++, entity.getCalories()));
                            }
                        } else if (filter == 4) {
                            for (SessionResultEntity entity : sessions) {
                                entries.add(new Entry(count++, entity.getActiveTimeSeconds()));
                            }
                        } else if (filter == 5) {
                            for (SessionResultEntity entity : sessions) {
                                entries.add(new Entry(count++, entity.getEffortScore()));
                            }
                        } else if (filter == 2) {
                            for (SessionResultEntity entity : sessions) {
                                entries.add(new Entry(count++, entity.getAvgHRZone()));
                            }
                        } else {
                            // Filter 1 and any unlisted value, including the initial 0, plot
                            // average heart rate.
                            for (SessionResultEntity entity : sessions) {
                                entries.add(new Entry(count++, entity.getAvgHR()));
                            }
                        }

                        for (SessionResultEntity entity : sessions) {
                            stamps.add(entity.getUserStartTime());
                        }

                        return entries;
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<ArrayList<Entry>>() {
                    Disposable disposable;
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(@NotNull ArrayList<Entry> entries) {

                        // The timestamp list is swapped before posting, so an observer reading
                        // getTimeStamps sees the times that belong to these entries; postValue
                        // delivers the entries to observers on the main thread.
                        timeStampList = stamps;
                        graphEntries.postValue(entries);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });

    }

}
