/*
 * Lists users with a round profile picture and their name, marking one as selected with a
 * highlight background. Glide options built once in the constructor are reused for every row. A
 * tap moves the selection, reports that user to the OnUserSelectedListener and redraws all rows.
 * Setting a non-empty list selects and reports the first user at once, so the listener gets a user
 * without any tap.
 */
package com.dralerio.grouptraining.analytics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AnalyticsUserListAdapter extends RecyclerView.Adapter<UserViewHolder> {

    private OnUserSelectedListener listener;
    private List<UserEntity> userEntities;
    private RequestOptions requestOptions;
    /**
     * Index of the highlighted user; it is reset to 0 each time a non-empty list is set.
     */
    private int selectedUserPosition;

    public AnalyticsUserListAdapter(final OnUserSelectedListener listener) {
        this.listener = listener;
        userEntities = new ArrayList<>();
        // CircleCrop makes every image round, the placeholder shows while loading, and
        // DiskCacheStrategy.NONE means loaded pictures are neither written to nor read from
        // Glide's disk cache.
        requestOptions = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.baseline_person_24)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH);
        selectedUserPosition = 0;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_user_details, viewGroup, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserViewHolder holder, final int position) {
        final UserEntity entity = userEntities.get(position);
        holder.userName_TextView.setText(entity.getUserName());
        final String profilePicture = entity.getProfilePicture();
        // A user without a picture address gets the default person drawable, loaded through the
        // same options so it is cropped round too.
        if (profilePicture != null) {
            Timber.d("DP: %s", profilePicture);
            Glide.with(holder.profile_ImageView).load(profilePicture).apply(requestOptions).into(holder.profile_ImageView);
        } else {
            Glide.with(holder.profile_ImageView).load(R.drawable.baseline_person_24).apply(requestOptions).into(holder.profile_ImageView);
        }
        if (position == selectedUserPosition) {
            holder.userDetails_Layout.setBackgroundResource(R.drawable.background_highlight);
        } else {
            // Clearing the background matters because holders are recycled and could otherwise
            // keep the highlight of a row they showed before.
            holder.userDetails_Layout.setBackground(null);
        }
        holder.itemView.setOnClickListener(view -> {
            selectedUserPosition = position;
            listener.onUserSelected(entity);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return userEntities.size();
    }

    public void setUserEntities(final List<UserEntity> userEntities) {
        this.userEntities = userEntities;
        notifyDataSetChanged();
        // For an empty list nothing is reported and selectedUserPosition keeps whatever value it
        // had.
        if (userEntities.size() > 0) {
            selectedUserPosition = 0;
            listener.onUserSelected(userEntities.get(0));
        }
    }

    public interface OnUserSelectedListener {
        void onUserSelected(final UserEntity userEntity);
    }
}
