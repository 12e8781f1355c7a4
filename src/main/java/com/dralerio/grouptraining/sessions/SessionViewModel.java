/*
 * Supplies the session screens with two lists: the batches that have sessions, and the sessions
 * filtered by batch. The constructor injects the DAOs through the application's component.
 * filterBatchIds and applyFilter each run a database query on the io scheduler, receive the result
 * on the main thread and post it into LiveData that observers read through the getters.
 * applyFilter also posts the chosen batch to filterString as text, with -1 standing for all
 * sessions.
 */
package com.dralerio.grouptraining.sessions;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SessionViewModel extends AndroidViewModel {
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    SessionDAO sessionDAO;
    @Inject
    SessionResultDAO sessionResultDAO;

    /**
     * Written only by applyFilter; observers read it through getMutableSessionsLiveData.
     */
    private MutableLiveData<List<SessionEntity>> mutableSessionsLiveData = new MutableLiveData<>();
    /**
     * Written only by filterBatchIds.
     */
    private MutableLiveData<List<BatchEntity>> batchesLiveData = new MutableLiveData<>();
    /**
     * Holds the active batch filter as text, or an empty string when all sessions are shown.
     */
    public MutableLiveData<String> filterString = new MutableLiveData<>();

    public SessionViewModel(Application application) {
        // super must run first. The next line then injects the DAO fields, which requires the
        // Application to be an ApplicationClass, or the cast throws ClassCastException.
        super(application);
        ((ApplicationClass)application).getAppComponent().inject(this);
    }

    public MutableLiveData<List<BatchEntity>>getLiveAllSessionBatches(){
        return batchesLiveData;
    }
    public MutableLiveData<String>getFilterString(){
        return filterString;
    }

    /**
     * Both queries run inside one callable on the io thread: first the distinct batch ids found in
     * sessions, then the batch rows for those ids.
     */
    public void filterBatchIds(){
        Observable.fromCallable(() -> {
            // For example, sessions in batches 3, 3 and 5 give ids {3, 5}, and getAllBatchesIn
            // then returns those two batches.
            long[] ids = sessionDAO.getDistinctBatchIds();
            return batchesDAO.getAllBatchesIn(ids);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BatchEntity>>() {
                    // The subscription is kept so the observer can end it itself once the single
                    // result or an error arrives.
                    Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<BatchEntity> batchEntities) {
                        batchesLiveData.postValue(batchEntities);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }
                });
    }


    public MutableLiveData<List<SessionEntity>> getMutableSessionsLiveData() {
        return mutableSessionsLiveData;
    }

    /**
     * batchActivity is a batch id, or -1 to show every session.
     */
    public void applyFilter(long batchActivity) {
        // With -1, "-1" and then "" are posted in a row. LiveData delivers only the latest pending
        // posted value, so observers normally see just the empty string. With 7, they see "7".
        filterString.postValue(batchActivity + "");
        if (batchActivity == -1)
            filterString.postValue("");
        Observable.fromCallable(() -> {
            // Only -1 loads all sessions. Any other value, including 0, goes to
            // getFilteredSessions as a batch id.
            if (batchActivity == -1) {
                return sessionDAO.getAllSessions();
            }
            return sessionDAO.getFilteredSessions(batchActivity);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SessionEntity>>() {
                    Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<SessionEntity> sessionEntities) {
                        mutableSessionsLiveData.postValue(sessionEntities);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged, and the sessions LiveData keeps its previous list.
                        Timber.e(e);
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        if (!disposable.isDisposed())
                            disposable.dispose();
                    }
                });
    }
}
