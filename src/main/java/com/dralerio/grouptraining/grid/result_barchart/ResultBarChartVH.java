/*
 * Holds the views of one bar-chart result row. The constructor has ButterKnife fill the annotated
 * fields from itemView by id. The fields are package-private so the adapter in this package can
 * read them and the binding class can set and clear them.
 */
package com.dralerio.grouptraining.grid.result_barchart;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.github.mikephil.charting.charts.BarChart;

public class ResultBarChartVH extends RecyclerView.ViewHolder {

    @BindView(R.id.name_TextView)
    TextView name_TextView;

    @BindView(R.id.calories_TextView)
    TextView calories_TextView;

    @BindView(R.id.heartRate_TextView)
    TextView heartRate_TextView;

    @BindView(R.id.zones_BarChart)
    BarChart zones_BarChart;

    /**
     * The progress indicator is a RelativeLayout, shown or hidden as a whole by the adapter.
     */
    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;

    public ResultBarChartVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
