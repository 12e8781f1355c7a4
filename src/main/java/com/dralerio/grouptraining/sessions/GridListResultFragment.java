/*
 * Shows a session's results as a grid and lets the grid adapter fetch and store a user's
 * heart-rate history. onCreate reads the session id and shares a ResultBarChartViewModel with the
 * host activity. It then gets dependencies injected and builds the adapter with a callback that
 * the adapter calls with an email. The callback downloads heart rates and saves them as
 * SessionDetailsEntity rows. onViewCreated binds views, feeds the view model's result list and
 * bar-chart data into the adapter, and sizes the grid after the first layout pass.
 */
package com.dralerio.grouptraining.sessions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartViewModel;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class GridListResultFragment extends Fragment {
    @BindView(R.id.resultGrid)
    RecyclerView resultGrid;
    @Inject
    public ApiInterface apiInterface;
    GridResultAdapter adapter;
    @Inject
    public SessionDetailsDAO sessionDetailsDAO;
    @BindView(R.id.referenceView)
    RelativeLayout referenceView;
    /**
     * Starts at 4, is replaced by the saved preference in onCreate, and is recomputed from
     * measured sizes in onGlobalLayout.
     */
    int columns = 4;
    long sessionId = 0;
    ResultBarChartViewModel viewModel;
    /**
     * rows comes from the "grid_options_row" preference. recyclerHeight is the reference view's
     * measured height.
     */
    private int rows = 4, recyclerHeight = 0;
    @Inject
    SharedPreferences spfApp;

    /**
     * The id goes into the arguments as well as the field, because a fragment re-created by the
     * framework gets a new instance and only the arguments survive.
     */
    public static GridListResultFragment getInstance(long id) {
        GridListResultFragment gridListResultFragment = new GridListResultFragment();
        gridListResultFragment.sessionId = id;
        Bundle args = new Bundle();
        args.putLong("session_id", id);
        gridListResultFragment.setArguments(args);
        return gridListResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the key is missing, so an id set directly
            // on the field is kept.
            sessionId = getArguments().getLong("session_id", sessionId);
        }
        // Scoped to the activity, so every fragment in the same activity that asks for this class
        // gets the same view model and session id.
        viewModel = ViewModelProviders.of(requireActivity()).get(ResultBarChartViewModel.class);
        viewModel.setSessionID(sessionId);
        ((ApplicationClass) getActivity().getApplication()).getAppComponent().inject(GridListResultFragment.this);
        // Uses fields set by the injection just above; apiInterface, sessionDetailsDAO and spfApp
        // stay null until that call.
        adapter = new GridResultAdapter(getContext(), emailID -> apiInterface.getHrList(emailID, sessionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // A response body can be read only once, so the whole string is taken here
                        // and parsed from it.
                        String responseString = response.body().string();
                        // Expects [{"results": ...}], "results" mapping timestamp strings to
                        // heart-rate strings, e.g. {"1000": "92"}, as the other getHrList callers read it.
                        JSONObject jsonObjectHrsList = new JSONArray(responseString).getJSONObject(0).getJSONObject("results");
                        Iterator<String> stringIterator = jsonObjectHrsList.keys();
                        while (stringIterator.hasNext()) {
                            String key = stringIterator.next();
                            // A key or value that is not a number throws into the catch below.
                            // Rows inserted before the bad entry stay in the database, and the
                            // remaining entries are skipped.
                            long timestamp = Long.parseLong(key);
                            String HR = jsonObjectHrsList.getString(key);
                            SessionDetailsEntity entity = new SessionDetailsEntity();
                            entity.setHrValue(Integer.parseInt(HR));
                            entity.setSessionID(sessionId);
                            entity.setTimeStamp(timestamp);
                            entity.setUserEmail(emailID);
                            sessionDetailsDAO.insert(entity);
                        }
                        // Runs once after all rows are inserted, not after each row, and only on a
                        // successful response with a body.
                        viewModel.setSessionID(sessionId);
                    }
                } catch (Exception e) {

                    Timber.e(e);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        }));
        // Both keys default to 4 when the preferences hold no value.
        columns = spfApp.getInt("grid_options_col", 4);
        rows = spfApp.getInt("grid_options_row", 4);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_gid_list_result, container, false);
    }

    @OnClick(R.id.next_Button)
    void next() {
        // Casts the host to SessionResultActivity, so this fragment must sit in that activity or a
        // ClassCastException is thrown.
        if (isAdded() && requireActivity() != null) {
            ((SessionResultActivity) requireActivity()).gotoResult();
        }

    }

    @OnClick(R.id.back_button)
    void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Before the first layout pass this is usually 0; the real height is taken in the listener
        // below.
        recyclerHeight = referenceView.getMeasuredHeight();
        ViewTreeObserver vto = referenceView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The width is only logged; the column count uses the RecyclerView's own width
                // instead.
                int width = referenceView.getMeasuredWidth();
                recyclerHeight = referenceView.getMeasuredHeight();
                Timber.d("referenceView: " + recyclerHeight + "*" + width);
                // Saves the measured height under "grid_recycler_height" so later reads of that
                // key get the latest size.
                spfApp.edit().putInt("grid_recycler_height", recyclerHeight).apply();

                // Removing the listener makes this block run once; otherwise each layout pass
                // would rebuild the layout manager and re-attach the adapter.
                referenceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // as many columns as fit when each cell is 1.5 times as wide as it is high
                int rvWidth = resultGrid.getMeasuredWidth();
                // Example: a width of 1200, a measured height of 800 and 4 rows give 800*3/4 =
                // 600, so columns = 2*1200/600 = 4. Math.max keeps at least one column when the
                // width is small.
                int rvHeight = (resultGrid.getMeasuredHeight() * 3) / rows;
                columns = Math.max(1, 2 * rvWidth / rvHeight);

                // The computed value replaces the column count read from preferences in onCreate.
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
                resultGrid.setLayoutManager(layoutManager);
                // The adapter is given its sizes before it is attached, so it can lay out cells
                // from rows, columns and the reference height.
                adapter.changeDimensions(rows, columns, recyclerHeight);
                resultGrid.setAdapter(adapter);

            }
        });

        setView();
    }

    private void setView() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with each new view.
        viewModel.getResultDetailsASC(sessionId).observe(getViewLifecycleOwner(), sessionResultEntities -> adapter.setSessionResultEntities(sessionResultEntities));
        viewModel.getMutableBarChart().observe(getViewLifecycleOwner(), barChartVOS -> adapter.setBarChartVOS(barChartVOS));
    }

}
