/*
 * Loads one stored session and its results for display. onCreate injects the dependencies and
 * reads the two ids from the arguments. onViewCreated then does synchronous DAO reads for the
 * session, batch and trainer rows to fill the header and footer, and observes the result rows
 * through LiveData. Each emission is sorted and given to ResultAdapter, which looks up the user
 * row for every row it binds. The click handlers hand off to the host SessionResultActivity, to
 * ResultPDFActivity, or to the delete dialog.
 */
package com.dralerio.grouptraining.sessions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The result table of one session: every user ranked by calories with active time and average
 * HR zone, and a footer with the session's total and rest time and the batch trainer. From here
 * the bar graph, the PDF print and deleting the session are reached.
 */
public class SessionResultFragment extends Fragment {

    @BindView(R.id.sessionName_TextView)
    TextView sessionName_TextView;
    @BindView(R.id.graph_Image)
    ImageView graph_Image;
    @BindView(R.id.convertToPDF_ImageView)
    ImageView convertToPDF_ImageView;
    @BindView(R.id.sessionResult_RecyclerView)
    RecyclerView sessionResult_RecyclerView;
    @BindView(R.id.footerSession_CL)
    ConstraintLayout footerSession_CL;
    @BindView(R.id.sessionTotalTime_TextView)
    TextView sessionTotalTime_TextView;
    @BindView(R.id.sessionRestTime_TextView)
    TextView sessionRestTime_TextView;
    @BindView(R.id.trainerName_TextView)
    TextView trainerName_TextView;

    @Inject
    Context context;
    @Inject
    UserDAO userDAO;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    TrainerDao trainerDao;
    @Inject
    SessionDAO sessionDAO;
    @Inject
    SessionResultDAO sessionResultDAO;
    @Inject
    ApiInterface apiInterface;
    @Inject
    SharedPreferences spfApp;

    /**
     * Both stay 0 when the fragment has no arguments. sessionID is also what the header date is
     * built from.
     */
    private long batchID, sessionID;
    /**
     * Created in onViewCreated before the observer is registered, because the observer writes into
     * it.
     */
    private ResultAdapter adapter;

    /**
     * fromSession is kept in the arguments only; the host activity's back handling uses its own
     * copy of the flag.
     */
    public static SessionResultFragment newInstance(long batchID, long sessionID, boolean fromSession) {
        // These keys must match the ones onCreate reads back, or the ids silently fall back to 0.
        Bundle bundle = new Bundle();
        bundle.putLong("batch_id", batchID);
        bundle.putLong("session_id", sessionID);
        bundle.putBoolean("from_session", fromSession);
        SessionResultFragment fragment = new SessionResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
        if (getArguments() != null) {
            batchID = getArguments().getLong("batch_id", 0L);
            sessionID = getArguments().getLong("session_id", 0L);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_session_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any view field below is touched; until then they are null.
        ButterKnife.bind(this, view);

        // A null session, for example one already deleted, only hides the footer. The header and
        // the result list are still built.
        SessionEntity sessionEntity = sessionDAO.getSessionDetails(sessionID);
        // The batch id of the stored session wins; the intent's id is only a fallback.
        BatchEntity batchEntity = batchesDAO.getBatchByID(sessionEntity != null ? sessionEntity.getSessionBatchID() : batchID);

        String date = DateTimeUtil.getDateNTime(sessionID, DateFormat.is24HourFormat(getActivity()));
        // With a batch row the header reads like "Morning @ <date>"; without one it is the date
        // alone.
        sessionName_TextView.setText(batchEntity != null ? batchEntity.getBatchName() + " @ " + date : date);

        if (sessionEntity != null) {
            footerSession_CL.setVisibility(View.VISIBLE);
            // Both values are stored as seconds and formatted by the same helper.
            sessionTotalTime_TextView.setText(DateTimeUtil.secondsToTime(sessionEntity.getSessionTime()));
            sessionRestTime_TextView.setText(DateTimeUtil.secondsToTime(sessionEntity.getRecoveryTime()));
        } else {
            footerSession_CL.setVisibility(View.GONE);
        }

        // Stays empty when there is no batch or no trainer key. When the key matches no trainer
        // row, the key itself is shown instead of a name.
        String trainerName = "";
        if (batchEntity != null && batchEntity.getBatchTrainer() != null) {
            TrainerEntity trainerEntity = trainerDao.getTrainer(batchEntity.getBatchTrainer());
            trainerName = trainerEntity != null ? trainerEntity.getName() : batchEntity.getBatchTrainer();
        }
        trainerName_TextView.setText(trainerName);

        // The view's context is used so the adapter can load its five zone drawables once, up
        // front.
        adapter = new ResultAdapter(view.getContext());
        sessionResult_RecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        sessionResult_RecyclerView.setAdapter(adapter);
        // The query returns the rows in storage order; they are ordered by calories, highest first,
        // so the list position is the rank.
        sessionResultDAO.getResultDetailsASC(sessionID).observe(getViewLifecycleOwner(), entities -> {
            // A null emission is skipped, so the list keeps showing the previous results.
            if (entities != null) {
                // Sorts the emitted list in place, highest first: 98.0, 120.5, 98.0 becomes 120.5,
                // 98.0, 98.0. List.sort is stable, so tied rows keep their storage order.
                entities.sort((a, b) -> Float.compare(b.getCalories(), a.getCalories()));
                adapter.setResults(entities);
            }
        });
    }

    @OnClick(R.id.graph_Image)
    void gotBarGraph() {
        // Guards against taps arriving after detach, where requireActivity would throw. The cast
        // assumes the host is SessionResultActivity.
        if (isAdded())
            ((SessionResultActivity) requireActivity()).gotoBarGraph();
    }

    @OnClick(R.id.convertToPDF_ImageView)
    void onPdfClick() {
        // Only the session id is passed; the PDF screen loads everything else itself.
        startActivity(new Intent(getActivity(), ResultPDFActivity.class)
                .putExtra("session_id", sessionID));
    }

    @OnClick(R.id.goBack_ImageView)
    void goBack() {
        requireActivity().onBackPressed();
    }

    /**
     * After confirmation the session row is removed here, as GridFragment.deleteSession does, and
     * the server copy is removed by WorkCreator.deleteSession's DeleteSessionApiWorker.
     */
    @OnClick(R.id.deleteSession_ImageView)
    void deleteSession() {
        new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialog)
                .setTitle(R.string.delete)
                .setMessage("Would you like to delete this session?")
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The local row is removed before the background work is queued. finish() then
                    // closes the whole screen, not just this fragment, so nothing is shown for a
                    // session that no longer exists.
                    sessionDAO.deleteSession(sessionID);
                    new WorkCreator(context).deleteSession(sessionID);
                    dialog.dismiss();
                    requireActivity().finish();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * One row per user in the item_ranking layout: rank, picture, name, active time and calories,
     * on the background of the user's average HR zone.
     */
    class ResultAdapter extends RecyclerView.Adapter<ResultVH> {
        /**
         * Starts empty, so getItemCount is 0 before the first emission. setResults keeps the
         * caller's list itself, not a copy.
         */
        private List<SessionResultEntity> results = new ArrayList<>();
        /**
         * Indexed 0 to 4 by the band chosen in onBindViewHolder.
         */
        private final Drawable[] zones;

        ResultAdapter(Context context) {
            zones = new Drawable[]{
                    context.getDrawable(R.drawable.rank_zone_1),
                    context.getDrawable(R.drawable.rank_zone_2),
                    context.getDrawable(R.drawable.rank_zone_3),
                    context.getDrawable(R.drawable.rank_zone_4),
                    context.getDrawable(R.drawable.rank_zone_5)
            };
        }

        void setResults(List<SessionResultEntity> results) {
            this.results = results;
            // The whole list is redrawn on every emission; there is no diffing.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ResultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
            return new ResultVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultVH holder, int position) {
            SessionResultEntity entity = results.get(position);
            // One user lookup per bound row. A missing user falls back to the email for the name
            // and to the placeholder for the picture.
            UserEntity userEntity = userDAO.getUser(entity.getEmail());

            // Rank comes from the position, so it is only right because the list was sorted before
            // setResults.
            holder.rank_TextView.setText(String.valueOf(position + 1));
            holder.name_TextView.setText(userEntity != null ? Utils.getFirstNameAndInitials(userEntity.getUserName()) : entity.getEmail());
            holder.timer_TextView.setText(DateTimeUtil.secondsToTime(entity.getActiveTimeSeconds()));
            holder.valueIcon.setImageResource(R.drawable.calorie_24);
            // Locale.ENGLISH keeps a decimal point in every locale: 123.456 becomes "123.5 Cal".
            holder.value_TextView.setText(String.format(Locale.ENGLISH, "%.1f", entity.getCalories()) + " Cal");

            String picture = userEntity != null ? userEntity.getProfilePicture() : null;
            // The stored picture is a local file path. Rows without one get the person
            // placeholder, and both are cropped to a circle.
            if (picture != null)
                Glide.with(holder.itemView).load(new File(picture)).apply(new RequestOptions().circleCrop()).into(holder.profilePic_ImageView);
            else
                Glide.with(holder.itemView).load(R.drawable.baseline_person_24).apply(new RequestOptions().circleCrop()).into(holder.profilePic_ImageView);

            // Same bands as the live ranking: above 91, 83, 70 and 60 percent.
            int zone = entity.getAvgHRZone();
            // The comparisons are strict: 85 gives index 3 (rank_zone_4), 61 gives 1, and exactly
            // 60 or anything lower gives 0.
            int index = zone > 91 ? 4 : zone > 83 ? 3 : zone > 70 ? 2 : zone > 60 ? 1 : 0;
            holder.parent_CL.setBackground(zones[index]);
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    /**
     * Looks up its views once when created, so binding a row never searches the view tree.
     */
    static class ResultVH extends RecyclerView.ViewHolder {
        final ConstraintLayout parent_CL;
        final TextView rank_TextView, name_TextView, timer_TextView, value_TextView;
        final ImageView profilePic_ImageView, valueIcon;

        ResultVH(@NonNull View itemView) {
            super(itemView);
            parent_CL = itemView.findViewById(R.id.parent_CL);
            rank_TextView = itemView.findViewById(R.id.rank_TextView);
            profilePic_ImageView = itemView.findViewById(R.id.profilePic_ImageView);
            name_TextView = itemView.findViewById(R.id.name_TextView);
            timer_TextView = itemView.findViewById(R.id.timer_TextView);
            valueIcon = itemView.findViewById(R.id.valueIcon);
            value_TextView = itemView.findViewById(R.id.value_TextView);
        }
    }
}
