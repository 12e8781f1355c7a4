/*
 * Shows per-user heart-rate bar charts for one session in a two-column grid. The data comes from a
 * ResultBarChartViewModel shared with the host activity and keyed by the session id from the
 * arguments. When the chart list arrives empty, a seven-second countdown on the next button moves
 * to the activity's result step by itself. The adapter can call back with a user's email to fetch
 * that user's heart-rate list; the parsed readings are stored through SessionDetailsDAO, and the
 * session id is passed to the view model again.
 */
package com.dralerio.grouptraining.grid;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartGridAdapter;
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartViewModel;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.sessions.SessionResultActivity;

import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ResultBarChartFragment extends Fragment implements ResultBarChartGridAdapter.Action {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.next_Button)
    Button next_Button;
    long sessionID;
    private ResultBarChartViewModel viewModel;
    @Inject
    public ApiInterface apiInterface;
    @Inject
    public SessionDetailsDAO sessionDetailsDAO;
    private ResultBarChartGridAdapter adapter;
    private boolean fromSession;
    private CountDownTimer countDownTimer;

    /**
     * The id goes into the arguments as well as the field because only the arguments survive
     * recreation; onCreate reads it back from there.
     */
    public static ResultBarChartFragment newInstance(long sessionID, boolean fromSession) {
        Bundle bundle = new Bundle();
        bundle.putLong("session_id", sessionID);
        bundle.putBoolean("from_session", fromSession);
        ResultBarChartFragment fragment = new ResultBarChartFragment();
        fragment.sessionID = sessionID;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) (getActivity().getApplication())).getAppComponent().inject(ResultBarChartFragment.this);
        // Scoped to the activity, so other fragments of the same activity share this view model.
        viewModel = ViewModelProviders.of(requireActivity()).get(ResultBarChartViewModel.class);
        if (getArguments() != null) {
            // A missing id falls back to 0, and a missing flag hides the next button.
            sessionID = getArguments().getLong("session_id", 0L);
            viewModel.setSessionID(sessionID);
            fromSession = getArguments().getBoolean("from_session", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_barchart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        next_Button.setVisibility(fromSession ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        adapter = new ResultBarChartGridAdapter(this);
        recyclerView.setAdapter(adapter);

        viewModel.getMutableBarChart().observe(getViewLifecycleOwner(), barChart -> {
            if (barChart.size() < 1) {
                // Cancelling first keeps repeated empty emissions from stacking timers that would
                // each call next().
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(7000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Seconds shown are millisUntilFinished / 1000 rounded down, e.g. 6980 ms
                        // shows 6.
                        next_Button.setText("No any active user data available(Auto Skip" + millisUntilFinished / 1000 + ")");
                    }

                    public void onFinish() {
                        next();
                    }
                }.start();
            }
            adapter.setBarChartData(barChart);
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so it cannot call next() after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.next_Button)
    void next() {
        // The host must be SessionResultActivity; the isAdded check skips the call once the
        // fragment is detached.
        if (isAdded() && requireActivity() != null)
            ((SessionResultActivity) requireActivity()).gotoResult();
    }

    @Override
    public void downloadHRListWorker(String emailID) {
        apiInterface.getHrList(emailID, sessionID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Expects an array whose first object holds a results map of timestamp strings
                    // to heart-rate strings. For example, {"results":{"1000":"72"}} stores one row
                    // with time 1000 and value 72 for this email and session.
                    if (response.isSuccessful() && response.body() != null) {
                        String bodyStr = response.body().string();
                        JSONArray jsonArray = new JSONArray(bodyStr);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        JSONObject results = jsonObject.getJSONObject("results");
                        Iterator<String> itr = results.keys();

                        // A malformed key or value throws and ends the loop, leaving rows inserted
                        // so far in place; the exception is only logged.
                        while (itr.hasNext()) {
                            String timeStamp = itr.next();
                            long time = Long.parseLong(timeStamp);
                            String val = results.getString(timeStamp);

                            SessionDetailsEntity sessionDetailsEntity = new SessionDetailsEntity();
                            sessionDetailsEntity.setHrValue(Integer.parseInt(val));
                            sessionDetailsEntity.setSessionID(sessionID);
                            sessionDetailsEntity.setTimeStamp(time);
                            sessionDetailsEntity.setUserEmail(emailID);

                            sessionDetailsDAO.insert(sessionDetailsEntity);
                        }
                        // Reached only after every row is inserted; it hands the id to the view
                        // model again, as onCreate does.
                        viewModel.setSessionID(sessionID);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            // Network failures are ignored, so nothing changes on screen.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
