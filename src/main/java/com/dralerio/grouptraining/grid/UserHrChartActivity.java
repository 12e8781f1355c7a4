/*
 * Shows one user's heart-rate chart and session figures for a session, either live or finished,
 * and lets the user end their session, share a screenshot or go back. onCreate reads the intent
 * extras, and onStart loads the user, then showGraphUI. showGraphUI calls setStaticData to read
 * the stored samples and result row, and calls setDynamicData to observe live updates when the
 * session duration extra is zero. If no samples are stored, downloadHRListWorker fetches them,
 * inserts them and recreates the activity so the static pass runs again with data. Chart taps in
 * onValueSelected index hr_array and sessionDetailsList by the entry's x value.
 */
package com.dralerio.grouptraining.grid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.constants.Values;
import com.dralerio.grouptraining.views.graph.HRDetailMarker;
import com.dralerio.grouptraining.views.graph.NewGraphInflater;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UserHrChartActivity extends BaseActivity implements OnChartValueSelectedListener {
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.graphBackground_LL)
    ConstraintLayout graphBackground_LL;
    @BindView(R.id.liveHR_CL)
    ConstraintLayout liveHR_CL;
    @BindView(R.id.zone5Value_TextView)
    TextView zone5Value_TextView;
    @BindView(R.id.zone4Value_TextView)
    TextView zone4Value_TextView;
    @BindView(R.id.zone3Value_TextView)
    TextView zone3Value_TextView;
    @BindView(R.id.zone2Value_TextView)
    TextView zone2Value_TextView;
    @BindView(R.id.zone1Value_TextView)
    TextView zone1Value_TextView;
    @BindView(R.id.cal_ImageView)
    ImageView cal_ImageView;
    @BindView(R.id.cal_TextView)
    TextView cal_TextView;
    @BindView(R.id.avgHR_TextView)
    TextView avgHR_TextView;
    @BindView(R.id.peakHR_TextView)
    TextView peakHR_TextView;
    @BindView(R.id.duration_TextView)
    TextView duration_TextView;
    @BindView(R.id.profile_ImageView)
    ImageView profile_ImageView;
    @BindView(R.id.userName_TextView)
    TextView userName_TextView;
    @BindView(R.id.deviceName_TextView)
    TextView deviceName_TextView;
    @BindView(R.id.endSessionForUser_Button)
    Button endSessionForUser_Button;
    @BindView(R.id.liveHR_TextView)
    TextView liveHR_TextView;
    @BindView(R.id.startTime_TextView)
    TextView startTime_TextView;
    @BindView(R.id.endTime_TextView)
    TextView endTime_TextView;
    @BindView(R.id.score_TextView)
    TextView score_TextView;
    String unit_bpm;
    String unit_cal;
    NewGraphInflater graphInflater;

    /**
     * Placeholder age; onStart replaces it from the stored date of birth before showGraphUI builds
     * the graph and zones with it.
     */
    int userAge = 25;
    int graphHeight;
    /**
     * Heart-rate samples in the order of sessionDetailsList, rebuilt by setStaticData; the chart
     * cursor, the download check and the tap marker all depend on its length.
     */
    int[] hr_array;
    String emailID;
    String sessionUserID;
    long batchID;
    String batchMongoId = "";
    long sessionID;
    boolean is24HrFormat;
    SessionResultEntity sessionResultEntity;
    List<SessionDetailsEntity> sessionDetailsList;
    /**
     * False for a live session; set true in showGraphUI when a non-zero session duration is
     * passed, which also makes tap markers show a sample time.
     */
    boolean showXAxis;
    String deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_graph_detail);
        ButterKnife.bind(this);
        unit_bpm = getString(R.string.unit_bpm);
        unit_cal = getString(R.string.unit_cal);
        is24HrFormat = android.text.format.DateFormat.is24HourFormat(this);

        // A missing batch or session id defaults to 0, and later DAO lookups run with that value.
        batchID = getIntent().getLongExtra("batch_id", 0);
        sessionID = getIntent().getLongExtra("session_id", 0);
        emailID = getIntent().getStringExtra("email_id");
        sessionUserID = getIntent().getStringExtra("session_user_id");
        deviceName = getIntent().getStringExtra("device_name");

        Timber.d("nnn_sessionID: " + sessionID + " emailID: " + emailID + " sessionUserID: " + sessionUserID + " deviceName: " + deviceName);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The user row is read on the calling thread and dereferenced at once, so a row must exist
        // for emailID.
        UserEntity userEntity = userDAO.getUser(emailID);

        String fN = Utils.getFirstNameAndInitials(userEntity.getUserName());
        userName_TextView.setText(fN);

        deviceName_TextView.setText(deviceName);

        String dobL = userEntity.getDob();
        userAge = DateTimeUtil.getAge(dobL);

        cal_ImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));

        String profilePicPath = userEntity.getProfilePicture();

        // A stored picture path is loaded as a file; otherwise the default person icon is shown,
        // and both are cropped to a circle.
        if (profilePicPath != null) {
            File file = new File(profilePicPath);
            Glide.with(this).load(file).apply(new RequestOptions().circleCrop()).into(profile_ImageView);
        } else {
            Glide.with(this).load(R.drawable.baseline_person_24).apply(new RequestOptions().circleCrop()).into(profile_ImageView);

        }

        // The graph must be built after userAge is set above, because the inflater and the zone
        // values both take the age.
        showGraphUI();

        lineChart.setOnChartValueSelectedListener(this);
    }

    @OnClick(R.id.goBack_ImageView)
    public void doneClicked() {
        finish();
    }

    /**
     * A short tap only shows a hint; the session is ended only by a long press.
     */
    @OnClick(R.id.endSessionForUser_Button)
    void showLongClickMessage() {
        Snackbar.make(endSessionForUser_Button,
                R.string.long_press_to_end, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Ends this user's session off the main thread and finishes the activity on success. It uses
     * sessionResultEntity, which is only set once setStaticData has run from onStart.
     */
    @OnLongClick(R.id.endSessionForUser_Button)
    public boolean endSessionForUser() {

        Completable
                .fromAction(() -> {

                    UBJoinEntity ubJoinEntity = ubJoinDao.getUBJoinEntity(batchID, emailID);

                    if (ubJoinEntity != null) {
                        // For a device that is not personal, the device row has its personal flag
                        // cleared and the user's batch join row is deleted; a personal device's
                        // join row is kept.
                        if (!ubJoinEntity.isDevicePersonal()) {
                            DeviceEntity deviceEntity = deviceDao.getDeviceByMac(ubJoinEntity.getDeviceMac());
                            deviceEntity.setDevicePersonal(false);
                            deviceDao.update(deviceEntity);

                            ubJoinDao.delete(ubJoinEntity);
                        }
                    }

                        // The result row is marked as no longer on, whether or not a join row was
                        // found.
                        sessionResultEntity.setSessionOn(false);
                        sessionResultDAO.update(sessionResultEntity);

                    // The batch removal is handed to a WorkCreator only when the app preference
                    // asks for it, using the batch's remote id looked up by batchID.
                    if (spfApp.getBoolean("key_need_to_remove_user", false)) {
                        new WorkCreator(getApplicationContext()).toggleUserInBatch(false, batchesDAO.getBatchByID(batchID).getBatchMongoID(), emailID, "");
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // Kept so the subscription can be disposed from either terminal callback.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                        Toast.makeText(UserHrChartActivity.this, "Cannot End Session For This User", Toast.LENGTH_SHORT).show();
                    }
                });

        // Returning true consumes the long press, so Android does not also deliver the click that
        // would show the hint.
        return true;
    }

    /**
     * A session duration extra of 0 marks a live session; any other value is a finished session of
     * that many seconds.
     */
    private void showGraphUI() {

        //0 for a live session
        int sessionDuration = getIntent().getIntExtra("session_duration", 0);
        if (sessionDuration != 0) {
            showXAxis = true;
        }

        graphInflater = new NewGraphInflater(lineChart, userAge, showXAxis);

        /*Display zone values*/
        int[] zoneValues = CalcParams.getNewHRZones(userAge);

        // The zone array is read from index 0 as zone 5 down to index 4 as zone 1.
        zone5Value_TextView.setText(zoneValues[0] + " bpm");
        zone4Value_TextView.setText(zoneValues[1] + " bpm");
        zone3Value_TextView.setText(zoneValues[2] + " bpm");
        zone2Value_TextView.setText(zoneValues[3] + " bpm");
        zone1Value_TextView.setText(zoneValues[4] + " bpm");

        // Provisional text; setStaticData replaces it on the next call with the stored active time
        // or the start-to-end span.
        duration_TextView.setText(DateTimeUtil.secondsToTime(sessionDuration));

        setStaticData();

        /*Live session: keep observing updates*/
        if (sessionDuration == 0) {
            setDynamicData();
        } else {
            /*Finished session: nothing left to end*/
            endSessionForUser_Button.setVisibility(View.GONE);
        }

        /*Setting the initial visible cursor point of graph*/
        lineChart.moveViewToX(hr_array.length - 1);

        // With no stored samples the list is fetched from the server; the cursor move above then
        // used x = -1.
        if (hr_array.length == 0) {
            downloadHRListWorker();
        }
    }

    /**
     * Requests the user's samples for this session, expecting a JSON array whose first object has
     * a "results" object that maps timestamp strings to heart-rate strings. Each pair becomes a
     * SessionDetailsEntity row. Any parse or I/O error is logged and leaves the screen as it is,
     * and a failed call does nothing.
     */
    private void downloadHRListWorker() {
        apiInterface.getHrList(emailID, sessionID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful()) {

                        if (response.body() != null) {

                            String responseStr = response.body().string();

                            JSONArray jsonArray = new JSONArray(responseStr);

                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            JSONObject results = jsonObject.getJSONObject("results");

                            Iterator<String> myIterator = results.keys();

                            while (myIterator.hasNext()) {
                                String timeStamp = myIterator.next();
                                // Keys and values must be numeric text; a non-numeric one throws,
                                // is caught below, and skips the rest of the loop and the
                                // recreate.
                                long timeS = Long.parseLong(timeStamp);
                                String hrStr = results.getString(timeStamp);

                                SessionDetailsEntity sessionDetailsEntity = new SessionDetailsEntity();
                                sessionDetailsEntity.setHrValue(Integer.parseInt(hrStr));
                                sessionDetailsEntity.setSessionID(sessionID);
                                sessionDetailsEntity.setTimeStamp(timeS);
                                sessionDetailsEntity.setUserEmail(emailID);
                                sessionDetailsDAO.insert(sessionDetailsEntity);
                            }

                            // Called only after every insert, so the new instance's setStaticData
                            // sees all rows. With no samples there is nothing new to load.
                            if (results.length() > 0) {
                                recreate();
                            }

                        }

                    }

                } catch (Exception e) {
                    Timber.e(e);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the stored samples and this user's result row, fills the summary views and passes the
     * samples to the graph. It also sets hr_array, sessionDetailsList and sessionResultEntity,
     * which other methods read later.
     */
    private void setStaticData() {

        sessionDetailsList = sessionDetailsDAO.getHRListForUser(sessionID, emailID);

        hr_array = new int[sessionDetailsList.size()];

        for (int i = 0; i < sessionDetailsList.size(); i++) {
            hr_array[i] = sessionDetailsList.get(i).getHrValue();
        }

        // The peak shown here comes from the stored samples, not from the result row; the average
        // comes from the row.
        int maxValue = CalcParams.getMaxValue(hr_array);

        // The result row is looked up by the session-user id extra and dereferenced directly, so
        // that row must exist.
        sessionResultEntity = sessionResultDAO.getSessionDetailsForUser(sessionUserID);

        long startTime = sessionResultEntity.getUserStartTime();

        long endTime = sessionResultEntity.getUserEndTime();

        float calories = sessionResultEntity.getCalories();

        startTime_TextView.setText(DateTimeUtil.getTime(startTime, is24HrFormat));

        // An end time of 0 means the user has not ended, so the end-time view keeps its layout
        // text.
        if (endTime != 0) {
            endTime_TextView.setText(DateTimeUtil.getTime(endTime, is24HrFormat));
        }

        String duration;
        int activeTimeSecond = sessionResultEntity.getActiveTimeSeconds();

        // Duration is chosen in this order: stored active seconds if positive, else "NA" while
        // there is no end time, else the millisecond span divided by 1000. For example, start
        // 1000000 and end 1600000 give 600 seconds.
        if (activeTimeSecond > 0) {
            duration = DateTimeUtil.secondsToTime(activeTimeSecond);
        } else {
            if (endTime == 0) {
                duration = "NA";
            } else {
                int seconds = (int) (endTime - startTime) / 1000;
                duration = DateTimeUtil.secondsToTime(seconds);
            }
        }

        duration_TextView.setText(duration);

        cal_TextView.setText(CalcParams.convToDecimals(2, calories) + unit_cal);
        avgHR_TextView.setText(sessionResultEntity.getAvgHR() + unit_bpm);
        peakHR_TextView.setText(maxValue + unit_bpm);

        // The effort score is shown truncated to a whole number.
        score_TextView.setText(String.valueOf((int) sessionResultEntity.getEffortScore()));

        graphInflater.setStaticData(sessionDetailsList, is24HrFormat);

        if (sessionDetailsList.size() > 0) {
            Timber.d("%s : %d", (new Date(sessionDetailsList.get(0).getTimeStamp())).toString(), sessionDetailsList.size());
        }
    }

    /**
     * For a live session, shows the live heart-rate panel and binds three LiveData queries to this
     * activity's lifecycle. Each query refreshes its own views whenever the database changes.
     */
    private void setDynamicData() {
        liveHR_CL.setVisibility(View.VISIBLE);

        sessionResultDAO.getLiveSessionForUser(sessionID, emailID).observe(this, userSessionResultPOJO -> {
            if (userSessionResultPOJO != null) {

                duration_TextView.setText(DateTimeUtil.secondsToTime(userSessionResultPOJO.getActiveTimeSeconds()));
                cal_TextView.setText(CalcParams.convToDecimals(3, userSessionResultPOJO.getCalories()) + unit_cal);
                score_TextView.setText(String.valueOf((int) userSessionResultPOJO.getEffortScore()));

                // While live, the end-time view shows the current clock time at each update of the
                // result row.
                endTime_TextView.setText(DateTimeUtil.getTime(System.currentTimeMillis(), is24HrFormat));

            }
        });

        sessionDetailsDAO.getLiveSessionForUser(sessionID, emailID).observe(this, userSessionHrPOJO -> {
            if (userSessionHrPOJO != null) {

                avgHR_TextView.setText(userSessionHrPOJO.getAvgHR() + unit_bpm);
                peakHR_TextView.setText(userSessionHrPOJO.getPeakHR() + unit_bpm);

            }
        });

        // Only the most recent sample is observed here, to show the current heart rate.
        sessionDetailsDAO.getLiveLastHRForUser(sessionID, emailID).observe(this, lastHR -> {
            if (lastHR != null) {

                liveHR_TextView.setText(lastHR.getHrValue() + unit_bpm);

            }
        });

    }

    @OnClick(R.id.snapShot_ImageView)
    public void share() {

        // The screenshot is taken only when the storage permission check in BaseActivity returns
        // true.
        if (checkStoragePermission(R.string.text_storage_permission2)) {
            takeScreenshot();
        }
    }

    /**
     * Captures the whole window as a JPEG at quality 100 in external storage, named after the
     * current Date's toString, then shares it. Any error while capturing or writing is only
     * logged, and then nothing is shared.
     */
    private void takeScreenshot() {

        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";

            View v1 = getWindow().getDecorView().getRootView();

            v1.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before the cache is turned off, so the
            // image stays usable after the next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            // The stream is closed in the finally block even when compress or flush throws.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            openScreenshot(imageFile);
        } catch (Throwable e) {
            // Several errors may come out of file handling
            Timber.d(e);
        }
    }

    private void openScreenshot(File imageFile) {
        // The file is shared through the app's FileProvider, and the receiver gets a read grant.
        Uri uri = FileProvider.getUriForFile(this, Values.FILE_PROVIDER, imageFile);

        Intent iShare = new Intent();
        iShare.setAction(Intent.ACTION_SEND);
        iShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.checkMyFitness));
        iShare.putExtra(Intent.EXTRA_STREAM, uri);
        iShare.setType("image/*");
        // Without this flag the receiving app could not read the content URI.
        iShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(iShare, "share via"));
    }

    /**
     * Picks a marker layout by where the tapped x lies in the sample range, then shows that
     * sample's heart rate and, for a finished session, its time. With 100 samples, x up to 12 uses
     * the left layout, x up to 92 the centre one, and higher x the right one.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        HRDetailMarker mv;
        if (e.getX() <= hr_array.length / 10 + 2) {
            mv = new HRDetailMarker(context, 4, R.layout.life_log_marker_view_left);
        } else if (e.getX() <= hr_array.length / 10 * 9 + 2) {
            mv = new HRDetailMarker(context, 4, R.layout.life_log_marker_view);
        } else {
            mv = new HRDetailMarker(context, 4, R.layout.life_log_marker_view_right);
        }
        // Truncating x to an int assumes the chart's x values are sample positions 0 to length-1.
        mv.setTextValue(hr_array[(int) e.getX()] + " bpm");

        if (showXAxis) {
            long timeMillis = sessionDetailsList.get((int) e.getX()).getTimeStamp();
            mv.setText2Value(new SimpleDateFormat(getPattern(), Locale.ENGLISH).format(new Date(timeMillis)));
        }
        lineChart.setMarker(mv);
    }

    /**
     * "kk" gives hours 1 to 24 and "KK" gives hours 0 to 11 with an AM/PM marker, which matches
     * the device's 24-hour setting.
     */
    private String getPattern() {
        if (is24HrFormat) {
            return "kk:mm:ss";
        } else {
            return "KK:mm:ss aa";
        }
    }

    /**
     * Clearing the selection leaves the last marker set on the chart.
     */
    @Override
    public void onNothingSelected() {

    }
}
