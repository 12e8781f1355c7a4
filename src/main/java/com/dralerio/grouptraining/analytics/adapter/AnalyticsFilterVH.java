/*
 * Holds the icon and title views of one filter row, which ButterKnife.bind fills in from the row
 * view while the holder is built, so the adapter can set text, image and tint directly.
 */
package com.dralerio.grouptraining.analytics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class AnalyticsFilterVH extends RecyclerView.ViewHolder {

    @BindView(R.id.img)
    ImageView imageView;

    @BindView(R.id.txt)
    TextView textView;

    public AnalyticsFilterVH(@NonNull final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
