/*
 * Shows the training batches as a selectable list, filtered by activity type and by either all
 * days or today, and routes row taps to the hosting BatchesActivity for details, editing or
 * starting a session. onViewCreated sets up today's time window, a deferred query and the spinner
 * and radio listeners. applyFilter subscribes to that query and replaces batchEntityList, and the
 * adapter and view holders read that shared list and the shared batchID selection. Filter changes
 * re-query only after the filter toggle has switched layouts, onResume re-queries every time, and
 * starting a session branches on batch type, Bluetooth mode and stored MQTT settings before
 * opening the grid or live room screen.
 */
package com.dralerio.grouptraining.batches;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.grid.HRGridActivity;
import com.dralerio.grouptraining.live_workouts.LiveRoomActivity;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.views.dialogs.MqttSetUpDialog;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BatchListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Sentinel for batchTypeFilter meaning no activity-type filter; spinner position 0 maps to it,
     * and the query then uses the overloads without a type argument.
     */
    public static final int BATCH_ACTIVITY_TYPE_ALL = -1;

    @Inject
    Context context;
    View view;

    @BindView(R.id.rootCL)
    ConstraintLayout rootCL;

    @BindView(R.id.batchHeader_TextView)
    TextView batchHeader_TextView;

    @BindView(R.id.batchList_RecyclerView)
    RecyclerView batchList_RecyclerView;

    @BindView(R.id.batch_SwipeToRefresh)
    SwipeRefreshLayout batch_SwipeToRefresh;

    @BindView(R.id.today_RB)
    RadioButton today_RB;

    @BindView(R.id.allDays_RB)
    RadioButton allDays_RB;

    @BindView(R.id.days_RadioGroup)
    RadioGroup days_RadioGroup;

    @BindView(R.id.filter_ImageView)
    ImageView filter_ImageView;


    @BindView(R.id.filter_Inc)
    View filter_CL;

    @BindView(R.id.activity_GridView)
    Spinner activity_Spinner;

    @Inject
    UBJoinDao ubJoinDao;

    @Inject
    TrainerDao trainerDao;

    @Inject
    BatchesDAO batchesDAO;

    @Inject
    BatchDatesDao batchDatesDao;

    @Inject
    TBJoinDao tbJoinDao;

    @Inject
    SharedPreferences spfApp;

    /**
     * Shared by the adapter and every view holder; applyFilter replaces it with each query result,
     * so adapter positions refer to the most recent result.
     */
    private List<BatchEntity> batchEntityList;
    private BatchListAdapter adapter;
    private boolean showAllDates;
    /**
     * Bounds of the local day, set once in onViewCreated from midnight to the next midnight; they
     * keep their values until the view is created again.
     */
    private long todayStartMillis, todayEndMillis;
    private Single<List<BatchEntity>> batchListSingle;
    private ConstraintSet batchesConstraintSet = new ConstraintSet();
    /**
     * True while the starting layout is shown; spinner and radio changes call applyFilter only
     * once the filter toggle has flipped this to false.
     */
    private boolean showFilter = true;

    private String[] spinnerBatchTypeArray;
    private String[] batchTypeArray;
    /**
     * Maps spinner positions to DB activity type values; slot 0 stays unused because position 0
     * means all types.
     */
    private int[] batchTypeDBArray;
    private int batchTypeFilter = BATCH_ACTIVITY_TYPE_ALL;
    private boolean is24HrFormat;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * ID of the highlighted row, with 0 meaning that nothing has been chosen yet, as applyFilter
     * checks.
     */
    private long batchID = 0;
    private BatchViewModel viewModel;
    private String roomName;
    private boolean liveBatchesObserved;
    /**
     * Remembers which view lifecycle already has the batch-ID observer, so each recreated view
     * registers it once.
     */
    private LifecycleOwner batchIdsObserverOwner;

    public BatchListFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle; nothing here reads arguments back.
     */
    public static BatchListFragment newInstance() {
        Timber.d("BatchListFragment: newInstance");
        Bundle bundle = new Bundle();
        BatchListFragment batchListFragment = new BatchListFragment();
        batchListFragment.setArguments(bundle);
        return batchListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationClass applicationClass = (ApplicationClass) getActivity().getApplication();
        // Injection must run before onViewCreated uses context, the DAOs or spfApp. The view model
        // comes from the activity's provider, so it is shared with anything else scoped to that
        // activity.
        applicationClass.getAppComponent().inject(this);
        viewModel = new ViewModelProvider(requireActivity()).get(BatchViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout 1 is the starting layout; showFilter clones its constraints back when toggled a
        // second time.
        return inflater.inflate(R.layout.fragment_batch_list_1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        this.view = view;
        filter_ImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.get(Calendar.DAY_OF_WEEK);
        // Clearing hour down to millisecond and then adding a day gives the day window; for a view
        // created at 14:30, start is 00:00 today and end is 00:00 tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        todayStartMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        todayEndMillis = calendar.getTimeInMillis();
        is24HrFormat = DateFormat.is24HourFormat(requireContext());

        BluetoothManager bluetoothManager = (BluetoothManager) getActivity()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        batchEntityList = new ArrayList<>();
        // Twelve slots cover spinner positions 0 to 11.
        batchTypeDBArray = new int[12];
        batchTypeArray = getResources().getStringArray(R.array.batch_type);

        batchList_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BatchListAdapter();
        batchList_RecyclerView.setAdapter(adapter);

        // Deferring the query means the branch is chosen at each subscribe, so applyFilter sees
        // the current batchTypeFilter and showAllDates; the work runs on the IO scheduler and
        // results arrive on the main thread.
        batchListSingle = Single.defer(() -> {
            long[] batchIDArray = batchDatesDao.getAllBatchIdBetween(todayStartMillis, todayEndMillis);
            Timber.d("batchIDArray length: %d", batchIDArray.length);
            // Calendar numbers Sunday as 1, so subtracting 1 gives 0 for Sunday through 6 for
            // Saturday; on a Wednesday the pattern is %3%.
            String toDay = "%" + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) + "%";
            Timber.d("Today %s", toDay);
            // Four query variants: with or without a type filter, and either all batches or only
            // those matched by today's date IDs and weekday pattern.
            if (batchTypeFilter == BATCH_ACTIVITY_TYPE_ALL) {
                if (showAllDates) {
                    Timber.d("showAllDates");
                    return batchesDAO.getFilteredBatches();
                } else {
                    Timber.d("batchIDArray = %s toDay = %s", Arrays.toString(batchIDArray), toDay);
                    return batchesDAO.getFilteredBatches(batchIDArray, toDay, "%=%");
                }
            } else {
                if (showAllDates) {
                    Timber.d("showAllDates batchTypeFilter %d", batchTypeFilter);
                    return batchesDAO.getFilteredBatches(batchTypeFilter);
                } else {
                    Timber.d("batchTypeFilter = %d, batchIDArray = %s toDay = %s", batchTypeFilter, Arrays.toString(batchIDArray), toDay);
                    return batchesDAO.getFilteredBatches(batchTypeFilter, batchIDArray, toDay, "%=%");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        activity_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the all-batches entry; other positions read the DB type stored at
                // the same index, so for types [2, 5] position 2 selects type 5.
                if (position == 0) {
                    batchTypeFilter = BATCH_ACTIVITY_TYPE_ALL;
                } else {
                    if (batchTypeFilter != batchTypeDBArray[position])
                        batchTypeFilter = batchTypeDBArray[position];
                }
                if (!showFilter) applyFilter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        days_RadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            showAllDates = checkedId == R.id.allDays_RB;
            if (showAllDates) {
                batchHeader_TextView.setText("All Batches");
            } else {
                batchHeader_TextView.setText("Batches For Today");
            }
            if (!showFilter)
                applyFilter();
        });
        // Checking this after the listener is attached runs the listener once, which sets
        // showAllDates and the header; no query runs then because showFilter is still true.
        allDays_RB.setChecked(true);

        batch_SwipeToRefresh.setOnRefreshListener(this);

        // Fills the spinner asynchronously, so it has no entries until the type query returns.
        getSubscriberForActivityType();
    }

    @OnClick(R.id.refresh_ImageView)
    public void onRefreshButton() {
        // Shows the refresh indicator first so this button and the swipe gesture end up on the
        // same path.
        batch_SwipeToRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Loads the activity types returned by the DAO and rebuilds the spinner: entry 0 is the
     * all-batches label, and each later entry takes its label from batchTypeArray at the DB value
     * and records that value in batchTypeDBArray.
     */
    private void getSubscriberForActivityType() {

        batchesDAO.getAllBatchActivityType().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Integer>>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(List<Integer> batchTypeDB) {
                        Timber.d("Arr %d", batchTypeDB.size());
                        // The result can arrive after the fragment is detached, and getResources
                        // and context below need it attached.
                        if (!isAdded()) return;
                        spinnerBatchTypeArray = new String[batchTypeDB.size() + 1];
                        spinnerBatchTypeArray[0] = getResources().getString(R.string.all_batches);
                        int index = 1;
                        for (int i : batchTypeDB) {
                            spinnerBatchTypeArray[index] = batchTypeArray[i];
                            batchTypeDBArray[index] = i;
                            ++index;
                        }
                        ArrayAdapter<String> activityList = new ArrayAdapter<>(context,
                                R.layout.layout_spinner_text, spinnerBatchTypeArray);
                        activityList.setDropDownViewResource(R.layout.layout_spinner_text);
                        activity_Spinner.setAdapter(activityList);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        ((BatchesActivity) requireActivity()).showDetailsFragment(0);
        // The live query is observed with the fragment as owner and only once per instance, so a
        // later resume re-queries directly instead of adding a second observer; each emission
        // reruns applyFilter.
        if (!liveBatchesObserved) {
            liveBatchesObserved = true;
            batchesDAO.getLiveFilteredBatches().observe(this, list -> {
                applyFilter();
            });
        } else {
            applyFilter();
        }
        adapter.notifyDataSetChanged();
        refreshInvites();
    }

    private void refreshInvites() {
        // The result is ignored: the observer only disposes itself and logs errors. No schedulers
        // are set here, so threading is whatever the view model's Single uses.
        viewModel.updateAllInvites().subscribe(new SingleObserver<Boolean>() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Boolean isUpdated) {
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                disposable.dispose();
            }
        });
    }

    @OnClick(R.id.back_ImageView)
    void goBack() {
        requireActivity().finish();
    }

    @OnClick(R.id.filter_ImageView)
    void showFilter() {
        // Toggles between the constraints of the two layouts and animates the change over one
        // second with ChangeBounds; the spinner is then rebuilt from the current types.
        if (showFilter) {
            showFilter = false;
            batchesConstraintSet.clone(requireActivity(), R.layout.fragment_batch_list_2);
        } else {
            showFilter = true;
            batchesConstraintSet.clone(requireActivity(), R.layout.fragment_batch_list_1);
        }
        Transition transition = new ChangeBounds();
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        transition.setDuration(1000);
        TransitionManager.beginDelayedTransition(rootCL, transition);

        batchesConstraintSet.applyTo(rootCL);
        getSubscriberForActivityType();
    }

    /**
     * Subscribes to the deferred query, so each call runs it again with the current filters. On
     * success it replaces the list, tells the activity which batch is chosen and selects the first
     * row; on error it empties the list.
     */
    private void applyFilter() {
        batchListSingle
                .subscribe(new SingleObserver<List<BatchEntity>>() {
                    Disposable batchListDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        batchListDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<BatchEntity> list) {
                        Timber.d("Batches Size: %d", list.size());
                        // Results that arrive after the fragment has lost its view are dropped,
                        // since the adapter and activity calls below need it.
                        if (!isAdded() || getView() == null) return;
                        batchEntityList = list;
                        if (batchEntityList.size() > 0) {
                            // getViewLifecycleOwner changes when the view is recreated, so this
                            // registers the batch-ID observer once per view rather than on every
                            // filter change.
                            if (batchIdsObserverOwner != getViewLifecycleOwner()) {
                            batchIdsObserverOwner = getViewLifecycleOwner();
                            batchDatesDao.getAllBatchIdBetweenLive(todayStartMillis, todayEndMillis).observe(getViewLifecycleOwner(), batchIDs -> {
                                String s = "" + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
                                String e = "" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                                for (BatchEntity batchEntity : batchEntityList) {
                                    long tT = todayStartMillis;
                                    if (batchIDs.contains(batchEntity.getBatchID()) ||
                                            (batchEntity.getBatchDays() != null && batchEntity.getBatchDays().contains(s)) ||
                                            batchEntity.getBatchDays() == null || !batchEntity.getBatchDays().contains(e)) {
                                        continue;
                                    }
                                    long tE = todayEndMillis;
                                }
                            });
                            }

                            // With no selection yet, the first row is passed as an entity;
                            // otherwise the previous ID is passed, although showFirst below then
                            // moves the selection to the first row.
                            if (batchID == 0) {
                                batchID = batchEntityList.get(0).getBatchID();
                                ((BatchesActivity) requireActivity()).checkBatch(batchEntityList.get(0));
                            } else {
                                ((BatchesActivity) requireActivity()).checkBatch(batchID);
                            }
                        } else {
                            ((BatchesActivity) requireActivity()).checkBatch(null);
                        }

                        // showFirst resets batchID to the first row and opens its details, so
                        // every non-empty successful query ends with row 0 selected.
                        adapter.notifyDataSetChanged();
                        adapter.showFirst();
                        batchListDisposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // Clearing the current list in place, rather than replacing it, makes the
                        // adapter report zero rows.
                        batchEntityList.clear();
                        adapter.notifyDataSetChanged();
                        batchListDisposable.dispose();
                    }
                });
    }

    @OnClick(R.id.cAddNewBatch_TextView)
    void addNewBatchClicked() {
        ((BatchesActivity) requireActivity()).showCreateBatchFragment(0);
    }

    private void showSnackBar(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {

        // Without internet the refresh indicator stops at once and no work is queued.
        if (!((BatchesActivity) requireActivity()).checkInternet()) {
            batch_SwipeToRefresh.setRefreshing(false);
            return;
        }
        WorkCreator workCreator = new WorkCreator(requireContext());
        workCreator.refreshAllBatches();

        // The indicator is hidden after a fixed 15 seconds, not when the queued refresh finishes;
        // the Handler posts to the current thread's looper.
        new Handler().postDelayed(() -> batch_SwipeToRefresh.setRefreshing(false), 15000);

    }

    /**
     * Renders batchEntityList. Row state depends on the shared batchID, so any change to it needs
     * notifyDataSetChanged to redraw the highlights.
     */
    class BatchListAdapter extends RecyclerView.Adapter<BatchViewHolder> {

        @Override
        public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_batch_list, parent, false);
            return new BatchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BatchViewHolder holder, int position) {
            BatchEntity batchEntity = batchEntityList.get(position);
            // Positions are zero-based, so row 0 shows "1. ".
            String srNo = position + 1 + ". ";
            holder.srNo_TextView.setText(srNo);
            String batchName = batchEntity.getBatchName();
            holder.batchName_TextView.setText(batchName);
            String batchTiming = DateTimeUtil.getBatchTiming(batchEntity.getBatchTiming(), is24HrFormat);
            holder.batchTime_TextView.setText(batchTiming);
            // The selected row gets the highlight background and hides its divider; other rows
            // clear the background so that recycled views do not keep it.
            if (batchEntity.getBatchID() == batchID) {
                holder.itemView.setBackgroundResource(R.drawable.background_highlight);
                holder.line_View.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setBackground(null);
                holder.line_View.setVisibility(View.VISIBLE);
            }

            // While BaseActivity.batchId holds a non-empty ID equal to this row's mongo ID, each
            // bind of the row calls startSessionClicked; nothing here clears that value.
            if (BaseActivity.batchId != null && !BaseActivity.batchId.isEmpty() && batchEntity.getBatchMongoID().equals(BaseActivity.batchId)) {
                holder.startSessionClicked();
            }
            // For an intent with action "start_batch", the search runs on the first bind of row 0 and
            // covers the whole list. The batch with the matching "batch_id" extra is started by
            // its position, even if its own row is not bound.
            if (position == 0 && getActivity().getIntent().hasExtra("action")) {
                if (getActivity().getIntent().getStringExtra("action").equals("start_batch")) {
                    for (int i = 0; i < batchEntityList.size(); i++) {
                        if (batchEntityList.get(i).getBatchMongoID().equals((getActivity().getIntent().getStringExtra("batch_id")))) {
                            holder.startSessionByPosition(i);
                        }
                    }
                    // Removing the extra stops later binds of row 0 from starting the session
                    // again.
                    getActivity().getIntent().removeExtra("action");
                }
            }
        }

        @Override
        public int getItemCount() {
            return batchEntityList.size();
        }

        /**
         * Selects the first row, redraws the highlights and asks the activity to show its details;
         * a null or empty list changes nothing.
         */
        public void showFirst() {
            if (batchEntityList != null && batchEntityList.size() > 0) {
                BatchEntity batchEntity = batchEntityList.get(0);
                Timber.d("nnn_Show Details: %s", batchEntity.toString());
                batchID = batchEntity.getBatchID();
                adapter.notifyDataSetChanged();
                ((BatchesActivity) requireActivity()).showDetailsFragment(batchEntity.getBatchID());
            }
        }
    }

    class BatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.srNo_TextView)
        TextView srNo_TextView;

        @BindView(R.id.batchName_TextView)
        TextView batchName_TextView;

        @BindView(R.id.batchTime_TextView)
        TextView batchTime_TextView;

        @BindView(R.id.line_View)
        View line_View;

        BatchViewHolder(View itemView) {
            super(itemView);
            // Binds the row's fields and click handlers to this holder, so the listeners call the
            // methods below.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.batchName_TextView, R.id.batchTime_TextView})
        void showDetails() {
            int adapterPosition = getAdapterPosition();
            // A tap on a row that is being removed or not yet laid out has no position and is
            // ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            BatchEntity batchEntity = batchEntityList.get(adapterPosition);
            Timber.d("nnn_Show Details: %s", batchEntity.toString());
            // Writes the fragment-level selection, then redraws so the old and new rows swap
            // highlights.
            batchID = batchEntity.getBatchID();
            adapter.notifyDataSetChanged();
            ((BatchesActivity) requireActivity()).showDetailsFragment(batchEntity.getBatchID());
        }

        @OnClick(R.id.startSession_TextView)
        void startSessionClicked() {
            Log.e("onclick", "Start click");
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            startSessionByPosition(adapterPosition);
        }

        /**
         * Checks run in order: session permission, missing timing, the weekday for batches with
         * batchLife 0, then type 5 opens the live room, and all other types start the grid through
         * the Bluetooth or MQTT path.
         */
        public void startSessionByPosition(int position) {
            // A missing allow_session preference counts as allowed.
            if (!spfApp.getBoolean("allow_session", true)) {
                ((BatchesActivity) requireActivity()).showTrialEndedMessage();
                Timber.d("startSession: Subscription Over");
                return;
            }
            BatchEntity batchEntity = batchEntityList.get(position);
            Timber.d("startSession: %s s", batchEntity.toString());
            long batchID = batchEntity.getBatchID();
            String batchTiming = batchEntity.getBatchTiming();
            if (TextUtils.isEmpty(batchTiming)) {
                showSnackBar("Please Provide Batch Timing");
                ((BatchesActivity) requireActivity()).showCreateBatchFragment(batchID);
                return;
            } else if (batchEntity.getBatchLife() == 0) {
                // For a batch with batchLife 0, today's index must appear in batchDays. On a
                // Monday the index is 1, so a batchDays string containing 1 passes, and one
                // without it shows Not Today.
                String toDay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
                if (batchEntity.getBatchDays() == null || !batchEntity.getBatchDays().contains(toDay)) {
                    showSnackBar("Not Today");
                    return;
                }
            }

            // Type 5 batches skip the Bluetooth and MQTT checks: the work is queued with the mongo
            // ID as the room name, and LiveRoomActivity opens with role 1.
            if (batchEntity.getBatchType() == 5) {
                roomName = batchEntity.getBatchMongoID();
                WorkCreator workCreator = new WorkCreator(context);
                workCreator.liveSessionStarted(batchID, roomName);

                Intent intent = new Intent(requireContext(), LiveRoomActivity.class);
                intent.putExtra("role", 1);
                intent.putExtra("room_name", roomName);
                intent.putExtra("batch_id", batchID);
                startActivity(intent);
                return;
            }

            if (BaseActivity.IS_BLE) {
                // If Bluetooth is off, the activity asks for it to be enabled and the session does
                // not start; the user has to tap again.
                if (!bluetoothAdapter.isEnabled()) {
                    ((BaseActivity) requireActivity()).checkBTRequest();
                } else {
                    startSession(batchEntity);
                }
            } else {
                String mqtt_server_url = spfApp.getString("mqtt_server_url", "");
                String mqtt_server_port = spfApp.getString("mqtt_server_port", "");
                // Without both an MQTT host and a port, the setup dialog opens instead of a
                // session.
                if (TextUtils.isEmpty(mqtt_server_url) || TextUtils.isEmpty(mqtt_server_port)) {
                    (new MqttSetUpDialog()).show(requireActivity().getSupportFragmentManager(), FragTag.TAG_MQTT_SETUP_DIALOG);
                } else if (!spfApp.getBoolean("mqtt_alert_shown", false)) {
                    new AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Dialog_Alert)
                            .setTitle(R.string.alert)
                            .setMessage(R.string.mqtt_alert_message)
                            .setPositiveButton(R.string.ok, (dialog, which) -> startSession(batchEntity))
                            .setNegativeButton(R.string.edit, (dialogInterface, i) -> (new MqttSetUpDialog()).show(requireActivity().getSupportFragmentManager(), FragTag.TAG_MQTT_SETUP_DIALOG))
                            .setNeutralButton(R.string.dont_show_again, (dialogInterface, i) -> {
                                spfApp.edit().putBoolean("mqtt_alert_shown", true).apply();
                                startSession(batchEntity);
                            }).show();
                } else {
                    startSession(batchEntity);
                }
            }

        }

        @OnClick(R.id.info_ImageView)
        void showInfo() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            BatchEntity batchEntity = batchEntityList.get(adapterPosition);
            String batchTiming = batchEntity.getBatchTiming();
            // Batches without a timing open the edit screen instead of the info screen, as in
            // startSessionByPosition.
            if (TextUtils.isEmpty(batchTiming)) {
                showSnackBar("Please Provide Batch Timing");
                ((BatchesActivity) requireActivity()).showCreateBatchFragment(batchEntity.getBatchID());
            } else {
                startActivity(new Intent(requireContext(), BatchInfoActivity.class).putExtra("batch_id", batchEntity.getBatchID()));
            }
        }
    }

    private void startSession(BatchEntity batchEntity) {
        // Opens the grid screen with the batch ID, type and the activity's current ts_id, records
        // a Session Started event through CleverTap and runs the activity's transition.
        Timber.d("calling startSession %s", batchEntity.toString());
        startActivity(new Intent(context, HRGridActivity.class)
                .putExtra("batch_id", batchEntity.getBatchID())
                .putExtra("batch_type", batchEntity.getBatchType())
                .putExtra("ts_id", BatchesActivity.currentTsID));
        new CleverTapEvents(context).sendCustomEvent("Session Started", batchEntity);
        ((BaseActivity) requireActivity()).animate();
    }

}
