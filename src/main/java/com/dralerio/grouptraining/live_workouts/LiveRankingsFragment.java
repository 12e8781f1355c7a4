/*
 * Shows the live ranking list of the current session and lets the user reorder it with a spinner
 * filter. onCreate takes the activity-scoped view model, and onViewCreated builds the list and the
 * spinner. Each selection goes through showRankings, which detaches the previous query's observer
 * and then observes the new one on the view's lifecycle. The rankings field holds the single
 * LiveData being observed, so only one query feeds the adapter at a time.
 */
package com.dralerio.grouptraining.live_workouts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionEntity;
import com.dralerio.grouptraining.live_workouts.adapter.ClanRankingsRecyclerAdapter;
import com.dralerio.grouptraining.live_workouts.adapter.FilterSpinnerAdapter;

import java.util.List;

/**
 * Live ranking panel of the live room. It shares LiveRoomActivity's LiveRankingViewModel and lists
 * the participants from live_ranks, ordered by the metric picked in the spinner.
 */
public class LiveRankingsFragment extends Fragment {

    private LiveRankingViewModel viewModel;
    private ClanRankingsRecyclerAdapter adapter;
    /**
     * The query observed right now; it is null until the first showRankings call.
     */
    private LiveData<List<ClanSessionEntity>> rankings;

    public static LiveRankingsFragment newInstance() {
        return new LiveRankingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so it outlives this fragment's view and is ready before
        // onViewCreated calls getFilter().
        viewModel = new ViewModelProvider(requireActivity()).get(LiveRankingViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_rankings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.rankings_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new ClanRankingsRecyclerAdapter(view.getContext());
        recyclerView.setAdapter(adapter);

        // One entry per filter the view model offers, so the filter never passes the adapter's
        // icon list.
        Spinner spinner = view.findViewById(R.id.filter_Spinner);
        spinner.setAdapter(new FilterSpinnerAdapter(view.getContext(), viewModel.getFilter().size()));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                showRankings(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Loads the first filter at once. If the spinner also reports position 0, showRankings
        // replaces the observer, so still only one remains.
        showRankings(0);
    }

    /**
     * Swaps the observed query for the one ordered by the chosen filter.
     */
    private void showRankings(int filter) {
        // Without this, the old query would keep calling setClanSessionEntities and overwrite the
        // list ordered by the new filter.
        if (rankings != null)
            rankings.removeObservers(getViewLifecycleOwner());
        adapter.setFilter(filter);
        rankings = viewModel.getRankingsForCurrentSession(filter);
        // Observing on the view's lifecycle stops delivery when the view is destroyed, so no
        // update reaches an adapter whose view is gone.
        rankings.observe(getViewLifecycleOwner(), list -> {
            // A null list is skipped, which keeps the rows already shown.
            if (list != null)
                adapter.setClanSessionEntities(list);
        });
    }
}
