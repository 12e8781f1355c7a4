/*
 * Shows subscription plans in a RecyclerView, one row per plan with its duration label, price and
 * session count. Clicking a row hands that plan to the listener given at construction.
 */
package com.dralerio.grouptraining.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.subscription.SubscriptionEntity;

import java.util.ArrayList;
import java.util.List;

public class SubsRecyclerAdapter extends RecyclerView.Adapter<SubsViewHolder>{

    public interface SubscriptionItemListener {
        void onSubscriptionClicked(SubscriptionEntity subscriptionEntity);
    }
    List<SubscriptionEntity> list;
    SubscriptionItemListener listener;
    String[] durationArray;

    public SubsRecyclerAdapter(Context c,SubscriptionItemListener listener) {
        this.listener = listener;
        // Labels are looked up as durationArray[duration - 1], so duration 1 maps to the first
        // entry.
        durationArray = c.getResources().getStringArray(R.array.subscription_duration);

        list = new ArrayList<>();
    }

    public void setList(List<SubscriptionEntity> list) {
        // Keeps the caller's list reference and redraws every row, because no item-level diff is
        // computed.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription,parent,false);
        return new SubsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubsViewHolder holder, int position) {
        SubscriptionEntity entity = list.get(position);
        // Example: duration 2 and price 500.0 give "<second label> at 500.0 INR". A duration of 0
        // or above the array length throws ArrayIndexOutOfBoundsException.
        String str = durationArray[entity.getDuration()-1] + " at " + entity.getPrice() + " INR";
        holder.duration_TextView.setText(str);
        str = "Sessions Allowed: " + entity.getClasses();
        holder.classCount_TextView.setText(str);

        // The listener is reattached on every bind so a recycled row reports the plan it currently
        // shows.
        holder.itemView.setOnClickListener(v->listener.onSubscriptionClicked(entity));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
