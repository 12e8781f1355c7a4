/*
 * Holds the views of one user row: the layout whose background marks the selection, the profile
 * image, the name text, and a further image view that AnalyticsUserListAdapter does not touch.
 * ButterKnife.bind fills all four from the row view while the holder is built.
 */
package com.dralerio.grouptraining.analytics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class UserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.userDetails_Layout)
    ConstraintLayout userDetails_Layout;

    @BindView(R.id.profile_ImageView)
    ImageView profile_ImageView;

    @BindView(R.id.userName_TextView)
    TextView userName_TextView;

    @BindView(R.id.primeImage_ImageView)
    ImageView primeImage_ImageView;

    public UserViewHolder(@NonNull final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
