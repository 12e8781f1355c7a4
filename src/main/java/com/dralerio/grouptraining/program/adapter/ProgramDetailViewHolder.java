package com.dralerio.grouptraining.program.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

/**
 * Holds the five views of one program detail row. ButterKnife.bind in the constructor looks each
 * view up by its ID and assigns the annotated field, so all five are set before onBindViewHolder
 * uses them. The fields are package-private so the binding class in this package can assign them.
 */
public class ProgramDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sequenceNumber_TextView)
    TextView sequenceNumber_TextView;
    @BindView(R.id.duration_TextView)
    TextView duration_TextView;
    @BindView(R.id.zone_TextView)
    TextView zone_TextView;
    @BindView(R.id.deleteRow_ImageView)
    ImageView deleteRow_ImageView;
    @BindView(R.id.rest_active)
    TextView restActive;

    public ProgramDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
