/*
 * Holds the views of one grid item in a RecyclerView list. The constructor passes the item view to
 * the base class and then binds every annotated field from it, so all fields are set as soon as
 * the holder exists. Most fields are public; hrZone_TextView_title and bgOverlay are
 * package-private and reachable only from this package.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class GridViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.parentCL)
    public FrameLayout parentCL;

    @BindView(R.id.hrGrid_CardView)
    public LinearLayout hrGrid_CardView;

    @BindView(R.id.deviceName_TextView)
    public TextView deviceName_TextView;

    @BindView(R.id.hrZone_TextView)
    public TextView hrZone_TextView;

    @BindView(R.id.hrZoneUnit_TextView)
    public TextView hrZoneUnit_TextView;

    @BindView(R.id.val1_ImageView)
    public ImageView val1_ImageView;

    @BindView(R.id.val1_TextView)
    public TextView val1_TextView;

    @BindView(R.id.val2_ImageView)
    public ImageView val2_ImageView;

    @BindView(R.id.val2_TextView)
    public TextView val2_TextView;

    @BindView(R.id.val3_ImageView)
    public ImageView val3_ImageView;

    @BindView(R.id.val3_TextView)
    public TextView val3_TextView;

    @BindView(R.id.userTimer_TextView)
    public TextView userTimer_TextView;

    @BindView(R.id.hrZone_TextView_title)
    TextView hrZone_TextView_title;

    @BindView(R.id.bg_overlay)
    View bgOverlay;

    public GridViewHolder(View itemView) {

        super(itemView);
        // Binding is eager and uses this holder as the target, so an item layout missing any of
        // these ids fails when the holder is created instead of at first use.
        ButterKnife.bind(this,itemView);
    }
}
