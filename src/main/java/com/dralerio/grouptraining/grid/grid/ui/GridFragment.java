/*
 * Runs a live group heart-rate session screen: a grid of participant tiles, a session clock, an
 * optional timed program of workout and rest steps, a limited-time score boost and a recurring
 * top-three popup. Once the reference view is first laid out, the grid is sized and
 * GridScanService is bound; on connection the program UI is set up, the one-second
 * updateTimerMethod loop starts on the main Handler, and scanning begins. The activity-scoped
 * GridViewModel supplies batch, session, program and user data through LiveData and holds beep and
 * boost state, while the service receives zone, score-factor, insert and connect calls. onDestroy
 * saves the session time, unbinds, stops the tick loop and disposes the program timer, and grid
 * rows, columns and height persist in SharedPreferences.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.grid.HRGridActivity;
import com.dralerio.grouptraining.grid.UserHrChartActivity;
import com.dralerio.grouptraining.grid.grid.GridViewModel;
import com.dralerio.grouptraining.grid.grid.services.GridScanService;
import com.dralerio.grouptraining.horizon_graph.HorizonGraphFragment;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Both popup menus report to onMenuItemClick, which routes by menu group; swipe-to-refresh and the
 * two-minute refresh loop both end in onRefresh.
 */
public class GridFragment extends Fragment implements PopupMenu.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Seconds left in a program step at which the countdown overlay appears and starts pulsing;
     * from then on each tick writes the remaining seconds into it.
     */
    public static final int COUNTDOWN_START = 10;
    /**
     * True between onResume and onPause; refreshList starts a batch sync only while it is set.
     */
    boolean isRunning = false;
    /**
     * Program seconds minus paused seconds, posted on every session tick and handed to
     * HorizonGraphFragment; for example, 120 seconds with pauseTime 15 posts 105.
     */
    MutableLiveData<Integer> batchStartDate = new MutableLiveData<>();
    /**
     * When this is 4, the session tick never runs topThreeToggle, so no top-three popup appears.
     */
    int batchType;
    @Inject
    Context context;
    @Inject
    SharedPreferences spfApp;
    @BindView(R.id.nextCount_TextView)
    TextView nextCount_TextView;
    @BindView(R.id.nextCount_ImageView)
    ImageView nextCount_ImageView;
    @BindView(R.id.referenceView)
    View referenceView;
    @BindView(R.id.graph_show)
    View graph_show;
    @BindView(R.id.batch_name)
    TextView batchName;
    @BindView(R.id.grid_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.playBeep_ImageView)
    ImageView playBeep_ImageView;
    @BindView(R.id.valueToggle_ImageView)
    ImageView valueToggle_ImageView;
    @BindView(R.id.topThree_View)
    View topThree_View;
    @BindView(R.id.topThree_RecyclerView)
    RecyclerView topThree_RecyclerView;
    @BindView(R.id.grid_swipeToRefresh)
    SwipeRefreshLayout grid_swipeToRefresh;
    @BindView(R.id.dateNTime)
    TextView dateNTime;
    /**
     * Ordered program steps; zonePosition indexes the next one setUpProgramTimer will load.
     */
    private List<ProgramDetailEntity> programDetailEntities;
    /**
     * Counts unpaused program ticks; it is only written to the log.
     */
    int programTime = 0;
    /**
     * Ticks spent paused in the current step, subtracted from the interval count so step time
     * stands still while programStatus is checked; setUpProgramTimer resets it for each new step.
     */
    long pauseTime = 0;
    @BindView(R.id.currentZone_TextView)
    TextView currentZone_TextView;
    @BindView(R.id.nextZone_TextView)
    TextView nextZone_TextView;
    @BindView(R.id.timeRemaining_TextView)
    TextView timeRemaining_TextView;
    @BindView(R.id.currentZone_CV)
    ImageView currentZoneCardView;
    @BindView(R.id.nextZone_CV)
    ImageView nextZoneCardView;
    @BindView(R.id.next_status)
    TextView nextStatus;
    @BindView(R.id.current_zone_progressbar)
    ProgressBar currentZoneProgressbar;
    @BindView(R.id.current_zone_animation)
    LottieAnimationView currentZoneAnimation;
    @BindView(R.id.next_zone_animation)
    LottieAnimationView nextZoneAnimation;
    @BindView(R.id.timeRestRemaining_TextView)
    TextView timeRestRemaining_TextView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    @BindView(R.id.nos_Progress)
    ProgressBar boost_Progress;
    @BindView(R.id.next_zone_start_in)
    TextView next_zone_start_in;
    @BindView(R.id.next_rest_start_in)
    TextView next_rest_start_in;
    @BindView(R.id.layout_countdown_timer)
    View layoutCountdownTimer;
    @BindView(R.id.countdown_TextView)
    TextView countdown_TextView;
    @BindView(R.id.total_cal_burn)
    TextView totalCalBurn;
    @BindView(R.id.rest_zone_progressbar)
    ProgressBar restZoneProgressbar;
    @BindView(R.id.music_animation)
    LottieAnimationView musicAnimation;
    @BindView(R.id.next_txt)
    TextView next_txt;
    @BindView(R.id.after_txt)
    TextView after_txt;
    @BindView(R.id.aag_CL)
    ConstraintLayout aag_CL;
    /**
     * Checked means the program is paused; the same CheckBox is passed to HorizonGraphFragment.
     */
    @BindView(R.id.program_status)
    CheckBox programStatus;
    /**
     * Advanced as each step is loaded, so it already points past the current step, and equals the
     * list size once every step has been used.
     */
    private int zonePosition = 0;
    private GridViewModel viewModel;
    private RecycleGridAdapter adapter;
    private TopUserAdapter topUserAdapter;
    private long sessionID;
    private long batchID;
    private long tsID;
    /**
     * Set in onServiceConnected; the tick loop, boost and endSession call it directly.
     */
    private GridScanService service;
    /**
     * Set on connection and cleared on disconnection; registerCallbacks binds only while it is
     * false, and onDestroy unbinds only while it is true.
     */
    private boolean isScanServiceBound;
    private int seconds;
    private ObjectAnimator scaleDown;
    private CleverTapEvents cleverTapEvents;
    /**
     * Opens UserHrChartActivity for the tile that sent the SHOW_GRAPH broadcast, copying the user
     * extras from the broadcast and adding this fragment's sessionID. It is registered in
     * registerCallbacks and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;

            switch (action) {
                case "com.dralerio.grouptraining_SHOW_GRAPH":
                    Timber.d("asdasd==>2");
                    Intent intent1 = new Intent(context, UserHrChartActivity.class);
                    intent1.putExtra("session_id", sessionID);
                    intent1.putExtra("email_id", intent.getStringExtra("email_id"));
                    intent1.putExtra("session_user_id", intent.getStringExtra("session_user_id"));
                    intent1.putExtra("device_name", intent.getStringExtra("device_name"));
                    // A broadcast without a batch_id passes 0.
                    intent1.putExtra("batch_id", intent.getLongExtra("batch_id", 0));
                    startActivity(intent1);
                    break;
            }
        }
    };
    View view;
    /**
     * Checked grid-size menu item, persisted under grid_item_id; -1 makes showGridPopup fall back
     * to the third menu item.
     */
    private int gridMenuItemID;
    /**
     * Reset to -1 in onCreate, so the value-toggle choice is not persisted.
     */
    private int valueToggleMenuItemID;
    /**
     * Runs both the one-second session tick and the two-minute refresh loop.
     */
    private Handler handler = new Handler();
    /**
     * Held as one instance so refreshList can cancel the pending post with removeCallbacks before
     * scheduling the next.
     */
    private final Runnable refreshListRunnable = this::refreshList;
    /**
     * Latest top users from the view model; topThreeToggle shows them on multiples of 300 seconds.
     */
    private List<SessionResultEntity> topUserList;
    /**
     * Boost length in milliseconds: the boost_duration preference in minutes, default 7, gives
     * 420000.
     */
    private int maxBoost;
    /**
     * Remaining boost in milliseconds, stored back into the view model each tick.
     */
    private int boost;
    /**
     * Session tick, re-posted every 1000 ms on handler until onDestroy removes it; it updates the
     * clock, drives service work, counts the boost down and shows the top three.
     */
    private Runnable updateTimerMethod = new Runnable() {
        public void run() {
            // Refreshed every tick, so the time of the last tick is what updateSessionTime saves.
            sessionEndTime = System.currentTimeMillis();
            // Elapsed time since START_TIME, set in onCreate; for example, a diff of 65400 ms
            // gives 65 seconds.
            long diff = sessionEndTime - HRGridActivity.START_TIME;
            seconds = (int) (diff / 1000);
            batchStartDate.postValue(seconds - (int) pauseTime);
            dateNTime.setText(DateTimeUtil.secondsToTime(seconds));

            if (adapter != null)
                adapter.setSessionTime(seconds);

            // From the fourth second on, every tick asks the service to write readings to the
            // database.
            if (seconds > 3 && seconds % 1 == 0) {
                service.startInsertInDB();
            }

            // Every 300 seconds the scan is restarted, only while the service is bound.
            if (seconds > 1 && seconds % 300 == 0 && isScanServiceBound) {
                service.connect();
            }

            // Every 5 seconds, with beeps on, the service is asked to check for peaks.
            if (seconds % 5 == 0 && viewModel.isPlayBeep()) {
                service.isPeakDetected();
            }

            adapter.notifyDataSetChanged();

            // An active boost loses 1000 ms per tick; for example, 420000 becomes 419000 and the
            // timer shows 419 seconds.
            if (viewModel.isBoostEnabled()) {
                boost = viewModel.getBoost() - 1000;
                boost_Progress.setProgress(boost);
                timer_TextView.setText(DateTimeUtil.secondsToTime(boost / 1000));
                viewModel.setBoost(boost);

                // While boost remains, the tick re-posts and returns early, so topThreeToggle does
                // not run during a boost.
                if (boost > 0) {
                    handler.postDelayed(this, 1000);
                    return;
                } else {
                    // At zero the score factor returns to 1.0 and the boost is switched off, after
                    // which the tick continues normally.
                    service.setScoreFactor(1.0f);
                    viewModel.setBoostEnabled(false);
                    timer_TextView.setText(getString(R.string.boost_over));
                }
            }

            if (batchType != 4)
                topThreeToggle();

            // The loop stops only when onDestroy removes this runnable.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * At multiples of 299 seconds it asks the view model to refresh the top users; at multiples of
     * 300, if the list is not empty, it beeps when enabled and shows them. For example, 299
     * fetches and 300 shows.
     */
    private void topThreeToggle() {
        if (seconds % 299 == 0) {
            viewModel.refreshTopUser();
        } else if (seconds % 300 == 0 && topUserList.size() > 0) {
            Timber.d("Top Users %d", topUserList.size());

            if (viewModel.isPlayBeep())
                Utils.calBeep(0, 0);

            topUserAdapter.setSessionResultEntities(topUserList);
            topThree_View.setVisibility(View.VISIBLE);
            // Hides the popup after 10 seconds; the catch ignores any exception raised if the view
            // is gone by then.
            new Handler().postDelayed(() -> {
                try {
                    topThree_View.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }, 10000);
        }
    }

    /**
     * Current program step, set in the timer's onSubscribe; zoneDuration is its length in seconds.
     */
    private ProgramDetailEntity programDetailEntity;
    private long zoneDuration;
    /**
     * Bound by registerCallbacks. On connection the service is stored first, because
     * afterServiceConnected and the timer loop call it at once.
     */
    private ServiceConnection scanServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            GridScanService.ScanBinder binder = (GridScanService.ScanBinder) iBinder;
            service = binder.getService();
            // Sets the static session-in-progress flag and the bound flag together.
            BatchesActivity.isSessionInProgress = isScanServiceBound = true;

            afterServiceConnected();

            //Start Timer
            handler.postDelayed(updateTimerMethod, 0);

            //Start Scan
            service.connect();
        }

        // Only clears the flag; the tick loop keeps running.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            isScanServiceBound = false;
        }
    };
    /**
     * -1 is the default view; the value-toggle radio buttons set 0 to 4, which are passed to the
     * adapter.
     */
    private int showMainValue = -1;
    /**
     * Time of the last tick, saved with the session and used as the boost start time.
     */
    private long sessionEndTime;

    /**
     * Only factory that supplies the arguments onCreate reads, so creating the fragment any other
     * way leaves getArguments empty.
     */
    public static GridFragment newInstance(long batchID, long sessionID, long tsID, int batchType) {
        Bundle bundle = new Bundle();
        bundle.putLong("batch_id", batchID);
        bundle.putLong("session_id", sessionID);
        bundle.putLong("ts_id", tsID);
        bundle.putInt("batch_type", batchType);

        GridFragment gridOptionsFragment = new GridFragment();
        gridOptionsFragment.setArguments(bundle);

        return gridOptionsFragment;
    }

    /**
     * Starts as the saved count and is recomputed from the grid size in setRecyclerAdapter.
     */
    private int columns;
    /**
     * Zone colours filled in onViewCreated; switchZone returns one of them.
     */
    private Drawable d1, d2, d3, d4, d5, d6;
    /**
     * Full height of the current-zone card, captured by the layout listener in getHeight;
     * barAnimation shrinks the card from it.
     */
    private int originalHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session clock origin; updateTimerMethod measures from this instant.
        HRGridActivity.START_TIME = System.currentTimeMillis();

        batchID = getArguments().getLong("batch_id");
        sessionID = getArguments().getLong("session_id");
        tsID = getArguments().getLong("ts_id");
        batchType = getArguments().getInt("batch_type");

        ((ApplicationClass) getActivity().getApplication()).getAppComponent().inject(this);

        //Initialize ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(GridViewModel.class);
        viewModel.init(batchID, sessionID, tsID);

        // Saved layout values, with 4 by 4 when nothing is stored.
        recyclerHeight = spfApp.getInt("grid_recycler_height", -1);
        columns = spfApp.getInt("grid_options_col", 4);
        rows = spfApp.getInt("grid_options_row", 4);
        gridMenuItemID = spfApp.getInt("grid_item_id", -1);
        valueToggleMenuItemID = -1;

        //Setting the Adapter
        adapter = new RecycleGridAdapter(context, batchID, viewModel.getTargetTime());
        topUserAdapter = new TopUserAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_grid_options, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated views; every view access below depends on it.
        ButterKnife.bind(this, view);
        cleverTapEvents = new CleverTapEvents(requireContext());
        d1 = ContextCompat.getDrawable(context, R.color.red);
        d2 = ContextCompat.getDrawable(context, R.color.orange);
        d3 = ContextCompat.getDrawable(context, R.color.yellow);
        d4 = ContextCompat.getDrawable(context, R.color.green);
        d5 = ContextCompat.getDrawable(context, R.color.blue);
        d6 = ContextCompat.getDrawable(context, R.color.colorWhite);

        // May still be 0 before the first layout pass; getHeight replaces it with the laid-out
        // height.
        originalHeight = currentZoneCardView.getMeasuredHeight();
        Timber.d("Orig Height: %d", originalHeight);
        getHeight();

        //Initialize
        topUserList = new ArrayList<>();
        // Pulses the countdown to 1.5 times its size and back; 21 runs of 500 ms give 10.5
        // seconds, about the length of the 10-second countdown.
        scaleDown = ObjectAnimator.ofPropertyValuesHolder(countdown_TextView,
                PropertyValuesHolder.ofFloat("scaleX", 1.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1.5f));
        scaleDown.setDuration(500);
        scaleDown.setRepeatCount(20);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);

        // Minutes to milliseconds, for example 7 * 60 * 1000 = 420000.
        maxBoost = spfApp.getInt("boost_duration", 7) * 60 * 1000;
        boost_Progress.setMax(maxBoost);
        boost_Progress.setProgress(viewModel.getBoost());
        // A full bar shows the prompt to use the boost and an empty bar shows that it is over; a
        // partly used bar keeps whatever text the tick writes.
        if (maxBoost == viewModel.getBoost())
            timer_TextView.setText(getString(R.string.use_boost));
        else if (viewModel.getBoost() == 0)
            timer_TextView.setText(R.string.boost_over);

        grid_swipeToRefresh.setOnRefreshListener(this);

        topThree_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        topThree_RecyclerView.setAdapter(topUserAdapter);

        // Only stores the list; topThreeToggle decides when to show it.
        viewModel.getTopThreeLive().observe(getViewLifecycleOwner(), topUserList1 -> {
            Timber.d("Size: %d", topUserList1.size());
            topUserList = topUserList1;
        });

        setPlayBeep();
        viewModel.getBatchData(batchID).observe(getViewLifecycleOwner(), batchEntity -> {
            if (batchEntity != null)
                batchName.setText(batchEntity.getBatchName());
        });
        // Pushes the current value choice, -1 at first, to the adapter.
        adapter.setShowMainValue(showMainValue);

    }

    /**
     * Hides the program views and stops if there is no program. A program that has already started
     * only gets its graph attached again, and a batch with program ID 0 gets nothing. Otherwise,
     * if there are any steps, it shows the graph and starts the step timer.
     */
    private void setUpProgramUI() {
        aag_CL.setVisibility(View.GONE);
        graph_show.setVisibility(View.GONE);

        if (viewModel.getProgramEntity() == null)
            return;

        if (viewModel.isProgramStarted() || viewModel.getBatchEntity().getProgramID() == 0) {
            if (viewModel.isProgramStarted()) {
                aag_CL.setVisibility(View.VISIBLE);
                graph_show.setVisibility(View.VISIBLE);
                // A graph the system re-created has lost its steps and progress: this view's
                // fragment hands them on again.
                getChildFragmentManager().beginTransaction().replace(R.id.graph_show, HorizonGraphFragment.getInstance(viewModel.getProgramDetailEntityList(), batchStartDate, programStatus)).commit();
            }

            return;
        }

        // Kept in a field because the timer callbacks read the list on every step.
        programDetailEntities = viewModel.getProgramDetailEntityList();

        if (programDetailEntities.size() > 0) {
            aag_CL.setVisibility(View.VISIBLE);
            graph_show.setVisibility(View.VISIBLE);

            getChildFragmentManager().beginTransaction().replace(R.id.graph_show, HorizonGraphFragment.getInstance(programDetailEntities, batchStartDate, programStatus)).commit();

            setUpProgramTimer();
        }
    }

    /**
     * Each call subscribes a new one-second interval counting from 0 for one step. onSubscribe
     * disposes the previous step's subscription, so only one runs at a time, and reaching
     * zoneDuration calls this method again to go on to the next step.
     */
    private void setUpProgramTimer() {
        pauseTime = 0;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe");

                        // The previous step's interval is stopped before this one is stored in its
                        // place.
                        if (timerDisposable != null && !timerDisposable.isDisposed())
                            timerDisposable.dispose();

                        timerDisposable = d;
                        layoutCountdownTimer.setVisibility(View.GONE);

                        // Every step used: time-in-target counting stops, the program views are
                        // hidden and the user is asked to end the session.
                        if (zonePosition == programDetailEntities.size()) {
                            service.setAllowTimeInTarget(false);
                            timerDisposable.dispose();
                            nextZoneCardView.setVisibility(View.GONE);
                            nextZone_TextView.setVisibility(View.GONE);
                            aag_CL.setVisibility(View.GONE);
                            graph_show.setVisibility(View.GONE);

                            showProgramFinishedAlert();
                        } else {

                            programDetailEntity = programDetailEntities.get(zonePosition);

                            Timber.d(programDetailEntity.toString());
                            zoneDuration = programDetailEntity.getDuration();

                            // The service learns the zone only while it is bound.
                            if (isScanServiceBound)
                                service.setCurrentProgramZone(programDetailEntity.getZone());

                            zonePosition++;

                            // Zone number to colour; see switchZone.
                            currentZoneCardView.setImageDrawable(switchZone(programDetailEntity.getZone()));

                            // zonePosition was already increased, so it now indexes the step after
                            // the current one.
                            if (zonePosition < programDetailEntities.size()) {
                                //Show Next Zone
                                ProgramDetailEntity nextEntity = programDetailEntities.get(zonePosition);
                                Drawable drawable = switchZone(nextEntity.getZone());
                                nextZoneCardView.setImageDrawable(drawable);
                                nextCount_ImageView.setImageDrawable(drawable);

                                //Set Animation
                                if (nextEntity.getWorkoutType() == 0) {
                                    nextStatus.setText("Re Collect Your Energy!");
                                    nextZoneAnimation.setAnimation(R.raw.running);
                                    for (int i = zonePosition; i < programDetailEntities.size(); i++) {
                                        ProgramDetailEntity entity = programDetailEntities.get(i);

                                        if (entity.getWorkoutType() != 0) {
                                            break;
                                        }
                                    }

                                } else {
                                    nextStatus.setText("Be ready to start your next workout!");
                                    nextZoneAnimation.setAnimation(R.raw.running);
                                }

                            } else {
                                nextZoneCardView.setVisibility(View.GONE);
                                nextZone_TextView.setVisibility(View.GONE);
                                nextCount_TextView.setVisibility(View.GONE);
                                nextCount_ImageView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onNext(Long integer) {
                        // While paused only pauseTime grows, so the effective tick stays the same.
                        if (programStatus.isChecked()) {
                            pauseTime++;

                        } else {
                            // Effective step time; for example, tick 30 with 5 paused seconds
                            // gives 25.
                            integer = integer - pauseTime;
                            programTime++;
                            Log.e("ProgramTimer", "--" + programTime);
                            // At the start of a step the card begins shrinking over the whole step
                            // duration.
                            if (integer == 0)
                                barAnimation();

                            // The effective tick rises by exactly one per unpaused second, so
                            // equality reliably ends the step; a step with duration 0 ends on its
                            // first tick.
                            if (integer == zoneDuration) {
                                setUpProgramTimer();
                            } else {
                                long remaining = zoneDuration - integer;

                                // Exactly 10 seconds left shows the overlay and starts the pulse
                                // once.
                                if (remaining == COUNTDOWN_START) {
                                    layoutCountdownTimer.setVisibility(View.VISIBLE);
                                    scaleDown.start();
                                }
                                setNextPositionTiming(programDetailEntity, programDetailEntities, integer);

                                if (remaining <= COUNTDOWN_START)
                                    countdown_TextView.setText(String.valueOf(remaining));

                                String text = DateTimeUtil.secondsToTimeZone(remaining);
                                restZoneProgressbar.setProgress(0);
                                // Long division gives a whole percentage; for example, 50 of 60
                                // seconds gives 83.
                                currentZoneProgressbar.setProgress(Math.round((integer * 100) / zoneDuration));
                                timeRemaining_TextView.setText(text);
                                timeRestRemaining_TextView.setVisibility(View.GONE);
                                timeRemaining_TextView.setVisibility(View.VISIBLE);

                                nextZone_TextView.setText("");
                                next_zone_start_in.setVisibility(View.GONE);
                                next_rest_start_in.setVisibility(View.VISIBLE);

                                // Workout type 1 is labelled a workout with a white bar, and any
                                // other type is labelled rest with a gray bar.
                                if (programDetailEntity.getWorkoutType() == 1) {
                                    currentZone_TextView.setText("Workout");
                                    currentZoneAnimation.setMinAndMaxFrame(70, 250);
                                    currentZoneProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                                } else {
                                    currentZoneAnimation.setMinAndMaxFrame(0, 60);
                                    currentZone_TextView.setText("Rest");
                                    currentZoneProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }
                });
    }

    /**
     * Finds the current step by id, then writes the step after it into next_txt and the one after
     * that into after_txt. For steps A, B and C with A current, next shows B and after shows C. If
     * the current step is last, neither text changes; if it is second to last, only next_txt does.
     */
    private void setNextPositionTiming(ProgramDetailEntity entity, List<ProgramDetailEntity> programDetailEntities, Long aLong) {
        boolean assignNext = false;
        int assign = -1;
        for (ProgramDetailEntity recycles : programDetailEntities) {
            if (recycles.getId() == entity.getId()) {
                assignNext = true;
                assign = 0;
                continue;
            }
            if (assignNext) {
                assignNext = false;
                if (assign == 0) {
                    assign = 1;
                    assignNext = true;

                    String a = recycles.getWorkoutType() == 0 ? "Rest for " + recycles.getDuration() : "Workout for " + recycles.getDuration();
                    // The zone number's digits are split into single characters before
                    // Utils.arrayToComaAndString joins them.
                    String nextTemplate = "Next -\n" + a + "Sec\nZone:" + Utils.arrayToComaAndString((recycles.getZone() + "").split(""));
                    next_txt.setText(nextTemplate);

                } else if (assign == 1) {
                    assign = -1;
                    String a = recycles.getWorkoutType() == 0 ? "Rest for " + recycles.getDuration() + "Sec" : "Workout for " + recycles.getDuration() + "Sec";
                    after_txt.setText(a);
                    break;
                }

            }
        }

    }

    /**
     * Shrinks the current-zone card linearly from full height to 0 over zoneDuration seconds; if
     * the laid-out height has not been captured yet, it starts from the card's present measured
     * height.
     */
    private void barAnimation() {
        Timber.d("Original Height: %d", originalHeight);

        ValueAnimator anim = (originalHeight == 0) ? ValueAnimator.ofInt(currentZoneCardView.getMeasuredHeight(), 0) : ValueAnimator.ofInt(originalHeight, 0);

        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = currentZoneCardView.getLayoutParams();
            layoutParams.height = val;
            currentZoneCardView.setLayoutParams(layoutParams);
        });
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(zoneDuration * 1000);
        anim.start();
    }


    /**
     * Zone 5 is red, 4 orange, 3 yellow, 2 green and 1 blue; any other value is white. The result
     * is null until onViewCreated has loaded the colours.
     */
    public Drawable switchZone(int zone) {
        Drawable drawable;
        if (zone == 5) {
            drawable = d1;
        } else if (zone == 4) {
            drawable = d2;
        } else if (zone == 3) {
            drawable = d3;
        } else if (zone == 2) {
            drawable = d4;
        } else if (zone == 1) {
            drawable = d5;
        } else {
            drawable = d6;
        }
        return drawable;
    }

    /**
     * Choosing yes ends the session the same way the end-session button does.
     */
    private void showProgramFinishedAlert() {
        new AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.title_program_finished)
                .setMessage(R.string.message_program_finished)
                .setPositiveButton(R.string.yes, (di, i) -> endSession())
                .setNegativeButton(R.string.no, (di, i) -> di.dismiss())
                .setCancelable(true)
                .show();
    }

    /**
     * Adds two layout listeners. The first keeps reading the card height until it is positive and
     * then removes itself. The second runs once on the first layout: it saves the grid dimensions,
     * sizes the grid and only then calls registerCallbacks, so the service is not bound until the
     * layout exists.
     */
    private void getHeight() {
        currentZoneCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                originalHeight = currentZoneCardView.getMeasuredHeight();

                if (originalHeight > 0) {
                    Timber.d("onGlobalLayout: Height: %d", originalHeight);
                    currentZoneCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        referenceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = referenceView.getMeasuredWidth();
                recyclerHeight = referenceView.getMeasuredHeight();

                Timber.d("referenceView: " + recyclerHeight + "*" + width);
                // Three separate edits, each applied asynchronously.
                spfApp.edit().putInt("grid_recycler_height", recyclerHeight).apply();
                spfApp.edit().putInt("grid_options_col", columns).apply();
                spfApp.edit().putInt("grid_options_row", rows).apply();

                setRecyclerAdapter();
                registerCallbacks();

                referenceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private int recyclerHeight;
    private Disposable timerDisposable;
    private int rows;

    /**
     * Runs only while unbound. It binds the service with the session ids, registers the graph
     * broadcast receiver, and observes user and session data with the fragment's own lifecycle
     * rather than the view's.
     */
    private void registerCallbacks() {
        if (!isScanServiceBound) {
            Intent intent = new Intent(getContext(), GridScanService.class);
            intent.putExtra("batch_id", batchID);
            intent.putExtra("session_id", sessionID);
            intent.putExtra("ts_id", tsID);
            requireActivity().bindService(intent, scanServiceConnection, Context.BIND_AUTO_CREATE);

            //Register the broadcast
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dralerio.grouptraining_SHOW_GRAPH");
            requireActivity().registerReceiver(receiver, filter);

            //Register Adapter Live Data Observers
            viewModel.getLiveAllEntries().observe(this, userEntities -> {
                if (userEntities != null) {
                    adapter.setUserData(userEntities);
                    topUserAdapter.setUserEntityHashMap(userEntities);
                }
            });

            // Each session-result update recomputes total calories and refills the tiles.
            viewModel.getSessionDetails().observe(this, sessionResultEntities -> {
                if (sessionResultEntities != null) {
                    setTotalCal(sessionResultEntities);
                    adapter.setData(sessionResultEntities);
                }
            });
        }
    }

    /**
     * Sums calories over all results and shows the rounded total; an empty list shows 0.
     */
    private void setTotalCal(List<SessionResultEntity> sessionResultEntities) {
        double totalCal = 0;
        for (SessionResultEntity entity : sessionResultEntities)
            totalCal += entity.getCalories();

        totalCalBurn.setText("" + Math.round(totalCal));
    }

    /**
     * The adapter receives the rows, the old column count and the height; columns is then
     * recomputed as width * 2 / (height * 3 / rows). For example, width 1200, height 600 and 4
     * rows give 600 * 3 / 4 = 450 and 2400 / 450 = 5 columns.
     */
    private void setRecyclerAdapter() {
        adapter.changeDimensions(rows, columns, recyclerView.getMeasuredHeight());
        columns = ((((recyclerView.getMeasuredWidth() * 2) / ((recyclerView.getMeasuredHeight() * 3) / rows))));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));

        // The adapter is attached once; later calls only refresh it.
        if (recyclerView.getAdapter() == null)
            recyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
    }

    /**
     * Passes every batch list update to the service and sets up the program. onSubscribe runs on
     * this thread during subscribe, so programDetailEntity is already set when a step timer was
     * started, and only then is time in target allowed.
     */
    private void afterServiceConnected() {
        viewModel.getBatchList()
                .observe(this, batchEntities -> {
                    if (batchEntities != null)
                        service.updateBatchList(batchEntities);
                });

        setUpProgramUI();

        if (programDetailEntity != null) {
            service.setAllowTimeInTarget(true);
        }
    }

    /**
     * Saves the session time and unbinds only if still bound; the try blocks cover unbinding or
     * unregistering something that was never registered.
     */
    @Override
    public void onDestroy() {
        adapter.disposeAll();

        if (isScanServiceBound) {
            viewModel.updateSessionTime(seconds, sessionEndTime);

            try {
                requireActivity().unbindService(scanServiceConnection);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        handler.removeCallbacks(updateTimerMethod);
        try {
            requireActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            Timber.e(e);
        }

        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            Timber.d("onDestroy dispose");
            timerDisposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * Checks the remembered grid item. findItem returns null for an id not in this menu, and the
     * catch then falls back to the third item.
     */
    @OnClick(R.id.gridOptions_ImageView)
    public void showGridPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_grid_actions, popupMenu.getMenu());

        if (gridMenuItemID == -1)
            gridMenuItemID = popupMenu.getMenu().getItem(2).getItemId();

        try {
            popupMenu.getMenu().findItem(gridMenuItemID).setChecked(true);
        } catch (Exception e) {
            gridMenuItemID = popupMenu.getMenu().getItem(2).getItemId();
            popupMenu.getMenu().findItem(gridMenuItemID).setChecked(true);
        }

        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    /**
     * Hides the sixth item when there is no target time, and checks the first item while no value
     * is chosen.
     */
    @OnClick(R.id.valueToggle_ImageView)
    public void showValueTogglePopUp(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_value_toggle, popupMenu.getMenu());

        if (viewModel.getTargetTime() == 0)
            popupMenu.getMenu().getItem(5).setVisible(false);

        if (valueToggleMenuItemID == -1)
            valueToggleMenuItemID = popupMenu.getMenu().getItem(0).getItemId();

        try {
            if (showMainValue == -1)
                popupMenu.getMenu().getItem(0).setChecked(true);
            else
                popupMenu.getMenu().findItem(valueToggleMenuItemID).setChecked(true);
        } catch (Exception e) {
            valueToggleMenuItemID = popupMenu.getMenu().getItem(0).getItemId();
            popupMenu.getMenu().findItem(valueToggleMenuItemID).setChecked(true);
        }

        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    /**
     * Routes clicks by menu group; anything else is still reported as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getGroupId()) {
            case R.id.gridOptions_Group:
                return onGridMenuItemClicked(menuItem);

            case R.id.valueToggleOptions_Group:
                return onValueToggleMenuItemClicked(menuItem);
        }

        return true;
    }

    /**
     * The part of the title before the first "x" becomes the row count, for example "3x4" gives 3
     * rows. Columns is saved as 0 and recomputed by setRecyclerAdapter.
     */
    private boolean onGridMenuItemClicked(MenuItem menuItem) {
        String[] menuTitle = menuItem.getTitle().toString().split("x");

        columns = 0;
        rows = Integer.parseInt(menuTitle[0]);
        gridMenuItemID = menuItem.getItemId();

        spfApp.edit().putInt("grid_options_col", columns).apply();
        spfApp.edit().putInt("grid_options_row", rows).apply();
        spfApp.edit().putInt("grid_item_id", gridMenuItemID).apply();

        setRecyclerAdapter();
        return true;
    }

    /**
     * Maps radio buttons 1 to 5 onto values 0 to 4; any other item means -1.
     */
    private boolean onValueToggleMenuItemClicked(MenuItem menuItem) {
        valueToggleMenuItemID = menuItem.getItemId();

        switch (valueToggleMenuItemID) {
            case R.id.radioButton1:
                showMainValue = 0;
                break;
            case R.id.radioButton2:
                showMainValue = 1;
                break;
            case R.id.radioButton3:
                showMainValue = 2;
                break;
            case R.id.radioButton4:
                showMainValue = 3;
                break;
            case R.id.radioButton5:
                showMainValue = 4;
                break;

            default:
                showMainValue = -1;
                break;
        }

        Timber.d("showMainValue: %d ==> %d", showMainValue, valueToggleMenuItemID);
        adapter.setShowMainValue(showMainValue);
        return true;
    }

    /**
     * Assumes the host activity is HRGridActivity.
     */
    @OnClick(R.id.add_newUserFab)
    public void addNewUser() {
        ((HRGridActivity) getActivity()).showAddUserFragment(sessionID);
    }

    @OnClick(R.id.endSession_FAB)
    public void endSessionClicked() {
        new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.title_exit_session)
                .setMessage(R.string.message_exit_session)
                .setPositiveButton(R.string.ok, (di, i) -> endSession())
                .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss())
                .setCancelable(true)
                .show();
    }

    /**
     * Returns true at once; after a 1-second delay, on a computation thread, it stops scanning,
     * computes average heart rate, saves the session time and clears the in-progress flag. Success
     * logs the event and posts sessionEnded on the main thread; failure shows a toast.
     */
    public boolean endSession() {
        Completable.fromAction(() -> {
            Timber.d("endSession==>");
            service.disconnect();
            service.calculateAvgHR();
            viewModel.updateSessionTime(seconds, sessionEndTime);
            BatchesActivity.isSessionInProgress = false;
        }).delaySubscription(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        cleverTapEvents.sendCustomEvent("Session Ended", viewModel.getSessionEntity());
                        viewModel.sessionEnded.postValue(true);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        Toast.makeText(context, "Error Ending Session", Toast.LENGTH_SHORT).show();
                        disposable.dispose();
                    }
                });
        return true;
    }

    /**
     * Sets the speaker icon from the stored beep setting without changing it.
     */
    public void setPlayBeep() {
        if (!viewModel.isPlayBeep()) {
            playBeep_ImageView.setImageResource(R.drawable.round_volume_off_white_36);
        } else {
            playBeep_ImageView.setImageResource(R.drawable.round_volume_up_white_36);
        }
    }

    @OnClick(R.id.playBeep_ImageView)
    public void togglePlayBeep() {

        if (viewModel.isPlayBeep()) {
            viewModel.setPlayBeep(false);
            playBeep_ImageView.setImageResource(R.drawable.round_volume_off_white_36);
        } else {
            viewModel.setPlayBeep(true);
            playBeep_ImageView.setImageResource(R.drawable.round_volume_up_white_36);
        }
    }

    /**
     * Starts only when no boost is running and the bar is full. It refills the boost, switches it
     * on and sets the score factor to 2.0, and the tick counts it down from there.
     */
    @OnClick(R.id.nos_Btn)
    public void enableBoost() {
        if (!viewModel.isBoostEnabled()) {
            if (boost_Progress.getProgress() == maxBoost) {
                viewModel.setBoost(maxBoost);
                viewModel.setBoostEnabled(true);
                service.setScoreFactor(2.0f);

                try {
                    // Milliseconds to minutes for the event text, for example 420000 gives 7.
                    String date = "Session Boost Started At " + DateTimeUtil.getDateNTime(sessionEndTime, false) + " For " + (maxBoost / 60_000) + " Minutes";
                    cleverTapEvents.sendCustomEvent("Session Boost Started", date);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Unlike endSession, this runs on the calling thread with no delay and deletes the session
     * instead of saving it.
     */
    public void deleteSession() {
        cleverTapEvents.sendCustomEvent("Session Back Pressed", viewModel.getSessionEntity());
        service.disconnect();
        viewModel.deleteSession();
        BatchesActivity.isSessionInProgress = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;

        if (isRunning) {
            refreshList();
        }
    }

    /**
     * Starts a batch sync while running, if the view model asks for one. While the fragment is
     * added, it refreshes and re-posts itself every 120000 ms, removing any pending post first so
     * only one is queued.
     */
    public void refreshList() {
        if (isRunning && viewModel.getNeedToSyncLive()) {
            WorkCreator workCreator = new WorkCreator(getContext());
            workCreator.getAllBatchList();
        }

        if (!isAdded()) {
            return;
        }

        onRefresh();
        handler.removeCallbacks(refreshListRunnable);
        handler.postDelayed(refreshListRunnable, 2 * 60 * 1000);

    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    /**
     * Restarts the scan while bound and clears the refresh spinner after 2 seconds.
     */
    @Override
    public void onRefresh() {
        if (isScanServiceBound)
            service.connect();

        Handler mainHandler;
        // From Android P on, the main looper is named explicitly; otherwise the handler uses the
        // calling thread's looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            mainHandler = new Handler(Looper.getMainLooper());
        else
            mainHandler = new Handler();
        mainHandler.postDelayed(() -> grid_swipeToRefresh.setRefreshing(false), 2_000);
    }
}
