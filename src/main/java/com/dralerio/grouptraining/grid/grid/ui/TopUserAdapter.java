/*
 * Shows at most three session results in a list, each row with the user's name, the effort score
 * as a whole number and a round profile picture. Callers must first add every user whose email
 * appears in the results via setUserEntityHashMap, then pass the results through
 * setSessionResultEntities, which redraws the list. Binding reads the result by position, finds
 * its user by email in the map and loads the picture with Glide using the context saved when the
 * row was created.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopUserAdapter extends RecyclerView.Adapter<TopUserAdapter.TopUserViewHolder> {

    /**
     * Replaced by reference, not copied, in setSessionResultEntities, so later changes to the
     * caller's list show up on the next redraw.
     */
    public List<SessionResultEntity> sessionResultEntities = new ArrayList<>();
    /**
     * Keyed by email; later calls add or overwrite entries but never remove old ones.
     */
    private HashMap<String, UserEntity> userEntityHashMap = new HashMap<>();
    Context context;

    @NonNull
    @Override
    public TopUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs a context for Glide and only gets the holder.
        this.context = parent.getContext();
        return new TopUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_three, parent, false));
    }

    /**
     * Does not call notifyDataSetChanged, so it should run before setSessionResultEntities for
     * rows to find their users.
     */
    public void setUserEntityHashMap(List<UserEntity> userEntities) {
        for (UserEntity e : userEntities) {
            userEntityHashMap.put(e.getEmail(), e);
        }
    }

    public void setSessionResultEntities(List<SessionResultEntity> sessionResultEntities) {
        this.sessionResultEntities = sessionResultEntities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TopUserViewHolder holder, int position) {

        SessionResultEntity resultEntity = sessionResultEntities.get(position);
        // The int cast drops any fraction before the score is turned into text.
        String value = String.valueOf((int) resultEntity.getEffortScore());
        holder.value_TextView.setText(value);

        UserEntity user = userEntityHashMap.get(resultEntity.getEmail());
        holder.userName_TextView.setText(user.getUserName());

        String profilePictureUrl = user.getProfilePicture();
        // The stored value is loaded as a local file path; without one the default person drawable
        // is shown, cropped round like a real picture.
        if (profilePictureUrl != null) {
            Glide.with(context).load(new File(profilePictureUrl))
                    .placeholder(R.drawable.baseline_person_24)
                    .apply(new RequestOptions().circleCrop())
                    .into(holder.profile_ImageView);
        } else {
            Glide.with(context).load(R.drawable.baseline_person_24)
                    .placeholder(R.drawable.baseline_person_24)
                    .apply(new RequestOptions().circleCrop())
                    .into(holder.profile_ImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: with five results only positions 0 to 2 are shown, in the
        // order the caller's list already has.
        if (sessionResultEntities.size() > 3) return 3;
        else return sessionResultEntities.size();
    }

    class TopUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userName_TextView)
        TextView userName_TextView;

        @BindView(R.id.value_TextView)
        TextView value_TextView;

        @BindView(R.id.profile_ImageView)
        ImageView profile_ImageView;

        public TopUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
