/*
 * Shows an analytics screen made of a user list, a horizontal row of metric filters, a duration
 * radio group and a line chart. User, filter and duration choices go to a view model shared with
 * the host activity, which reloads or refilters sessions and publishes chart entries through
 * LiveData. The fragment observes those entries with its view lifecycle and plots them with the
 * view model's matching timestamps and current filter. The user list arrives through an RxJava
 * Single whose subscription is held in a disposable container that is cleared on pause.
 */
package com.dralerio.grouptraining.analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.analytics.adapter.AnalyticsFilterAdapter;
import com.dralerio.grouptraining.analytics.adapter.AnalyticsFilterVO;
import com.dralerio.grouptraining.analytics.adapter.AnalyticsUserListAdapter;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.views.graph.LineChartInflater;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class AnalyticsFragment extends Fragment implements AnalyticsUserListAdapter.OnUserSelectedListener,
        AnalyticsFilterAdapter.OnClickListener {

    private AnalyticsViewModel viewModel;

    private CompositeDisposable compositeDisposable;

    private AnalyticsUserListAdapter adapter;
    private LineChartInflater lineChartInflater;
    private AnalyticsFilterAdapter analyticsFilterAdapter;

    @BindView(R.id.duration_RadioGroup)
    RadioGroup duration_RadioGroup;

    @BindView(R.id.week_RadioButton)
    RadioButton week_RadioButton;

    @BindView(R.id.userList_RecyclerView)
    RecyclerView userList_RecyclerView;

    @BindView(R.id.filter_RecyclerView)
    RecyclerView filter_RecyclerView;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity receive this same
        // instance and its selection state.
        viewModel = ViewModelProviders.of(requireActivity()).get(AnalyticsViewModel.class);
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analytics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the fields below are used; it assigns every @BindView field from the
        // inflated view.
        ButterKnife.bind(this, view);

        lineChartInflater = new LineChartInflater(lineChart);

        adapter = new AnalyticsUserListAdapter(this);
        userList_RecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        userList_RecyclerView.setAdapter(adapter);

        // Each call queries the user table anew; the result arrives on the main thread, where the
        // adapter can be updated.
        viewModel.
                getUserList().
                subscribe(new SingleObserver<List<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<UserEntity> userEntities) {
                        adapter.setUserEntities(userEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });

        analyticsFilterAdapter = new AnalyticsFilterAdapter(this, requireContext());
        filter_RecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        filter_RecyclerView.setAdapter(analyticsFilterAdapter);
        analyticsFilterAdapter.setList(viewModel.getFilterList());

        duration_RadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int duration;

            // Any id other than the three named buttons, including the week button, maps to the
            // week duration.
            switch (checkedId) {

                case R.id.month_RadioButton:
                    duration = AnalyticsViewModel.DURATION_MONTH;
                    break;
                case R.id.sixMonths_RadioButton:
                    duration = AnalyticsViewModel.DURATION_SIXMONTH;
                    break;
                case R.id.year_RadioButton:
                    duration = AnalyticsViewModel.DURATION_YEAR;
                    break;
                default:
                    duration = AnalyticsViewModel.DURATION_WEEK;
                    break;

            }

            viewModel.setDuration(duration);

        });

        // Set after the listener is registered so that, when this changes the checked button, the
        // view model receives a duration.
        week_RadioButton.setChecked(true);

        viewModel.
                getGraphEntries().
                observe(getViewLifecycleOwner(), entries -> {
                    // Timestamps are read here rather than cached, because the view model replaces
                    // its timestamp list just before posting new entries.
                    lineChartInflater.setTimeStamps(viewModel.getTimeStamps());
                    lineChartInflater.plotGraph(entries, viewModel.getFilter());
                });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() disposes the user-list subscription while keeping the container usable; a list
        // still loading when the fragment pauses is dropped.
        compositeDisposable.clear();
    }

    @Override
    public void onUserSelected(UserEntity userEntity) {
        viewModel.setSelectedUser(userEntity);
    }

    @Override
    public void onFilterClicked(AnalyticsFilterVO vo) {
        viewModel.setFilter(vo);
    }
}
