/*
 * Third step of batch creation: shows a calendar where the user toggles the days a batch runs, and
 * each toggle is saved at once. onViewCreated reads the batch's start time and its stored dates
 * off the main thread. It sets every stored date to that time and fills the shared events set,
 * which the calendar then draws. The click handler flips the day in that same set and inserts or
 * deletes a matching row; the handler and the load both lock on events. The Done button schedules
 * background work for the batch and closes the host activity.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.views.KalendarView;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CreateBatchStep3Fragment extends Fragment {

    @BindView(R.id.calendarView)
    KalendarView calendarView;

    /**
     * Read from the "batch_id" argument in onCreate; it falls back to 0 when the argument is
     * absent.
     */
    private long batchID;
    /**
     * Days currently selected, each set to the batch's hour and minute with zero seconds and
     * milliseconds; the background load and the click handler both lock on this set.
     */
    private HashSet<Calendar> events;
    @Inject
    BatchesDAO batchesDAO;
    /**
     * Batch start hour and minute, parsed during the load; both stay 0 until the load has run.
     */
    private int hh, mm;
    @Inject
    BatchDatesDao batchDatesDao;
    /**
     * One reusable row that carries this batch's ID; only its timestamp changes on each click
     * before it is inserted or deleted.
     */
    private BatchDatesEntity entity;
    private Disposable loadDisposable;

    /**
     * The ID goes into the arguments Bundle, which Android keeps when it recreates the fragment,
     * so onCreate can read it back.
     */
    public static CreateBatchStep3Fragment newInstance(long batchID) {

        Bundle args = new Bundle();
        args.putLong("batch_id", batchID);
        CreateBatchStep3Fragment fragment = new CreateBatchStep3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationClass application = (ApplicationClass) requireActivity().getApplication();
        application.getAppComponent().inject(this);
        batchID = getArguments().getLong("batch_id", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_batch_step_3, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Timber.d("onViewCreated: " + batchID);
        calendarView.setAllowHighlight(true);
        events = new HashSet<>();
        entity = new BatchDatesEntity();
        entity.setBatchID(batchID);
        // Runs on the io scheduler and reports on the main thread, so onComplete may hand events
        // to the view.
        Completable.fromAction(() -> {
            // The load holds this lock for its whole body, so a click during loading waits until
            // hh, mm and the stored dates are in place.
            synchronized (events) {
            BatchEntity batchEntity = batchesDAO.getBatchByID(batchID);
            // The timing string is cut at its first underscore, and the part before it is read as
            // hour:minute. For example "07:30_08:30" gives hh=7 and mm=30; a part without ':'
            // throws here and ends in onError.
            String s = batchEntity.getBatchTiming().split("_")[0];
            String[] split = s.split(":");
            hh = Integer.parseInt(split[0]);
            mm = Integer.parseInt(split[1]);
            Timber.d(batchEntity.getBatchTiming() + " ==> " + hh + ":" + mm);

            List<BatchDatesEntity> datesEntities = batchDatesDao.getAllDates(batchID);
            Timber.d(" datesEntities.size() ==> %d", datesEntities.size());
            if (datesEntities.size() > 0) {
                for (BatchDatesEntity entity : datesEntities) {
                    Date date = new Date(entity.getTsId());
                    // Setting the time fields makes these Calendars equal, with equal hashes, to
                    // the ones onDayClicked builds for the same day; contains and remove on the
                    // HashSet depend on that.
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    instance.set(Calendar.HOUR_OF_DAY, hh);
                    instance.set(Calendar.MINUTE, mm);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    events.add(instance);
                    Timber.d(DateTimeUtil.calendarToString(instance));
                }
            }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onComplete() {
                // Runs only after the whole load succeeded; on error the calendar keeps no stored
                // dates.
                calendarView.updateCalendar(events);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Failed to load batch dates");
            }
        });

        calendarView.setEventHandler(new KalendarView.EventHandler() {
            @Override
            public void onDayClicked(Calendar calendar) {
                synchronized (events) {
                // Same setting of the time fields as in the load, so a day picked twice maps to
                // the same timestamp and the second click removes it.
                calendar.set(Calendar.HOUR_OF_DAY, hh);
                calendar.set(Calendar.MINUTE, mm);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                entity.setTsId(calendar.getTime().getTime());
                Timber.d("nnn_ %s => %s", DateTimeUtil.calendarToString(calendar), events.contains(calendar));
                // The set and the table are toggled together, and the DAO calls run synchronously
                // inside the handler.
                if (events.contains(calendar)) {
                    events.remove(calendar);
                    batchDatesDao.delete(entity);
                } else {
                    events.add(calendar);
                    batchDatesDao.insert(entity);
                }
                }
            }

            @Override
            public void onDayLongPress(Calendar calendar) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing stops onComplete from touching calendarView after the view is gone; the field
        // is null if nothing has subscribed yet.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.done_Button)
    void doneClicked() {

        // Hands the batch ID to WorkCreator's batch worker, then finishes the whole activity
        // instead of returning to an earlier step.
        WorkCreator workCreator = new WorkCreator(requireActivity());
        workCreator.createBatchApiWorker(batchID);
        requireActivity().finish();
    }

}
