/*
 * Lists all programs in a RecyclerView, showing a 1-based row number, the program name and its
 * duration in minutes and seconds. A tap on a row goes through the holder's programClicked, which
 * finds the entity at the row's current position and passes its program ID to
 * ProgramListClickListener. The holder is an inner class, so it reads whichever list and listener
 * the adapter holds at the moment of the tap.
 */
package com.dralerio.grouptraining.program.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.program.ProgramEntity;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ProgramListViewHolder> {

    List<ProgramEntity> programEntities;
    ProgramListClickListener listener;

    public ProgramListAdapter(ProgramListClickListener listener) {
        this.listener = listener;
        programEntities = new ArrayList<>();
    }

    public void setProgramEntities(List<ProgramEntity> programEntities) {
        // The adapter keeps the caller's list itself, not a copy, and notifyDataSetChanged redraws
        // every row.
        this.programEntities = programEntities;
        notifyDataSetChanged();
    }

    @Override
    public ProgramListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_program_item, viewGroup, false);
        return new ProgramListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgramListViewHolder holder, int position) {
        ProgramEntity entity = programEntities.get(position);
        holder.serialNumb_TextView.setText(String.valueOf(position + 1));
        holder.programName_TextView.setText(entity.getName());
        long duration = entity.getDuration();
        // The duration is in seconds and is split by integer division, so 125 gives "2m5s" and 60
        // gives "1m0s"; seconds are not zero-padded.
        String durationStr = duration / 60 + "m" + duration % 60 + "s";
        holder.programDuration_TextView.setText(durationStr);
    }

    @Override
    public int getItemCount() {
        return programEntities.size();
    }

    public class ProgramListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.serialNumb_TextView)
        TextView serialNumb_TextView;
        @BindView(R.id.programName_TextView)
        TextView programName_TextView;
        @BindView(R.id.programDuration_TextView)
        TextView programDuration_TextView;

        public ProgramListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.programItem_CL)
        void programClicked() {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns a negative value (NO_POSITION) when the holder is not
            // tied to a list item, for example just after its item was removed, so such taps are
            // ignored rather than indexing the list with -1.
            if (adapterPosition < 0) return;
            ProgramEntity entity = programEntities.get(adapterPosition);
            // The listener receives the entity's program ID, not the row position, so it does not
            // depend on the order of the list.
            listener.onProgramSelected(entity.getProgramId());
        }
    }

    public interface ProgramListClickListener {
        void onProgramSelected(long programID);
    }
}
