/*
 * Shows a row of filter entries, each with a title and an icon loaded by Glide, and tints the
 * chosen entry with the accent color while the others stay white. Tapping a row stores its
 * position as the selection, passes its AnalyticsFilterVO to the OnClickListener, then redraws
 * every row so the highlight moves. setList swaps in a new list but leaves the selected index
 * unchanged.
 */
package com.dralerio.grouptraining.analytics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsFilterAdapter extends RecyclerView.Adapter<AnalyticsFilterVH> {

    private OnClickListener listener;
    private List<AnalyticsFilterVO> list;
    /**
     * Index into list of the highlighted entry; it starts at 0, so the first entry appears chosen
     * before any tap.
     */
    private int selectedPosition;
    private int selectedColor;
    private int defaultColor;

    public AnalyticsFilterAdapter(final OnClickListener listener, final Context context) {
        this.listener = listener;
        list = new ArrayList<>();
        selectedPosition = 0;
        // Both colors are resolved once here from the given Context, so binding a row never has to
        // look them up.
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        defaultColor = ContextCompat.getColor(context, R.color.colorWhite);
    }

    @NonNull
    @Override
    public AnalyticsFilterVH onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analytics_filter,
                        parent, false);
        return new AnalyticsFilterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnalyticsFilterVH holder, final int position) {
        final AnalyticsFilterVO vo =
                list.get(position);
        holder.textView.setText(vo.title);
        Glide.with(holder.itemView).load(vo.img).into(holder.imageView);
        // The same color goes to the text and, through setColorFilter, to the icon, so the image
        // is tinted rather than shown in its own colors.
        if (selectedPosition == position) {
            holder.textView.setTextColor(selectedColor);
            holder.imageView.setColorFilter(selectedColor);
        } else {
            holder.textView.setTextColor(defaultColor);
            holder.imageView.setColorFilter(defaultColor);
        }
        holder.itemView.setOnClickListener(view ->  {
            selectedPosition = position;
            listener.onFilterClicked(vo);
            // A full refresh is needed because the previously highlighted row must also be rebound
            // back to defaultColor.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(final List<AnalyticsFilterVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onFilterClicked(final AnalyticsFilterVO filter);
    }
}
