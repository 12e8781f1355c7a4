/*
 * Shows a program's steps in a RecyclerView. Each row gets a 1-based sequence number, the step
 * duration in seconds, the zone digits as a comma list, and an Active or Rest label. Tapping a
 * row's delete icon reports that entity's ID through ProgramRecyclerActions, and the caller does
 * the actual removal.
 */
package com.dralerio.grouptraining.program.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ProgramDetailAdapter extends RecyclerView.Adapter<ProgramDetailViewHolder> {

    private List<ProgramDetailEntity> programDetailEntities;
    private String[] zoneArray;
    private ProgramRecyclerActions actions;

    public ProgramDetailAdapter(String[] zoneArray, ProgramRecyclerActions actions) {
        this.zoneArray = zoneArray;
        programDetailEntities = new ArrayList<>();
        this.actions = actions;
    }

    public void setProgramDetailEntities(List<ProgramDetailEntity> programDetailEntities) {
        this.programDetailEntities.clear();
        // The adapter keeps the caller's list itself rather than a copy, and notifyDataSetChanged
        // redraws every row because no per-item change is computed.
        this.programDetailEntities = programDetailEntities;
        notifyDataSetChanged();
    }

    @Override
    public ProgramDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_program_detail, viewGroup, false);
        return new ProgramDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgramDetailViewHolder holder, int position) {

        ProgramDetailEntity entity = programDetailEntities.get(position);

        holder.sequenceNumber_TextView.setText(String.valueOf((position + 1)));

        String duration = entity.getDuration() + " sec";
        holder.duration_TextView.setText(duration);

        // Separate the zone digits with commas and append " Zone"
        String zones = String.valueOf(entity.getZone());
        // Worked example: zone 123 becomes ",1,2,3," once a comma is inserted between every
        // character, then "1,2,3," after the first comma is dropped; the next line turns the
        // trailing ",Zone" into " Zone", giving "1,2,3 Zone".
        String zoneTxt = zones.replace("", ",").replaceFirst(",", "");
        holder.zone_TextView.setText(String.valueOf(zoneTxt + "Zone").replace(",Zone", " Zone"));

        // Only workoutType 1 shows as Active; every other value, including 0, shows as Rest.
        if (entity.getWorkoutType() == 1) {
            holder.restActive.setText("Active");
        } else {
            holder.restActive.setText("Rest");
        }

        // entity is captured at bind time, so the click reports the ID of the item bound to this
        // row in its latest bind.
        holder.deleteRow_ImageView.setOnClickListener(v -> {
            actions.onDeleteIconClicked(entity.getId());
        });
    }

    @Override
    public int getItemCount() {
        return programDetailEntities.size();
    }

    public interface ProgramRecyclerActions {
        void onDeleteIconClicked(long id);
    }
}
