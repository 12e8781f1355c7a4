/*
 * Lists session results as single text rows, each showing the email, device name, average heart
 * rate, calories, the time between user start and end, and the connected flag.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SessionRecyclerAdapter extends RecyclerView.Adapter<SessionVH> {

    private LayoutInflater layoutInflater;
    private List<SessionResultEntity> sessionResultEntities;

    /**
     * Instantiates a new RecyclerView adapter.
     *  @param layoutInflater the layout inflater, used to create
     *                        each {@link RecyclerView.ViewHolder} instance.
     *
     */
    public SessionRecyclerAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        sessionResultEntities = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and does not notify observers.
     */
    public void setData(List<SessionResultEntity> sessionResultEntities) {
        this.sessionResultEntities = sessionResultEntities;

    }

    @Override
    public SessionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates layout_textview, whose text view SessionVH binds.
        View view = layoutInflater.inflate(R.layout.layout_textview, parent, false);
        return new SessionVH(view);
    }

    @Override
    public void onBindViewHolder(SessionVH holder, int position) {

        SessionResultEntity sessionResultEntity = sessionResultEntities.get(position);

        // The millisecond difference is cast to int before dividing, so 90 000 ms passes 90
        // seconds to secondsToTime. The connected flag prints as true or false.
        String string = sessionResultEntity.getEmail() + " => " + sessionResultEntity.getDeviceName() +
                "\n " + sessionResultEntity.getAvgHR() + " BPM, " +
                sessionResultEntity.getCalories() + " Cal, " +
                DateTimeUtil.secondsToTime((int) (sessionResultEntity.getUserEndTime() - sessionResultEntity.getUserStartTime()) / 1000) +
                " " + sessionResultEntity.isConnected();

        holder.textView.setText(string);
    }

    @Override
    public int getItemCount() {
        return sessionResultEntities.size();
    }
}
