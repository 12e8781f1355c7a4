/*
 * Shows a selectable list of batches, led by an "All Batches" entry, and passes the chosen batch
 * to a SessionViewModel scoped to the hosting activity. The view model's batch LiveData fills
 * batchEntities, which the inner adapter reads by position. A click on a row records
 * selectedPosition, calls applyFilter and redraws every row so only the selected one is
 * highlighted. Row 0 maps to the filter value -1, and every other row maps to its batch's ID.
 */
package com.dralerio.grouptraining.sessions;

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
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.batch.BatchEntity;

import java.util.ArrayList;
import java.util.List;

public class SessionFilterFragment extends Fragment{
    private SessionViewModel viewModel;
    private  List<BatchEntity> batchEntities;
    private BatchListAdapter adapter;
    /**
     * Adapter position of the highlighted row. It starts at 0, so "All Batches" is highlighted
     * before any click, which matches the -1 filter applied in onViewCreated.
     */
    private int selectedPosition;
    public static SessionFilterFragment newInstance() {
        Bundle args = new Bundle();
        SessionFilterFragment fragment = new SessionFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity means any fragment of the same activity that asks for
        // SessionViewModel this way gets this same instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(SessionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logs_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        batchEntities = new ArrayList<>();
        adapter = new BatchListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);

        viewModel.filterBatchIds();
        viewModel.getLiveAllSessionBatches().observe(getViewLifecycleOwner(),batches -> {
            if(batches == null){
                return;
            }
            // Rebuilds the list on each emission with the extra entry always first, so list index
            // equals adapter position and real batches start at index 1.
            batchEntities.clear();
            // This entry never gets a batch ID set, which is fine because a click on row 0 never
            // reads one.
            BatchEntity defaultOption = new BatchEntity();
            defaultOption.setBatchName("All Batches");
            batchEntities.add(defaultOption);
            batchEntities.addAll(batches);
            adapter.notifyDataSetChanged();
        });
        // Resets the filter to -1 each time the view is created, the same value batchClicked sends
        // for "All Batches".
        viewModel.applyFilter(-1L);
    }

    @OnClick(R.id.goBack_ImageView)
    public void goBack(){
        requireActivity().finish();
    }

    @OnClick(R.id.analytics_Button)
    void gotoAnalytics(){
        ((SessionsActivity)requireActivity()).gotoAnalytics();
    }

    class BatchesVH extends RecyclerView.ViewHolder{

        @BindView(R.id.batchName_TextView)
        TextView batchName_TextView;
        public BatchesVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @OnClick(R.id.batchName_TextView)
        public void batchClicked(){
            // getAdapterPosition gives NO_POSITION (-1) while a row is being removed or a layout
            // is pending, so negative positions are ignored.
            int position = getAdapterPosition();
            if(position < 0){
                return;
            }
            selectedPosition = position;
            // Row 0 is the "All Batches" entry, so it sends -1 instead of reading an ID. With rows
            // [All, A, B], clicking B reads index 2 and sends B's ID.
            if(position == 0){
                viewModel.applyFilter(-1L);
                // Redraws every row so the old highlight is cleared and the new one drawn.
                adapter.notifyDataSetChanged();
                return;
            }
            viewModel.applyFilter(batchEntities.get(position).getBatchID());
            adapter.notifyDataSetChanged();
        }
    }

    class BatchListAdapter extends RecyclerView.Adapter<BatchesVH>{

        @NonNull
        @Override
        public BatchesVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_batch_filter,viewGroup,false);

            return new BatchesVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BatchesVH batchesVH, int i) {
            BatchEntity batchEntity = batchEntities.get(i);
            batchesVH.batchName_TextView.setText(batchEntity.getBatchName());
            // Both branches are needed because holders are recycled, so a reused view that was
            // highlighted must have its background cleared.
            if(i == selectedPosition){
                batchesVH.itemView.setBackgroundResource(R.drawable.background_highlight);
            }else{
                batchesVH.itemView.setBackground(null);
            }
        }

        @Override
        public int getItemCount() {
            return batchEntities.size();
        }
    }
}
