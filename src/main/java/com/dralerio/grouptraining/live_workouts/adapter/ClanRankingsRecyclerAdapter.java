/*
 * Renders a live ranking list of clan session entries, one row per entry. Each row shows a rank
 * taken from its list position, the name, the active time, one metric picked by the current filter
 * code, and a background chosen from five zone drawables by the entry's heart-rate zone value. The
 * zone drawables and metric icons are loaded once in the constructor and reused for every bind.
 * setClanSessionEntities and setFilter each replace state and then call notifyDataSetChanged, so
 * every visible row is rebound with the new list or metric.
 */
package com.dralerio.grouptraining.live_workouts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionEntity;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClanRankingsRecyclerAdapter extends RecyclerView.Adapter<ClanRankingsVH> {


    private List<ClanSessionEntity> clanSessionEntities = new ArrayList<>();

    /**
     * Loaded once from the context given to the constructor; getZone hands these same instances to
     * every row's background.
     */
    private Drawable zone1, zone2, zone3, zone4, zone5;
    /**
     * Icons indexed by filter code 0 to 3, in the same order as the filter cases handled in
     * onBindViewHolder.
     */
    private int[] valueIcons;
    /**
     * Metric code set through setFilter; it starts at 0, which takes the calorie branch.
     */
    private int filter;


    public ClanRankingsRecyclerAdapter(Context context) {
        zone1 = context.getDrawable(R.drawable.rank_zone_1);
        zone2 = context.getDrawable(R.drawable.rank_zone_2);
        zone3 = context.getDrawable(R.drawable.rank_zone_3);
        zone4 = context.getDrawable(R.drawable.rank_zone_4);
        zone5 = context.getDrawable(R.drawable.rank_zone_5);

        valueIcons = new int[]{
                R.drawable.calorie_24,
                R.drawable.heart_rate_24,
                R.drawable.heartscore_24,
                R.drawable.heartzone_24
        };
    }

    @NonNull
    @Override
    public ClanRankingsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ClanRankingsVH(v);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ClanRankingsVH holder, int position) {
        ClanSessionEntity myEntity = clanSessionEntities.get(position);
        // The rank is just the zero-based position plus one, so the order of the list passed to
        // setClanSessionEntities decides the ranks.
        holder.rank_TextView.setText(String.valueOf(position + 1));
        holder.name_TextView.setText(myEntity.getName());
        String time = DateTimeUtil.secondsToTime(myEntity.getActive_time());
        holder.timer_TextView.setText(time);


        String value = "";

//        0 - calorie
//        1 - HR
//        2 - Effort Score
//        3 - HR Zone
//        4 - Active time
        switch (filter) {
            default:
                // Locale.ENGLISH keeps the decimal separator a dot on any device locale; for
                // example 123.456 becomes "123.5 Cal".
                value = String.format(Locale.ENGLISH, "%.1f", myEntity.getCalories()) + " Cal";
                break;
            case 1:
                value = myEntity.getHr() + " bpm";
                break;
            case 2:
                // Two decimals here, so 7.456 shows as "7.46 pts".
                value = String.format(Locale.ENGLISH, "%.2f", myEntity.getEffort_score()) + " pts";
                break;
            case 3:
                value = myEntity.getHr_zone() + "%";
                break;
        }

        holder.valueIcon.setImageResource(valueIcons[filter]);
        holder.value_TextView.setText(value);
        holder.parent_CL.setBackground(getZone(myEntity.getHr_zone()));
    }


    /**
     * The thresholds use strict greater-than: 92 and up gives zone5, 84 to 91 zone4, 71 to 83
     * zone3, 61 to 70 zone2, and 60 or below, negatives included, zone1. For example 84 maps to
     * zone4 while 83 maps to zone3.
     */
    public Drawable getZone(int hr_zone) {
        Drawable background;

        if (hr_zone > 91)
            background = zone5;
        else if (hr_zone > 83)
            background = zone4;
        else if (hr_zone > 70)
            background = zone3;
        else if (hr_zone > 60)
            background = zone2;
        else background = zone1;

        return background;
    }

    @Override
    public int getItemCount() {
        return clanSessionEntities.size();
    }

    public void setClanSessionEntities(List<ClanSessionEntity> clanSessionEntities) {
        // Keeps the caller's list reference itself, so later changes to that list appear only
        // after another notify call.
        this.clanSessionEntities = clanSessionEntities;
        notifyDataSetChanged();
    }

    public void setFilter(int filter) {
        this.filter = filter;
        notifyDataSetChanged();
    }
}
