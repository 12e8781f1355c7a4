/*
 * Shows one row per BarChartVO with the user's name, calories text, average heart rate text and a
 * zone bar chart. A row whose five zone counts are all zero shows its progress indicator and asks
 * the Action callback to fetch that user's heart rate list. New data comes in only through
 * setBarChartData, which swaps the list and redraws every row.
 */
package com.dralerio.grouptraining.grid.result_barchart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.views.graph.BarChartInflater;

import java.util.ArrayList;
import java.util.List;

public class ResultBarChartGridAdapter extends RecyclerView.Adapter<ResultBarChartVH> {

    private List<BarChartVO> list = new ArrayList<>();
    /**
     * Receives the fetch requests from onBindViewHolder; set once in the constructor.
     */
    Action action;

    public ResultBarChartGridAdapter(Action action) {
        this.action = action;
    }

    @NonNull
    @Override
    public ResultBarChartVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result_barchart, parent, false);
        return new ResultBarChartVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultBarChartVH holder, int position) {

        BarChartVO data = list.get(position);

        holder.name_TextView.setText(data.getName());
        // The text fields of BarChartVO arrive already formatted, so they are set as they are.
        holder.calories_TextView.setText(data.getCalories());
        holder.heartRate_TextView.setText(data.getAvgHR());

        // No zone data yet: request the HR list and keep the progress indicator
        if (data.getZone1() == 0 && data.getZone2() == 0 && data.getZone3() == 0 && data.getZone4() == 0 && data.getZone5() == 0) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // This runs on every bind of such a row, not once per user, so scrolling the row back
            // into view asks again.
            action.downloadHRListWorker(data.getEmail());
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        // A new inflater is made on each bind and the chart is plotted even when every zone is
        // zero.
        BarChartInflater barChartInflater = new BarChartInflater(holder.zones_BarChart);
        barChartInflater.plotChart(data);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setBarChartData(List<BarChartVO> barChartVOS) {
        // Keeps the caller's list itself, not a copy.
        this.list = barChartVOS;
        notifyDataSetChanged();
    }

    public interface Action {
        void downloadHRListWorker(String email);
    }
}
