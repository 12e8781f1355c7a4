/*
 * Shows one batch: its name, a header with trainer and activity, and for weekly batches also time
 * and days, plus a grid of members labelled with their device names. onStart loads the batch named
 * by the batch_id extra and chooses a mode from the stored days string. An empty days string, or
 * one containing '=', gives a horizontal strip of dates from today on. Otherwise, if a timing is
 * stored, the header gets the weekly schedule. In date mode the first date is selected and its
 * members are fetched in the background, and tapping another date repeats that. userEntityList and
 * deviceHashMap feed DetailAdapter in both modes, and selectedID drives the highlight and the
 * discarding of stale results.
 */
package com.dralerio.grouptraining.batches;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.response.InvitesResponse;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

/**
 * context, the DAOs, apiInterface, spfApp and changeBackground are not declared here, so they come
 * from BaseActivity.
 */
public class BatchInfoActivity extends BaseActivity {

    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;

    @BindView(R.id.batchName_TextView)
    TextView batchName_TextView;

    @BindView(R.id.details_TextView)
    TextView details_TextView;

    @BindView(R.id.notify_ImageView)
    ImageView notify_ImageView;

    @BindView(R.id.dates_RecyclerView)
    RecyclerView dates_RecyclerView;

    @BindView(R.id.batchDetail_RecyclerView)
    RecyclerView batchDetail_RecyclerView;

    /**
     * Filled only in date mode; DatesAdapter is attached to the strip only after setUpDatesView
     * has assigned this list.
     */
    List<BatchDatesEntity> datesEntities;
    /**
     * Starts empty, so the grid shows nothing until a mode loads members; later loads replace the
     * list rather than change it.
     */
    List<UserEntity> userEntityList;
    BatchEntity batchEntity;

    /**
     * selectedID is the tsId of the highlighted date, or 0 before any date has loaded.
     */
    long batchID, selectedID;
    String header;
    int colorWhite, colorAccent;

    /**
     * Maps a member's email to a label: the device name when deviceDao knows the MAC, otherwise
     * the MAC itself.
     */
    HashMap<String, String> deviceHashMap;

    DetailAdapter adapter;
    DatesAdapter datesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_batch_details);
        ButterKnife.bind(this);
        // Resolved once here and reused in every DatesAdapter bind.
        colorWhite = ContextCompat.getColor(context, android.R.color.white);
        colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        userEntityList = new ArrayList<>();
        // Created once per activity instance, unlike DetailAdapter, which onStart replaces each
        // time.
        datesAdapter = new DatesAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Read in onStart, so all of the setup below runs again each time the activity becomes
        // visible; a missing extra gives id 0.
        batchID = getIntent().getLongExtra("batch_id", 0);
        String[] batchTypes = getResources().getStringArray(R.array.batch_type);
        batchEntity = batchesDAO.getBatchByID(batchID);
        Timber.d(batchEntity.toString());

        batchName_TextView.setText(batchEntity.getBatchName());

        // ************** Trainer and Batch Info *******************************************
        TrainerEntity trainer = trainerDao.getTrainer(batchEntity.getBatchTrainer());

        // getBatchActivityType is used as an index into the batch_type array, so it must lie
        // within that array's bounds; without a trainer, only the activity is shown.
        if (trainer == null)
            header = "Activity: " + batchTypes[batchEntity.getBatchActivityType()];
        else
            header = "Trainer: " + trainer.getName()
                    + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t Activity: " +
                    batchTypes[batchEntity.getBatchActivityType()];

        // ************** Dates for Batch Meeting Info *******************************************
        try {
            // Mode choice, e.g. days "1,3" with timing "07:00_08:00" gives the weekly view. Empty
            // days or days containing '=' give the date strip. Any other days string without a
            // timing loads no members. Exceptions from either setup, such as a non-numeric day
            // index, are logged so that the screen still opens.
            if (TextUtils.isEmpty(batchEntity.getBatchDays()))
                setUpDatesView();
            else if (batchEntity.getBatchDays().contains("="))
                setUpDatesView();
            else if (batchEntity.getBatchTiming() != null)
                setUpWeeksView();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Set only after setup, because setUpWeeksView appends time and days to header.
        details_TextView.setText(header);

        // Assigned after setUpDatesView has started its call. That call reports back through the
        // main thread, which is busy running onStart, so its onComplete sees this adapter.
        adapter = new DetailAdapter();
        // Three members per row.
        batchDetail_RecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        batchDetail_RecyclerView.setAdapter(adapter);

        // The notify button is shown only for batch type 5.
        if (batchEntity.getBatchType() != 5) {
            notify_ImageView.setVisibility(View.GONE);
        } else {
            notify_ImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation.
        changeBackground(activity_container_background);
    }

    @OnClick(R.id.goBack_ImageView)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.notify_ImageView)
    void notifyBatch() {
        new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setTitle(R.string.notify_batch_title)
                .setMessage(R.string.notify_batch_message)
                .setPositiveButton(R.string.ok, (di, i) -> {
                    // On confirm, hands this batch's id to WorkCreator.notifyBatches with true;
                    // cancel only closes the dialog.
                    new WorkCreator(this).notifyBatches(true, batchEntity.getBatchID());
                    di.dismiss();
                })
                .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss()).show();
    }

    private void setUpWeeksView() {
        // Timing is stored as start_end, e.g. "07:00_08:00" becomes "07:00 to 08:00".
        String time = batchEntity.getBatchTiming().replaceAll("_", " to ");

        String days;

        // A days string that contains '/' is shown exactly as stored.
        if (batchEntity.getBatchDays().contains("/")) {
            days = batchEntity.getBatchDays();
        } else {
            // Batch days are stored as comma separated week day indices
            String[] batchDays = batchEntity.getBatchDays().split(",");
            String[] weekdays = getResources().getStringArray(R.array.week_day);

            StringBuilder daysBuilder = new StringBuilder();
            // Each entry indexes the week_day array, e.g. "1,3" appends weekdays[1] + "," +
            // weekdays[3] + ",". A non-numeric or out-of-range entry throws, which onStart
            // catches.
            for (String batchDay : batchDays) {
                daysBuilder.append(weekdays[Integer.parseInt(batchDay)]).append(",");
            }

            // Every append ends with a comma, so this strips only the last one, e.g. "Mon,Wed,"
            // becomes "Mon,Wed".
            if (daysBuilder.toString().contains(",")) {
                days = daysBuilder.toString()
                        .substring(0, daysBuilder.toString().length() - 1);
            } else {
                days = daysBuilder.toString();
            }
        }

        header = header +
                "\nTime: " + time +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t Days: " + days;
        // Weekly mode loads every member of the batch, not filtered by date, and does so
        // synchronously on the calling thread.
        userEntityList = ubJoinDao.getUserList(batchID);
        List<UBJoinEntity> members = ubJoinDao.getBatchList(batchID);
        deviceHashMap = new HashMap<>();
        // A member whose email repeats overwrites the earlier label for that email.
        for (UBJoinEntity member : members) {
            String mac = member.getDeviceMac();
            DeviceEntity deviceEntity = deviceDao.getDeviceByMac(mac);
            if (deviceEntity != null) {
                mac = deviceEntity.getDeviceName();
            }
            deviceHashMap.put(member.getEmail(), mac);
        }
    }


    private void setUpDatesView() {
        // Moves the current time back to local midnight so that dates earlier today still count,
        // e.g. 14:30 becomes 00:00 of the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The lower bound is today's midnight, and the first returned date becomes the selection.
        datesEntities = batchDatesDao.getAllDatesGreaterThan(batchID, calendar.getTimeInMillis());
        Timber.d("datesEntities : %d", datesEntities.size());
        // With no dates, an alert says they have finished; the strip is still set up and shown,
        // just empty.
        if (datesEntities.size() > 0) {
            selectedID = datesEntities.get(0).getTsId();
            makeSpecificDateApiCall(selectedID);
        } else {
            showDatesFinishesAlert();
        }
        dates_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dates_RecyclerView.setAdapter(datesAdapter);
        dates_RecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the IO scheduler. It asks the server for this batch's invites on the given date,
     * replaces the local join rows for that tsId, then reloads members from the local table. The
     * reload also runs after an unsuccessful response, so stored rows are still shown. A failed
     * network call is logged and the reload still runs.
     */
    private void makeSpecificDateApiCall(long selectedID) {
        // Filled on the IO thread and only copied into the fields on the main thread, so the
        // adapter never reads a list that is still being built.
        List<UserEntity> loadedUsers = new ArrayList<>();
        HashMap<String, String> loadedDevices = new HashMap<>();
        Completable.fromAction(() -> {
            // The stored trainer_id preference is sent as fcm_id; if it is missing, an empty
            // string is sent.
            String fcmId = spfApp.getString("trainer_id", "");
            Map<String, Object> body = new HashMap<>();
            body.put("fcm_id", fcmId);
            body.put("batch_id", batchEntity.getBatchMongoID());
            body.put("batch_date", selectedID);
            Response<InvitesResponse> response = null;
            try {
                response = apiInterface
                        .getCloneById(body).execute();
            } catch (IOException e) {
                Timber.e(e);
            }
            if (response != null && response.isSuccessful()) {
                // Rows for this tsId are deleted only once a successful response has arrived.
                // Invites without a device MAC are skipped, and each row id is the tsId joined to
                // the email with '_'.
                ubJoinDao.deleteAllForTsId(selectedID);
                List<InvitesResponse.Data> invitesResponseList = response.body().getData();
                for (InvitesResponse.Data data : invitesResponseList) {
                    if (!TextUtils.isEmpty(data.getDeviceMac())) {
                        UBJoinEntity ubJoinEntity = new UBJoinEntity();
                        ubJoinEntity.setId(selectedID + "_" + data.getUserEmail());
                        ubJoinEntity.setBatchID(batchID);
                        ubJoinEntity.setEmail(data.getUserEmail());
                        ubJoinEntity.setDeviceMac(data.getDeviceMac());
                        ubJoinEntity.setTsId(selectedID);
                        ubJoinEntity.setDevicePersonal(false);
                        ubJoinEntity.setDateAdded(System.currentTimeMillis());
                        Timber.d(data.toString());
                        ubJoinDao.insert(ubJoinEntity);
                    }
                }
            }
            // Built on the IO thread and handed to DetailAdapter on the main thread in
            // onComplete, which triggers a refresh.
            loadedUsers.addAll(ubJoinDao.getUserList(batchID, selectedID));
            // Same labelling as the weekly mode, but limited to this tsId.
            List<UBJoinEntity> members = ubJoinDao.getBatchList(batchID, selectedID);
            for (UBJoinEntity member : members) {
                String mac = member.getDeviceMac();
                DeviceEntity deviceEntity = deviceDao.getDeviceByMac(mac);
                if (deviceEntity != null) {
                    mac = deviceEntity.getDeviceName();
                }
                loadedDevices.put(member.getEmail(), mac);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // The parameter shadows the field, so this compares the loaded date with
                        // the current selection and drops results for a date the user has since
                        // left.
                        if (selectedID != BatchInfoActivity.this.selectedID) {
                            return;
                        }
                        userEntityList = loadedUsers;
                        deviceHashMap = loadedDevices;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DAO or response-handling failures end up here and are only logged, so
                        // the grid keeps its previous members.
                        Timber.e(e);
                    }
                });

    }

    private void showDatesFinishesAlert() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.batch_dates_finished_message))
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .show();
    }

    class DatesAdapter extends RecyclerView.Adapter<DatesViewHolder> {

        @Override
        public DatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dates, parent, false);
            return new DatesViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DatesViewHolder holder, int position) {
            // The tsId is also the date's timestamp in milliseconds and is formatted as
            // day/month/year.
            long date = datesEntities.get(position).getTsId();
            CharSequence dateString = DateFormat.format("dd/MM/yyyy", date);
            holder.date_TextView.setText(String.valueOf(dateString));
            // Reset to white first because holders are recycled; only the selected date then gets
            // the accent colour.
            holder.date_TextView.setTextColor(colorWhite);

            if (selectedID == date) {
                holder.date_TextView.setTextColor(colorAccent);
            }
        }

        @Override
        public int getItemCount() {
            return datesEntities.size();
        }
    }

    class DatesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_TextView)
        TextView date_TextView;

        public DatesViewHolder(View itemView) {
            super(itemView);
            // Binds date_TextView and connects its clicks to dateClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.date_TextView)
        public void dateClicked() {
            // Moves the highlight at once, but the grid keeps showing the previous date's members
            // until the new load completes.
            selectedID = datesEntities.get(getAdapterPosition()).getTsId();
            datesAdapter.notifyDataSetChanged();
            makeSpecificDateApiCall(selectedID);
        }
    }

    class DetailAdapter extends RecyclerView.Adapter<DetailViewHolder> {

        @Override
        public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_batch_detail_grid, null, false);
            return new DetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DetailViewHolder holder, int position) {
            UserEntity entity = userEntityList.get(position);
            // An email with no label gives null, which the TextView shows as empty text.
            String mac = deviceHashMap.get(entity.getEmail());

            holder.userName_TextView.setText(Utils.getFirstNameAndInitials(entity.getUserName()));

            holder.deviceName_TextView.setText(mac);

            String profilePicture = entity.getProfilePicture();
            // A stored path is loaded as a local file, otherwise the default person icon; both are
            // circle-cropped.
            if (profilePicture != null) {
                Glide.with(context)
                        .load(new File(profilePicture))
                        .apply(new RequestOptions().circleCrop())
                        .into(holder.profile_ImageView);
            } else {
                Glide.with(context)
                        .load(R.drawable.baseline_person_24)
                        .apply(new RequestOptions().circleCrop())
                        .into(holder.profile_ImageView);
            }

            // Member type 0 gets an orange ring and any other value a white one.
            if (entity.getMemberType() == 0) {
                holder.profile_ImageView.setBackgroundResource(R.drawable.ring_orange);
            } else {
                holder.profile_ImageView.setBackgroundResource(R.drawable.ring_white);
            }
        }

        @Override
        public int getItemCount() {
            return userEntityList.size();
        }
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_ImageView)
        ImageView profile_ImageView;
        @BindView(R.id.userName_TextView)
        TextView userName_TextView;
        @BindView(R.id.deviceName_TextView)
        TextView deviceName_TextView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Fills the three cell views; these holders have no click handlers.
            ButterKnife.bind(this, itemView);
        }
    }
}
