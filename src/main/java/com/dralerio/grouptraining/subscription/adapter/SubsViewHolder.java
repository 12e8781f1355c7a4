/*
 * Holds one plan row's duration and session-count TextViews, which are located by ButterKnife when
 * the holder is created.
 */
package com.dralerio.grouptraining.subscription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class SubsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.classCount_TextView)
    TextView classCount_TextView;
    @BindView(R.id.duration_TextView)
    TextView duration_TextView;

    public SubsViewHolder(@NonNull View itemView) {
        super(itemView);
        // Assigns both annotated fields from itemView, failing if either id is missing from the
        // row layout.
        ButterKnife.bind(this,itemView);
    }
}
