/*
 * Lists every stored training session in a RecyclerView, labelled with batch name, batch type and
 * date, and opens SessionResultActivity for a tapped row. Sessions arrive through LiveData from
 * sessionDAO. Batches are read once into batchMap when the view is created, and the filter text
 * comes from the activity-scoped SessionViewModel, and all three feed the inner adapter.
 * Pull-to-refresh or the refresh image queues a one-time work request and shows the spinner for a
 * fixed five seconds. Injection in onCreate must come before onViewCreated, which reads batchesDAO
 * at once.
 */
package com.dralerio.grouptraining.sessions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllSessionsApiWorker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SessionLogFragment extends Fragment {

    @BindView(R.id.batchHeader_TextView)
    TextView batchHeader_TextView;
    @BindView(R.id.addNewBatch_Button)
    Button addNewBatch_Button;
    @BindView(R.id.batchList_RecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.batch_SwipeToRefresh)
    SwipeRefreshLayout sessionSwipeToRefresh;

    @BindView(R.id.refresh_button)
    ImageView floatingActionButton;


    @Inject
    BatchesDAO batchesDAO;

    @Inject
    SessionDAO sessionDAO;

    @Inject
    SharedPreferences spfApp;

    @Inject
    ApiInterface apiInterface;

    @Inject
    SessionResultDAO sessionResultDAO;

    private SessionViewModel viewModel;
    /**
     * Labels indexed by a batch's activity type. They are loaded in onCreateView, before any row
     * can be bound.
     */
    private String[] batchTypeArray;
    /**
     * Read once in onCreate from the device setting and used for every date string.
     */
    private boolean is24HrFormat;
    private WorkManager workManager;
    private List<SessionEntity> sessionEntities;
    private SessionRecyclerAdapter adapter;
    /**
     * Batch lookup by ID, filled once in onViewCreated. It is not refreshed, so sessions of
     * batches missing from it show only the date.
     */
    private Map<Long, BatchEntity> batchMap;

    public static SessionLogFragment newInstance() {
        return new SessionLogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        is24HrFormat = DateFormat.is24HourFormat(getActivity());

        // Must run before onViewCreated, which uses batchesDAO right away.
        ApplicationClass.class.cast(
                getActivity().getApplication())
                .getAppComponent()
        .inject(this);

        // Same activity scope as SessionFilterFragment uses, so both get one shared
        // SessionViewModel when hosted by the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(SessionViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        this.batchTypeArray = getResources()
                .getStringArray(R.array.batch_type);
        return inflater.inflate(R.layout.fragment_logs_list, container, false);
    }
    private void setRefreshCall() {
        sessionSwipeToRefresh.setOnRefreshListener(this::onRefresh);
        floatingActionButton.setOnClickListener(view -> onRefresh());
    }
    /**
     * Queues a worker tagged "GET_ALL_LOG" that runs only when a network is connected and no
     * sooner than 1 second after being queued. The spinner is turned off after 5000 ms whether or
     * not the work has run, because nothing here observes the work's state.
     */
    private void onRefresh() {
        sessionSwipeToRefresh.setRefreshing(true);
        workManager = WorkManager.getInstance(getContext());
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest checkNetworkRequest =
                new OneTimeWorkRequest.Builder(GetAllSessionsApiWorker.class)
                        .addTag("GET_ALL_LOG")
                        .setConstraints(constraints)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .build();
        workManager.enqueue(checkNetworkRequest);
        new Handler().postDelayed(() -> sessionSwipeToRefresh.setRefreshing(false), 5000);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Placeholder header, replaced by the session observer once data arrives.
        this.batchHeader_TextView.setText("Session Log");
        this.addNewBatch_Button.setVisibility(View.GONE);
        setRefreshCall();
        this.sessionEntities = new ArrayList<>();
        this.batchMap = new LinkedHashMap<>();
        // Indexes batches by ID so each bound row needs one map lookup. If two batches share an
        // ID, the later one wins.
        for (BatchEntity batchEntity : this.batchesDAO.getAllBatchesList()) {
            this.batchMap.put(batchEntity.getBatchID(), batchEntity);
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setVerticalScrollBarEnabled(true);
        this.recyclerView.setScrollBarSize(10);
        this.adapter = new SessionRecyclerAdapter();
        this.recyclerView.setAdapter(adapter);

        this.sessionDAO
                .getAllSessionsLive()
                .observe(
                        getViewLifecycleOwner(),
                        sessionEntities -> {
                            // The emitted list replaces the field rather than being copied. For
                            // example, 3 sessions give "Session List (3)", and an empty list keeps
                            // the prompt text.
                            if(sessionEntities != null){
                                this.sessionEntities = sessionEntities;
                                this.adapter.notifyDataSetChanged();
                                String mainText = "Perform session to view in logs here";
                                if(this.sessionEntities.size()>0){
                                    mainText = "Session List ("+ this.sessionEntities.size()+")";
                                }
                                this.batchHeader_TextView.setText(mainText);
                            }
                        });
        // Each new filter string goes to the adapter, which redraws all rows against it.
        viewModel.getFilterString().observe(getViewLifecycleOwner(),filterString -> {
            adapter.setFilterString(filterString);
        });
    }
    /**
     * Starts empty, and contains("") is true for any string, so every row shows until a filter
     * arrives.
     */
    String filterString = "";
    class SessionRecyclerAdapter extends RecyclerView.Adapter<SessionViewHolder>{

        @NonNull
        @Override
        public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.layout_session_log,parent,false);
            return new SessionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
            // Rows are bound from the current sessionEntities, the same list getItemCount and
            // openSession use.
            SessionEntity sessionEntity = sessionEntities.get(position);
            long batchId = sessionEntity.getSessionBatchID();
            BatchEntity batchEntity = batchMap.get(batchId);
            // Rows not matching the filter are hidden by collapsing them to zero size
            if(sessionEntity.toString().contains(filterString)){
                holder.itemView.setVisibility(View.VISIBLE);
                // Full-width params must be restored here because a recycled holder may still
                // carry the 0 by 0 params of a hidden row.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }else {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
            String mainText;
            // Without a matching batch, the row shows only the formatted date and time.
            if(batchEntity != null){
                mainText = batchEntity.getBatchName()
                        + " - "
                        + batchTypeArray[batchEntity.getBatchActivityType()]
                        +" @ "
                        + DateTimeUtil.getDateNTime(sessionEntity.getSessionID(), is24HrFormat);
                holder.sessionName_TextView.setText(mainText);
            }else {
                mainText = DateTimeUtil.getDateNTime(sessionEntity.getSessionID(), is24HrFormat);
                holder.sessionName_TextView.setText(mainText);
            }
        }

        @Override
        public int getItemCount() {
            // Counts hidden rows too, because filtering only collapses views and does not remove
            // items.
            return sessionEntities.size();
        }

        /**
         * Writes the outer fragment's field that onBindViewHolder reads, then rebinds every row.
         */
        public void setFilterString(String filterString){
            SessionLogFragment.this.filterString = filterString;
            this.notifyDataSetChanged();
        }
    }

    class SessionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.sessionName_TextView)
        TextView sessionName_TextView;
        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.sessionName_TextView)
        public void openSession(){
            int position = getAdapterPosition();
            // NO_POSITION means the row is not currently tied to an item, so the click is ignored.
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            SessionEntity sessionEntity = sessionEntities.get(position);
            long sessionId = sessionEntity.getSessionID();
            long batchId = sessionEntity.getSessionBatchID();
            // Passes both IDs under the keys "batch_id" and "session_id" for the result screen to
            // read.
            startActivity(
                    new Intent(getActivity(), SessionResultActivity.class)
                            .putExtra("batch_id", batchId)
                            .putExtra("session_id", sessionId)
            );
        }
    }
}
