/*
 * Lists the stored programs and sends the user to ProgramFragment to edit one or create a new one.
 * The program LiveData comes from the activity-scoped view model and is observed with the view's
 * lifecycle. A null or empty list queues a download worker and shows a modal prompt to create a
 * program or leave; a non-empty list closes that prompt and fills the adapter. Swipe-to-refresh
 * and the refresh button queue the same download. Item taps and the create button call
 * ProgramActivity.showCreateProgram with the program's ID or with 0.
 */
package com.dralerio.grouptraining.program;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.program.adapter.ProgramListAdapter;
import com.dralerio.grouptraining.workers.WorkCreator;

import timber.log.Timber;

public class ProgramListFragment extends Fragment
        implements ProgramListAdapter.ProgramListClickListener {

    ProgramViewModel viewModel;

    ProgramListAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_SwipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * At most one prompt is open at a time, because setDialoge dismisses the previous one before
     * building another.
     */
    AlertDialog alertDialog;

    public static ProgramListFragment newInstance() {
        Bundle args = new Bundle();
        ProgramListFragment fragment = new ProgramListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same ProgramViewModel instance that ProgramFragment gets, since both are scoped to
        // the activity.
        viewModel = ViewModelProviders
                .of(requireActivity())
                .get(ProgramViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The fragment is passed as the click listener, so item taps reach onProgramSelected.
        adapter = new ProgramListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        viewModel
                .getAllPrograms().observe(getViewLifecycleOwner(), programEntities -> {
            // Each empty emission queues another download and rebuilds the prompt.
            if (programEntities == null || programEntities.size() <= 0) {
                new WorkCreator(getContext())
                        .downloadProgramWorker("");
                setDialoge();
            } else {
                disMissDialog();
                adapter.setProgramEntities(programEntities);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            new WorkCreator(getContext())
                    .downloadProgramWorker("");
            // The spinner stops after a fixed 4000 ms whether or not the download has finished;
            // the list itself updates through the observer.
            new Handler().postDelayed(() -> {
                swipeRefreshLayout.setRefreshing(false);
            }, 4000);
        });
    }

    private void setDialoge() {
        disMissDialog();
        // Not cancelable, so the user has to pick create or go back.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.create_new_program)
                .setMessage(R.string.add_new_program)
                .setCancelable(false)
                .setPositiveButton("create", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        createNewProgram();
                    }
                }).setNegativeButton("go back", (dialog, which) -> {
                    // Going back finishes the whole activity, not just this fragment.
                    goBack();
                }).show();
    }

    private void disMissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        disMissDialog();
        super.onDestroyView();
    }

    /**
     * Passes the tapped program's ID; a value above zero makes ProgramFragment load the existing
     * program.
     */
    @Override
    public void onProgramSelected(long id) {
        Timber.d("onProgramSelected: %d", id);
        ((ProgramActivity) requireActivity())
                .showCreateProgram(id);
    }

    @OnClick(R.id.refresh_button)
    public void onRefresh() {
        new WorkCreator(getContext())
                .downloadProgramWorker("");
    }

    @OnClick(R.id.goBack_ImageView)
    public void goBack() {
        requireActivity().finish();
    }

    /**
     * ID 0 makes ProgramFragment start with an empty name form instead of loading a program.
     */
    @OnClick(R.id.createNewProgram_Button)
    void
    createNewProgram() {
        ((ProgramActivity) requireActivity())
                .showCreateProgram(0);
    }
}
