/*
 * Holds the single text view of a session row, which ButterKnife binds from the row view when the
 * holder is created.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class SessionVH extends RecyclerView.ViewHolder {

    @BindView(R.id.textView)
    TextView textView;

    public SessionVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
