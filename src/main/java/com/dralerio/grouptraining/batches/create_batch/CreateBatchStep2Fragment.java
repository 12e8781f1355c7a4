/*
 * Runs the second step of creating a batch: the user picks either repeat weekdays or a start and
 * end date, and the choice is written into the batch loaded in onCreate. The radio group listener
 * set up in radioEvents swaps the overlays, turns the day toggles and date fields on or off, and
 * decides what doneClicked does. Each date pick calls createClones, which rebuilds the batch's
 * date rows on a background scheduler, one row per day in the range at the batch start time.
 * Weekly saving stores one date row, queues an API worker and closes the activity, while monthly
 * saving checks the range and moves on to step 3.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the click listener for the seven day toggles, but the listener is attached only while
 * weekly repeat is selected.
 */
public class CreateBatchStep2Fragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.repeat_RadioGroup)
    RadioGroup repeat_RadioGroup;
    @BindView(R.id.weekly_RButton)
    RadioButton weekly_RButton;
    @BindView(R.id.monthly_RButton)
    RadioButton monthly_RButton;
    @BindView(R.id.sun_TextView)
    CheckedTextView sun_TextView;
    @BindView(R.id.mon_TextView)
    CheckedTextView mon_TextView;
    @BindView(R.id.tue_TextView)
    CheckedTextView tue_TextView;
    @BindView(R.id.wed_TextView)
    CheckedTextView wed_TextView;
    @BindView(R.id.thu_TextView)
    CheckedTextView thu_TextView;
    @BindView(R.id.fri_TextView)
    CheckedTextView fri_TextView;
    @BindView(R.id.sat_TextView)
    CheckedTextView sat_TextView;
    @BindView(R.id.startDate_TextView)
    TextView startDate_TextView;
    @BindView(R.id.endDate_TextView)
    TextView endDate_TextView;
    @BindView(R.id.weekly_Overlay)
    ConstraintLayout weekly_Overlay;
    @BindView(R.id.monthly_Overlay)
    ConstraintLayout monthly_Overlay;
    @BindView(R.id.done_Button)
    Button done_Button;
    /**
     * Background drawn behind a selected day toggle; it is loaded in onViewCreated, so onClick
     * relies on the view having been created first.
     */
    Drawable circleDrawable;
    /**
     * Id of the batch being edited, read from the "batch_id" argument; it is 0 if the argument is
     * absent.
     */
    long batchID;
    /**
     * Dates in the form returned by Utils.getDateddMMyyyy after a pick; they are null until picked
     * and are reset to null whenever weekly is chosen.
     */
    String startDate, endDate;

    @Inject
    Context context;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    BatchDatesDao batchDatesDao;
    BatchEntity batchEntity;
    /**
     * Parts of the picked dates, with months stored 1-based, used by monthly() to check the order
     * of the two dates.
     */
    int startYear, endYear, startMonth, endMonth, startDay, endDay;
    /**
     * True while the weekly radio button is checked; weeklyRBListener and doneClicked both branch
     * on it.
     */
    boolean repeatWeekly;

    /**
     * Passes the batch id through the fragment arguments, which Android restores when it recreates
     * the fragment.
     */
    public static CreateBatchStep2Fragment newInstance(long batchId) {
        Bundle bundle = new Bundle();
        bundle.putLong("batch_id", batchId);
        CreateBatchStep2Fragment createBatchStep2Fragment = new CreateBatchStep2Fragment();
        createBatchStep2Fragment.setArguments(bundle);
        return createBatchStep2Fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
        // Runs after injection because batchesDAO is null until then; every later step edits this
        // one loaded entity.
        batchID = getArguments().getLong("batch_id", 0);
        batchEntity = batchesDAO.getBatchByID(batchID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_batch_step_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come before radioEvents, which uses the bound views.
        ButterKnife.bind(this, view);

        circleDrawable = ContextCompat.getDrawable(context, R.drawable.circle_white);

        // Registers the radio listener and selects weekly, so the screen always starts in weekly
        // mode.
        radioEvents();

    }

    /**
     * Attaches or detaches this fragment as the listener of the seven day toggles, according to
     * repeatWeekly. When weekly mode is left, each checked day is clicked while this fragment is
     * still its listener, so onClick unchecks it and removes its circle, and only after that are
     * the listeners removed. If the listeners were removed first, the clicks would do nothing and
     * the days would stay checked for getBatchDays to read.
     */
    private void weeklyRBListener() {

        if (repeatWeekly) {

            sun_TextView.setOnClickListener(this);
            mon_TextView.setOnClickListener(this);
            tue_TextView.setOnClickListener(this);
            wed_TextView.setOnClickListener(this);
            thu_TextView.setOnClickListener(this);
            fri_TextView.setOnClickListener(this);
            sat_TextView.setOnClickListener(this);

        } else {

            if (sun_TextView.isChecked()) {
                sun_TextView.performClick();
            }
            if (mon_TextView.isChecked()) {
                mon_TextView.performClick();
            }
            if (tue_TextView.isChecked()) {
                tue_TextView.performClick();
            }
            if (wed_TextView.isChecked()) {
                wed_TextView.performClick();
            }
            if (thu_TextView.isChecked()) {
                thu_TextView.performClick();
            }
            if (fri_TextView.isChecked()) {
                fri_TextView.performClick();
            }
            if (sat_TextView.isChecked()) {
                sat_TextView.performClick();
            }


            sun_TextView.setOnClickListener(null);
            mon_TextView.setOnClickListener(null);
            tue_TextView.setOnClickListener(null);
            wed_TextView.setOnClickListener(null);
            thu_TextView.setOnClickListener(null);
            fri_TextView.setOnClickListener(null);
            sat_TextView.setOnClickListener(null);
        }
    }

    private void radioEvents() {

        repeat_RadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            repeatWeekly = checkedId == weekly_RButton.getId();

            if (repeatWeekly) {

                weekly_Overlay.setVisibility(View.VISIBLE);
                monthly_Overlay.setVisibility(View.GONE);

                startDate_TextView.setText("dd/MM/yyyy");
                endDate_TextView.setText("dd/MM/yyyy");


                done_Button.setText("Done");

                weeklyRBListener();

                // Blocks taps on the date fields, so the date pickers cannot open in weekly mode.
                startDate_TextView.setClickable(false);
                endDate_TextView.setClickable(false);

                // Clears both dates, so switching back to monthly needs fresh picks; the date rows
                // already stored are left as they are.
                startDate = endDate = null;


            } else {

                weekly_Overlay.setVisibility(View.GONE);
                monthly_Overlay.setVisibility(View.VISIBLE);

                done_Button.setText("Next");

                // Because repeatWeekly is now false, this unchecks every day and detaches the day
                // listeners.
                weeklyRBListener();

                startDate_TextView.setClickable(true);
                endDate_TextView.setClickable(true);
            }
        });
        // Called after the listener is registered, so the weekly setup also runs for this first
        // selection.
        weekly_RButton.setChecked(true);
    }

    @OnClick(R.id.startDate_TextView)
    void startDateClicked() {

        // The picker reports a 0-based month, so startMonth adds 1: picking 5 March gives month 2
        // and stores 3.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), R.style.MyTimePickerDialogTheme, (view, year, month, dayOfMonth) -> {
            startYear = year;
            startMonth = month + 1;
            startDay = dayOfMonth;
            startDate = Utils.getDateddMMyyyy(dayOfMonth, startMonth, startYear);
            Timber.d("%s Start Selected ", startDate);
            startDate_TextView.setText(startDate);
            createClones();
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // The earliest selectable moment is one second before now, so earlier days cannot be
        // picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    @OnClick(R.id.endDate_TextView)
    void endDateClicked() {

        // Works like startDateClicked but fills the end fields, and the dialog opens on the next
        // day of the current month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), R.style.MyTimePickerDialogTheme, (view, year, month, dayOfMonth) -> {
            endYear = year;
            endMonth = month + 1;
            endDay = dayOfMonth;
            endDate = Utils.getDateddMMyyyy(dayOfMonth, endMonth, endYear);
            Timber.d("%s End Selected ", endDate);
            endDate_TextView.setText(endDate);
            createClones();
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1);

        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    /**
     * Toggles a day view between checked with the circle background and unchecked with no
     * background; any view that is not a CheckedTextView is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof CheckedTextView) {
            CheckedTextView ctv = ((CheckedTextView) v);
            if (ctv.isChecked()) {
                ctv.setChecked(false);
                v.setBackground(null);
            } else {
                ctv.setChecked(true);
                v.setBackground(circleDrawable);
            }
        }
    }

    @OnClick(R.id.done_Button)
    void doneClicked() {

        // Branches on the mode last chosen in the radio group.
        if (repeatWeekly) {
            weekly();
        } else {
            monthly();
        }
    }

    /**
     * Rejects an empty day set. Otherwise it stores the days with batch life 0, replaces every
     * date row of the batch with one row whose tsId is the batch id, queues the batch API worker
     * and closes the activity.
     */
    void weekly() {

        String batchDays = getBatchDays();
        if (TextUtils.isEmpty(batchDays)) {
            Toast.makeText(context, "Select Batch Days", Toast.LENGTH_SHORT).show();
            return;
        }

        batchEntity.setBatchDays(batchDays);
        batchEntity.setBatchLife(0);
        batchesDAO.update(batchEntity);

        // Clears the rows left by any earlier date-range picks before the single weekly row is
        // inserted.
        batchDatesDao.deleteAllForBatch(batchID);
        BatchDatesEntity batchDatesEntity = new BatchDatesEntity();
        batchDatesEntity.setBatchID(batchID);
        batchDatesEntity.setTsId(batchID);
        batchDatesDao.insert(batchDatesEntity);

        new WorkCreator(requireActivity()).createBatchApiWorker(batchID);

        requireActivity().finish();
    }

    /**
     * Builds a comma-separated list of the checked days, numbered from 0 for Sunday to 6 for
     * Saturday. For example, Monday and Wednesday checked give "1,3,", and cutting the trailing
     * comma leaves "1,3". With nothing checked it returns an empty string.
     */
    private String getBatchDays() {

        String batchDays = "";
        if (sun_TextView.isChecked()) {
            batchDays += "0" + ",";
        }
        if (mon_TextView.isChecked()) {
            batchDays += "1" + ",";
        }
        if (tue_TextView.isChecked()) {
            batchDays += "2" + ",";
        }
        if (wed_TextView.isChecked()) {
            batchDays += "3" + ",";
        }
        if (thu_TextView.isChecked()) {
            batchDays += "4" + ",";
        }
        if (fri_TextView.isChecked()) {
            batchDays += "5" + ",";
        }
        if (sat_TextView.isChecked()) {
            batchDays += "6" + ",";
        }
        if (TextUtils.isEmpty(batchDays))
            return "";
        else
            return batchDays.substring(0, batchDays.length() - 1);
    }

    /**
     * Both dates must be picked and the start must not come after the end. The range is stored as
     * "start=end" with batch life 1, and step 3 follows; the date rows themselves are written by
     * createClones.
     */
    void monthly() {

        if (TextUtils.isEmpty(startDate)) {
            Toast.makeText(context, "Start Date cannot be Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            Toast.makeText(context, "End Date cannot be Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // Packs each date into yyyymmdd as one int so a single comparison orders them: 5 March
        // 2024 becomes 20240305, which is less than 20240401 for 1 April.
        if (startYear * 10000 + startMonth * 100 + startDay > endYear * 10000 + endMonth * 100 + endDay) {
            Toast.makeText(context, "Wrong Dates", Toast.LENGTH_SHORT).show();
            return;
        }

        String batchDays = startDate + "=" + endDate;

        batchEntity.setBatchDays(batchDays);
        batchEntity.setBatchLife(1);
        batchesDAO.update(batchEntity);

        ((CreateBatchActivity) requireActivity()).showStep3(batchID);

    }

    /**
     * Runs on the single scheduler, so runs execute one at a time, and the result is delivered on
     * the main thread.
     */
    private void createClones() {

        // The dates are copied on the main thread so a later pick cannot change them mid-run.
        final String start = startDate;
        final String end = endDate;

        Completable.fromAction(() -> {

            Timber.d("clone_STARTED");
            // The delete runs before the empty checks, so when only one date is picked the batch
            // is left with no date rows.
            batchDatesDao.deleteAllForBatch(batchID);

            if (TextUtils.isEmpty(start)) {
                return;
            }
            if (TextUtils.isEmpty(end)) {
                return;
            }

            // Hours and minutes come from the part of batchTiming before the first underscore,
            // split on a colon; index 0 is added as hours and index 1 as minutes.
            String[] batchTiming = batchEntity.getBatchTiming().split("_")[0].split(":");

            Date date1 = DateTimeUtil.stringToDate(start);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            calendar1.add(Calendar.HOUR_OF_DAY, Integer.parseInt(batchTiming[0]));
            calendar1.add(Calendar.MINUTE, Integer.parseInt(batchTiming[1]));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(DateTimeUtil.stringToDate(end));
            calendar2.add(Calendar.HOUR_OF_DAY, Integer.parseInt(batchTiming[0]));
            calendar2.add(Calendar.MINUTE, Integer.parseInt(batchTiming[1]));
            calendar2.set(Calendar.SECOND, 0);
            calendar2.set(Calendar.MILLISECOND, 0);

            // An end before the start throws, and onError shows the resulting toast; the rows were
            // already deleted above.
            if (calendar1.after(calendar2)) {
                throw new Exception();
            }

            // One entry per day from start to end date, at the batch start time
            calendar1.add(Calendar.DAY_OF_YEAR, -1);
            // calendar3 is the same object as calendar1, not a copy. Stepping back one day lets
            // the loop add a day before each insert. A start of 1 March and an end of 3 March
            // insert rows for 1, 2 and 3 March, and equal dates insert one row.
            Calendar calendar3 = calendar1;
            while (true) {

                if (!calendar3.equals(calendar2)) {
                    calendar3.add(Calendar.DAY_OF_YEAR, 1);

                    long timestamp = calendar3.getTime().getTime();
                    BatchDatesEntity batchDatesEntity = new BatchDatesEntity();
                    batchDatesEntity.setBatchID(batchID);
                    batchDatesEntity.setTsId(timestamp);
                    batchDatesDao.insert(batchDatesEntity);

                    Timber.d(DateTimeUtil.calendarToString(calendar3));

                } else {
                    break;
                }
            }


        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("clone_Finished");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached from the exception thrown when the end precedes the start, and
                        // from any other failure inside the action.
                        Toast.makeText(context, "Wrong Dates", Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
