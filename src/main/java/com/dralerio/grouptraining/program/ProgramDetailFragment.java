/*
 * Shows the detail items of one program and its total duration, both supplied as LiveData by the
 * activity-scoped ProgramViewModel. The program id travels in the fragment arguments; onCreate
 * reads it and onViewCreated uses it to start both observers. Deleting an item goes through the
 * view model and raises its edited flag, which ProgramActivity checks on back press.
 */
package com.dralerio.grouptraining.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.program.adapter.ProgramDetailAdapter;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class ProgramDetailFragment extends Fragment implements ProgramDetailAdapter.ProgramRecyclerActions {

    private ProgramDetailAdapter adapter;
    private long programID;

    @Inject ProgramDao programDao;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.totalDuration_TextView) TextView totalDuration_TextView;
    private ProgramViewModel viewModel;

    public ProgramDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the id in the arguments bundle lets it be restored when the system recreates the
     * fragment through the empty constructor.
     */
    public static ProgramDetailFragment newInstance(long programID) {
        Bundle args = new Bundle();
        args.putLong("program_id", programID);
        ProgramDetailFragment fragment = new ProgramDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass)requireActivity().getApplication()).getAppComponent().inject(this);
        // Using the activity as owner gives the same ProgramViewModel instance that
        // ProgramActivity holds.
        viewModel = ViewModelProviders.of(requireActivity()).get(ProgramViewModel.class);
        // Falls back to 0 when the key is absent.
        programID = getArguments().getLong("program_id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        String[] hrZones = getResources().getStringArray(R.array.hr_zones);
        // The heart-rate zone labels from resources go to the adapter, together with this fragment
        // as its delete callback.
        adapter = new ProgramDetailAdapter(hrZones, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        Timber.d("ProgramID: %d", programID);
        // getViewLifecycleOwner ties both observers to the view, so they stop when the view is
        // destroyed and are not stacked again when it is recreated.
        viewModel.getProgramByID(programID).observe(getViewLifecycleOwner(), entities -> {
            if (entities != null) {
                adapter.setProgramDetailEntities(entities);
                // Scrolls to the last item after each update; for five items that is position 4.
                recyclerView.scrollToPosition(entities.size() - 1);
            }
        });

        viewModel.getDurationForProgram(programID).observe(getViewLifecycleOwner(), duration -> {
            if (duration != null) {
                String durationText = " Total Duration: " + DateTimeUtil.secondsToMMMss(duration);
                totalDuration_TextView.setText(durationText);

                // Each new total is formatted by secondsToMMMss for the label and also passed back
                // to updateDuration for this program.
                viewModel.updateDuration(programID, duration);
            } else {
                // A null total leaves the label without a value.
                totalDuration_TextView.setText("Total Duration");
            }
        });
    }


    @Override
    public void onDeleteIconClicked(long programDetailID) {
        // Deletion is keyed by both program id and item id. The edited flag set afterwards makes
        // ProgramActivity call doneClicked on the next back press.
        viewModel.deleteProgramDetailItem(programID, programDetailID);
        viewModel.setEdited(true);
    }
}
