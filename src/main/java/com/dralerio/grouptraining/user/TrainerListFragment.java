/*
 * Shows the trainer list inside AddUserActivity. onCreate injects the context and the trainer DAO.
 * onViewCreated binds the views, sets the header and button texts, and observes the trainer table.
 * Each emission replaces trainerList and redraws the whole adapter, which reads that field
 * directly. Tapping a row passes that trainer's email to the activity, and the add button passes
 * null. Both do nothing when the host is a different activity.
 */
package com.dralerio.grouptraining.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the saved trainers beside AddTrainerFragment in AddUserActivity. The list follows the
 * trainer table live, so a trainer saved or removed in the detail pane shows up here at once.
 */
public class TrainerListFragment extends Fragment {

    @Inject
    Context context;
    @Inject
    TrainerDao trainerDao;

    @BindView(R.id.trainerList_RecyclerView)
    RecyclerView trainerList_RecyclerView;
    @BindView(R.id.header_TextView)
    TextView header_TextView;
    @BindView(R.id.addNewUser_Button)
    Button addNewUser_Button;

    /**
     * Shared by the adapter and the view holders. It is replaced on each emission rather than
     * mutated, and starts empty so the list is blank before the first query returns.
     */
    private List<TrainerEntity> trainerList = new ArrayList<>();
    private TrainerRecyclerAdapter adapter;

    public static TrainerListFragment newInstance() {
        Bundle args = new Bundle();

        TrainerListFragment fragment = new TrainerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ApplicationClass) requireActivity().getApplication()).getAppComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_trainer_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Hard-coded text, because the layout is shared with the user list.
        header_TextView.setText("Showing All Trainers");
        addNewUser_Button.setText(R.string.add_new_trainer);

        trainerList_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TrainerRecyclerAdapter();
        trainerList_RecyclerView.setAdapter(adapter);

        trainerDao.getLiveAllEntries().observe(getViewLifecycleOwner(), list -> {
            // A null emission is treated as an empty table, so getItemCount never sees null.
            trainerList = list != null ? list : new ArrayList<>();
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.goBack_ImageView)
    public void goBack() {
        requireActivity().onBackPressed();
    }

    /**
     * A null email puts AddTrainerFragment in add mode.
     */
    @OnClick(R.id.addNewUser_Button)
    public void addNewTrainerClicked() {
        // The instanceof check keeps the button inert when the fragment is hosted elsewhere,
        // instead of throwing on a cast.
        if (getActivity() instanceof AddUserActivity) {
            ((AddUserActivity) getActivity()).setAnimToNewUserAdd(null);
        }
    }

    class TrainerRecyclerAdapter extends RecyclerView.Adapter<TrainerViewHolder> {

        @NonNull
        @Override
        public TrainerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_user_details,
                    parent, false);

            return new TrainerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull TrainerViewHolder holder, int position) {

            TrainerEntity trainer = trainerList.get(position);
            // The shared user row layout is reused, so the prime badge is hidden and a fixed
            // placeholder is shown. Trainer rows carry no picture here.
            holder.primeImage_ImageView.setVisibility(View.GONE);
            holder.profile_ImageView.setBackgroundResource(R.drawable.ring_white);
            holder.profile_ImageView.setImageResource(R.drawable.baseline_person_24);
            holder.userName_TextView.setText(trainer.getName());
        }

        @Override
        public int getItemCount() {
            return trainerList.size();
        }
    }

    class TrainerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_ImageView)
        ImageView profile_ImageView;
        @BindView(R.id.userName_TextView)
        TextView userName_TextView;
        @BindView(R.id.primeImage_ImageView)
        ImageView primeImage_ImageView;

        TrainerViewHolder(@NonNull View itemView) {
            super(itemView);
            // This bind goes through TrainerListFragment$TrainerViewHolder_ViewBinding, which also
            // attaches the row click.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Opens the trainer in the detail pane, where it can be edited or removed.
         */
        @OnClick(R.id.userDetails_Layout)
        public void showTrainerDetails() {

            // The position is NO_POSITION while the row is being removed or before the adapter has
            // laid out new data. Returning here avoids trainerList.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The adapter position indexes trainerList directly, because the adapter renders that
            // same list.
            if (getActivity() instanceof AddUserActivity) {
                ((AddUserActivity) getActivity())
                        .showUserDetails(trainerList.get(getAdapterPosition()).getEmail());
            }
        }
    }
}
