/*
 * Feeds a spinner of ranking metrics, each item pairing a string resource with an icon from two
 * parallel five-entry arrays at the same index. The item count comes from the constructor, so only
 * the first count metrics are offered. BaseAdapter's default dropdown view calls getView, so the
 * closed spinner and its open list share one row layout.
 */
package com.dralerio.grouptraining.live_workouts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.dralerio.grouptraining.R;

public class FilterSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    Context context;
    /**
     * Must be at most five, the length of title and leadingIcons, because every position indexes
     * both arrays.
     */
    int count;
    /**
     * The index order (calorie, heart rate, effort score, intensity, active time) matches the
     * filter codes listed in ClanRankingsRecyclerAdapter.
     */
    int[] title = new int[]{
            R.string.calorie,
            R.string.heart_rate,
            R.string.effort_score,
            R.string.intensity,
            R.string.activeTime
    };

    int[] leadingIcons = new int[]{
            R.drawable.calorie_24,
            R.drawable.heart_rate_24,
            R.drawable.heartscore_24,
            R.drawable.heartzone_24,
            R.drawable.baseline_timer_white_24
    };

    public FilterSpinnerAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public FiltersVO getItem(int position) {
        // Builds a new value object on each call; no items are stored.
        return new FiltersVO(title[position], leadingIcons[position]);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the arrays keep their
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row with a null parent on each call.
        View v = View.inflate(context, R.layout.item_filter_spinner, null);
        TextView tv = v.findViewById(R.id.title_TextView);
        tv.setText(title[position]);

        ImageView iv = v.findViewById(R.id.leadingIcon);
        iv.setImageResource(leadingIcons[position]);
        return v;
    }

    /**
     * Holds a string resource id and a drawable resource id for one metric.
     */
    static class FiltersVO {
        FiltersVO(int title, int icon) {
            this.title = title;
            this.icon = icon;
        }
        int title, icon;
    }
}
