/*
 * Holds the views of one ranking row, looked up once when the holder is built, so
 * ClanRankingsRecyclerAdapter can set them directly on every rebind.
 */
package com.dralerio.grouptraining.live_workouts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class ClanRankingsVH extends RecyclerView.ViewHolder {

    /**
     * Fields stay package-visible because ClanRankingsVH_ViewBinding assigns them directly.
     */
    @BindView(R.id.parent_CL) ConstraintLayout parent_CL;
    @BindView(R.id.rank_TextView) TextView rank_TextView;
    @BindView(R.id.profilePic_ImageView) ImageView profilePic_ImageView;
    @BindView(R.id.name_TextView) TextView name_TextView;
    @BindView(R.id.timer_TextView) TextView timer_TextView;
    @BindView(R.id.valueIcon) ImageView valueIcon;
    @BindView(R.id.value_TextView) TextView value_TextView;

    public ClanRankingsVH(@NonNull View itemView) {
        super(itemView);
        // Fills every @BindView field from this row's layout; a missing or wrongly typed id fails
        // here rather than during binding.
        ButterKnife.bind(this, itemView);
    }
}
