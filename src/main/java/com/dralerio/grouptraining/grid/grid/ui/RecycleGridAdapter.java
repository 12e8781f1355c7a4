/*
 * Binds a live grid of session results, showing each user's name, active time, a background tinted
 * by average heart-rate zone, and heart-rate or cycle metrics that alternate with the session
 * clock. Callers supply results with setData and users with setUserData, size cells with
 * changeDimensions and advance the clock with setSessionTime. A result shows only when its email
 * matches a stored user. Cell height and text sizes live in fields that changeDimensions sets and
 * every bind reads, and a one-shot layout listener may then replace two sizes from a measured card
 * width. Tapping a cell broadcasts the user, device and batch.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.utils.CycleMachineUtil;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RecycleGridAdapter extends RecyclerView.Adapter<GridViewHolder> {

    private Context context;
    private List<SessionResultEntity> sessionResultEntities;
    /**
     * Users keyed by email; onBindViewHolder hides any result whose email has no entry here.
     */
    private HashMap<String, UserEntity> userEntityHashMap;
    private long batchID;
    private long targetTime;
    /**
     * When true, the next bind registers a layout listener that derives textSizeL and textSizeS
     * from the measured card width. changeDimensions sets it and that bind clears it, so only one
     * cell is measured per resize.
     */
    boolean changeSize = true;
    private int profile_image_dimen;
    private int grid_dimen_height;

    private float textSizeXXL;
    private float textSizeXL;
    private float textSizeL;
    private float textSizeM;
    private float textSizeS;

    /**
     * Session clock in seconds from setSessionTime; inflateSubCL uses it to alternate between
     * heart-rate and cycle metrics.
     */
    int sessionSeconds = 0;

    /**
     * Wall-clock millisecond time of the last cycle-metric bind for each email, used to measure
     * the gap for the power figure.
     */
    Map<String, Long> lastTime = new HashMap<>();

    private String unit_bpm;
    private String unit_cal;

    private Typeface typeface;

    /**
     * Cycled 0 to 4 by the timer in setShowMainValue, or fixed by a call with any value other than
     * -1.
     */
    private int showMainValue;
    private int flipCount;

    Resources res;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Loads the unit strings, zone fills and font once for later binds to reuse; both collections
     * start empty, so getItemCount is zero until setData.
     */
    public RecycleGridAdapter(@NonNull Context context, long batchID, long targetTime) {
        this.context = context;

        this.batchID = batchID;
        this.targetTime = targetTime;

        res = context.getResources();

        this.flipCount = 0;

        sessionResultEntities = new ArrayList<>();
        userEntityHashMap = new HashMap<>();

        unit_bpm = context.getString(R.string.unit_bpm);
        unit_cal = context.getString(R.string.unit_cal);

        d1 = ContextCompat.getDrawable(context, R.color.red);
        d2 = ContextCompat.getDrawable(context, R.color.orange);
        d3 = ContextCompat.getDrawable(context, R.color.yellow);
        d4 = ContextCompat.getDrawable(context, R.color.green);
        d5 = ContextCompat.getDrawable(context, R.color.blue);
        dAbsent = ContextCompat.getDrawable(context, R.drawable.grid_absent);
        dUserLeft = ContextCompat.getDrawable(context, R.drawable.grid_below_relax);

        typeface = ResourcesCompat.getFont(context, R.font.ostrich_regular);
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every cell inflates cell_grid_live; viewType is ignored because the adapter has a single
        // cell type.
        View view = LayoutInflater.from(context).inflate(R.layout.cell_grid_live, viewGroup, false);
        return new GridViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {

        SessionResultEntity sessionResultEntity = sessionResultEntities.get(position);

        String emailID = sessionResultEntity.getEmail();

        UserEntity userEntity;
        // A result whose email was not given to setUserData is not bound, and its cell stays
        // hidden until a bind finds the user.
        if (userEntityHashMap.containsKey(emailID)) {
            userEntity = userEntityHashMap.get(sessionResultEntity.getEmail());
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }

        String profileURL = userEntity.getProfilePicture();

        String full_name = userEntity.getUserName();

        String name = Utils.getFirstNameAndInitials(full_name);
        holder.deviceName_TextView.setText(name);

        // Connected results are tinted by average zone, and getColor also sets the overlay
        // drawable. Disconnected results with a device name get the absent look. With neither, the
        // background is left as the recycled view had it.
        if (sessionResultEntity.isConnected()) {

            int avgZone = sessionResultEntity.getAvgHRZone();

            holder.hrGrid_CardView.setBackgroundTintList(
                holder.hrGrid_CardView.getResources().getColorStateList(
                    getColor(avgZone, holder.bgOverlay))
            );

        } else if (sessionResultEntity.getDeviceName() != null) {

            holder.bgOverlay.setBackgroundResource(R.drawable.graph_absant_);

            holder.hrGrid_CardView.setBackgroundTintList(holder.hrGrid_CardView.getResources()
                    .getColorStateList(R.color.colorGridAbsentStart));

        }

        int timerValue = sessionResultEntity.getActiveTimeSeconds();
        String userTimerValue = DateTimeUtil.secondsToMMMss(timerValue);
        holder.userTimer_TextView.setText(userTimerValue);

        // Resize grid height
        ViewGroup.LayoutParams lp = holder.parentCL.getLayoutParams();
        // grid_dimen_height comes from changeDimensions and is zero until that has been called.
        lp.height = grid_dimen_height;
        holder.parentCL.setLayoutParams(lp);

        int user_state =
                this.targetTime < 0
                        ? -1
                        : this.targetTime == 0
                          ? 0
                          : 1;

        inflateSubCL(holder, sessionResultEntity);

        // On tap the entity is read from the list again at the position captured at bind time, and
        // its email, id and device name go out with the batch ID as a SHOW_GRAPH broadcast.
        holder.parentCL.setOnClickListener(v -> {

            SessionResultEntity sre = sessionResultEntities.get(position);

            Intent intent = new Intent("com.dralerio.grouptraining_SHOW_GRAPH");
            intent.putExtra("email_id", sre.getEmail());
            intent.putExtra("session_user_id", sre.getId());
            intent.putExtra("device_name", sre.getDeviceName());
            intent.putExtra("batch_id", batchID);

            context.sendBroadcast(intent);
        });


        // Only the first bind after changeDimensions measures a card. The listener removes itself
        // on its first callback, then, once the card has a height, sets textSizeL to a fifth and
        // textSizeS to a fifteenth of its width using integer division: 300 px gives 60 and 20.
        // Cells bound before that callback keep the earlier sizes.
        if (changeSize) {
            changeSize = false;

            onGlobalLayoutListener = () -> {

                if (onGlobalLayoutListener != null) {
                    holder.hrGrid_CardView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }

                if (holder.hrGrid_CardView.getMeasuredHeight() > 0) {

                    int width = holder.hrGrid_CardView.getMeasuredWidth();

                    textSizeL = width / 5;
                    textSizeS = width / 15;

                }
            };

            holder.hrGrid_CardView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

    }

    private void checkRam() {

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;

        double percentAvail = mi.availMem / (double) mi.totalMem * 100.0;

        Log.e("---percentAvail", "--" + percentAvail);

    }

    /**
     * Turns on uniform auto-sizing from 3 up to textSizeXXL rounded, in steps of 1, with unit 1,
     * which is TypedValue.COMPLEX_UNIT_DIP; textSizeXXL comes from changeDimensions.
     */
    public void changeAutoResize(TextView textView) {
        TextViewCompat
            .setAutoSizeTextTypeUniformWithConfiguration(textView, 3, Math.round(textSizeXXL), 1, 1);
    }

    /**
     * Writes the metric fields for one cell: the cycle view when its condition holds, otherwise
     * zone, calories, average HR and effort score. Both paths end by applying the current text
     * sizes.
     */
    @SuppressLint("SetTextI18n")
    private void inflateSubCL(@NonNull GridViewHolder holder, @NonNull SessionResultEntity sessionResultEntity) {

        String avgHR = sessionResultEntity.getAvgHR() + "";

        float calories = sessionResultEntity.getCalories();

        String cal = "" + Math.round(calories);


        int effortScore = (int) sessionResultEntity.getEffortScore();

        String unit_hr_zone = unit_bpm + "";
        String avgHR_with_unit = avgHR + "";

        holder.hrZoneUnit_TextView.setText(unit_hr_zone);

        // SPM is read only as a gate below; the cycle view needs it positive.
        long SPM = 0;
        if (sessionResultEntity.getLapTimeCount() != null && sessionResultEntity.getLapTimeCount() > 0) {
            SPM = 60 * sessionResultEntity.getLapCount() * 1024 / sessionResultEntity.getLapTimeCount();
        }

        // && binds before ||, so the cycle view is taken when lap RPM is present and the clock is
        // in the first 30 s of its minute, or whenever average HR is zero or less. At 75 s (75 %
        // 60 = 15) a result with lap RPM shows cycle metrics; at 95 s (35) it shows heart-rate
        // metrics unless its average HR is zero or less.
        if (sessionResultEntity.getLapRpm() != null && sessionSeconds % 60 < 30 || sessionResultEntity.getAvgHR() <= 0) {

            // If any cycle value is missing or zero nothing is written, so the cell keeps the
            // texts from its earlier bind.
            if (sessionResultEntity.getLapCount() != null && sessionResultEntity.getLapCount() > 0 && sessionResultEntity.getLapRpm() != null && sessionResultEntity.getLapRpm() > 0 && SPM > 0) {

                long currentTime = Calendar.getInstance().getTimeInMillis();
                // speed in metres per second
                final double mts = sessionResultEntity.getLapRpm() * 2.074 / 60.0;
                // The first value shows the speed itself to two places: 60 RPM gives 60 × 2.074 /
                // 60 = 2.074, shown as 2.07.
                final double kcal = 1.0 * mts;

                holder.val1_TextView.setText(round(kcal, 2) + "");
                holder.val1_ImageView.setImageResource(R.drawable.calorie_24);

                // The big value flips within each 30 s. Seconds 0–15 show RPM; 16–29 show km/h
                // rounded to whole units, so 2.074 m/s × 3.6 = 7.47 shows as 7.0.
                if (sessionSeconds % 30 <= 15) {
                    holder.hrZone_TextView.setText(Math.round(sessionResultEntity.getLapRpm()) + "");
                    holder.hrZone_TextView_title.setText("RPM");
                } else {
                    holder.hrZone_TextView.setText(round(mts * 3.6, 0) + "");//km/h
                    holder.hrZone_TextView_title.setText("KMPH");
                }

                // With no heart rate, the second value scales the time since this email's last
                // cycle bind, capped at 10 000 ms, by the speed: 10 000 × 2.074 / 4280.32 ≈ 4.85.
                // With a heart rate it shows raw calories instead.
                if (currentTime - CycleMachineUtil.getOrDefault(lastTime, sessionResultEntity.getEmail()) > 0 && sessionResultEntity.getAvgHR() <= 0) {
                    long timeGap = (currentTime - CycleMachineUtil.getOrDefault(lastTime, sessionResultEntity.getEmail()));//毫秒
                    if (timeGap > 10000) {//10秒
                        timeGap = 10000;
                    }

                    holder.val2_TextView.setText(round(((double) timeGap * kcal / 4280.32), 2) + "");
                    holder.val2_ImageView.setImageResource(R.drawable.power);

                } else if (sessionResultEntity.getAvgHR() > 0) {
                    holder.val2_TextView.setText(sessionResultEntity.getCalories() + "");//千卡

                    holder.val2_ImageView.setImageResource(R.drawable.calorie_24);
                }

                // The timestamp is stored on each cycle bind, so the next gap is measured from
                // this bind.
                lastTime.put(sessionResultEntity.getEmail(), currentTime);
            }

        } else {

            holder.hrZone_TextView.setText(sessionResultEntity.getAvgHRZone() + "");
            holder.val1_TextView.setText(cal);

            holder.hrZone_TextView_title.setText("HR%");
            holder.val2_TextView.setText(sessionResultEntity.getAvgHR() + "");
            holder.val3_TextView.setText(Math.round(sessionResultEntity.getEffortScore()) + "");

            holder.val1_ImageView.setImageResource(R.drawable.calorie_24);
            holder.val2_ImageView.setImageResource(R.drawable.heatrate_24);
            holder.val3_ImageView.setImageResource(R.drawable.heartscore_24);
        }

        // Sizes come from whatever changeDimensions or the layout listener last set; only the unit
        // label uses the medium size.
        holder.hrZone_TextView.setTextSize(textSizeS);
        holder.deviceName_TextView.setTextSize(textSizeS);
        holder.val1_TextView.setTextSize(textSizeS);
        holder.val2_TextView.setTextSize(textSizeS);
        holder.val3_TextView.setTextSize(textSizeS);
        holder.userTimer_TextView.setTextSize(textSizeS);
        holder.hrZoneUnit_TextView.setTextSize(textSizeM);
    }

    /**
     * Scales by 10^decimalPlaces, rounds with Math.round (ties toward positive infinity) and
     * scales back: round(2.0746, 2) → 207.46 → 207 → 2.07. Negative places throw
     * IllegalArgumentException.
     */
    public static double round(final double value, final int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException();
        }
        final double shift = (long) Math.pow(10, decimalPlaces);
        return Math.round(value * shift) / shift;
    }

    /**
     * Zone fills loaded in the constructor; switchColor chooses among the five colour ones.
     */
    private Drawable d1, d2, d3, d4, d5, dAbsent, dUserLeft;

    /**
     * The current timer subscription from setShowMainValue, or null before the first one.
     */
    private Disposable disposable;

    @Override
    public int getItemCount() {
        return sessionResultEntities.size();
    }

    /**
     * Sets the cell height to an equal share of the parent height using integer division, so 1000
     * px over 3 rows gives 333; zero rows throws ArithmeticException. It then picks one dimension
     * set by grid shape. Branches are tested in order, so 2×3 reaches set 7 only because the first
     * branch excludes three columns, and any unmatched shape, such as one row, uses set 6.
     */
    public void changeDimensions(int numRows, int numColumns, int parentCLheight) {

        this.grid_dimen_height = parentCLheight / numRows;

        // Makes the next bind re-measure a card and override textSizeL and textSizeS.
        this.changeSize = true;

        if (numRows == 2 && numColumns != 3) {

            textSizeXXL = res.getDimension(R.dimen.text_0_XXL);
            textSizeXL = res.getDimension(R.dimen.text_0_XL);
            textSizeL = res.getDimension(R.dimen.text_0_L);
            textSizeM = res.getDimension(R.dimen.text_0_M);
            textSizeS = res.getDimension(R.dimen.text_0_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._69d);

        } else if (numRows == 3 && numColumns != 4) {

            textSizeXXL = res.getDimension(R.dimen.text_1_XXL);
            textSizeXL = res.getDimension(R.dimen.text_1_XL);
            textSizeL = res.getDimension(R.dimen.text_1_L);
            textSizeM = res.getDimension(R.dimen.text_1_M);
            textSizeS = res.getDimension(R.dimen.text_1_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._46d);

        } else if (numColumns == 4 && numRows == 3) {

            textSizeXXL = res.getDimension(R.dimen.text_2_XXL);
            textSizeXL = res.getDimension(R.dimen.text_2_XL);
            textSizeL = res.getDimension(R.dimen.text_2_L);
            textSizeM = res.getDimension(R.dimen.text_2_M);
            textSizeS = res.getDimension(R.dimen.text_2_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._44d);

        } else if (numRows == 4 && numColumns != 5) {

            textSizeXXL = res.getDimension(R.dimen.text_3_XXL);
            textSizeXL = res.getDimension(R.dimen.text_3_XL);
            textSizeL = res.getDimension(R.dimen.text_3_L);
            textSizeM = res.getDimension(R.dimen.text_3_M);
            textSizeS = res.getDimension(R.dimen.text_3_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._40d);

        } else if (numColumns == 5 && numRows == 4) {

            textSizeXXL = res.getDimension(R.dimen.text_4_XXL);
            textSizeXL = res.getDimension(R.dimen.text_4_XL);
            textSizeL = res.getDimension(R.dimen.text_4_L);
            textSizeM = res.getDimension(R.dimen.text_4_M);
            textSizeS = res.getDimension(R.dimen.text_4_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._38d);

        } else if (numRows == 5) {

            textSizeXXL = res.getDimension(R.dimen.text_5_XXL);
            textSizeXL = res.getDimension(R.dimen.text_5_XL);
            textSizeL = res.getDimension(R.dimen.text_5_L);
            textSizeM = res.getDimension(R.dimen.text_5_M);
            textSizeS = res.getDimension(R.dimen.text_5_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._34d);

        } else if (numColumns == 3 && numRows == 2) {

            textSizeXXL = res.getDimension(R.dimen.text_7_XXL);
            textSizeXL = res.getDimension(R.dimen.text_7_XL);
            textSizeL = res.getDimension(R.dimen.text_7_L);
            textSizeM = res.getDimension(R.dimen.text_7_M);
            textSizeS = res.getDimension(R.dimen.text_7_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._76d);

        } else {

            textSizeXXL = res.getDimension(R.dimen.text_6_XXL);
            textSizeXL = res.getDimension(R.dimen.text_6_XL);
            textSizeL = res.getDimension(R.dimen.text_6_L);
            textSizeM = res.getDimension(R.dimen.text_6_M);
            textSizeS = res.getDimension(R.dimen.text_6_S);

            profile_image_dimen = (int) res.getDimension(R.dimen._32d);

        }

        // Every size and the profile image dimension are cut to a third after lookup, the image
        // dimension with integer division.
        textSizeXXL /= 3;
        textSizeXL /= 3;
        textSizeL /= 3;
        textSizeM /= 3;
        textSizeS /= 3;
        profile_image_dimen /= 3;

        Timber.d("Text Sizes: " + textSizeXL + ", " + textSizeL + ", " + textSizeM + ", " + textSizeS);

    }

    /**
     * Maps a zone percentage to a fill using the same thresholds as getColor: above 91 gives d1,
     * above 83 d2, above 70 d3, above 60 d4, otherwise d5. A zone of 84 gives d2.
     */
    public Drawable switchColor(int zone) {
        return zone > 91
                ? d1
                : zone > 83
                  ? d2
                  : zone > 70
                    ? d3
                    : zone > 60
                      ? d4
                      : d5;
    }

    /**
     * Returns a colour resource ID for the zone and, as a side effect, sets the matching graph
     * drawable on bgOverlay. The drawable's zone number rises with the percentage: 85 gives
     * colors[3] with graph_zone_4_, and 60 or less gives colors[0] with graph_zone_1.
     */
    public int getColor(int zone, View bgOverlay) {

        int[] colors = {
            R.color.leader_board_zone_1, R.color.leader_board_zone_2, R.color.leader_board_zone_3,
            R.color.leader_board_zone_4, R.color.leader_board_zone_5, R.color.leader_board_zone_1
        };

        if (zone > 91) {
            bgOverlay.setBackgroundResource(R.drawable.graph_zone_5_);

            return colors[4];
        } else if (zone > 83) {
            bgOverlay.setBackgroundResource(R.drawable.graph_zone_4_);

            return colors[3];
        } else if (zone > 70) {
            bgOverlay.setBackgroundResource(R.drawable.graph_zone_3_);

            return colors[2];

        } else if (zone > 60) {
            bgOverlay.setBackgroundResource(R.drawable.graph_zone_2_);

            return colors[1];
        }
        bgOverlay.setBackgroundResource(R.drawable.graph_zone_1);

        return colors[0];

    }

    /**
     * Keeps the given list by reference rather than copying it, after clearing the list held
     * before, which is the caller's list from any previous call. It does not notify observers.
     */
    public void setData(List<SessionResultEntity> sessionResultEntities) {

        this.sessionResultEntities.clear();

        this.sessionResultEntities = sessionResultEntities;

    }

    /**
     * Adds or replaces users by email and never removes any. A hidden result becomes visible on
     * its next bind once its email is present.
     */
    public void setUserData(List<UserEntity> userEntities) {
        Timber.d("setUserData: ");

        for (UserEntity user : userEntities) {
            userEntityHashMap.put(user.getEmail(), user);
        }
    }

    /**
     * Any value but -1 stops the rotation, fixes showMainValue to that value and sets flipCount to
     * the current item count. -1 starts an interval that ticks at once and then every 10 s on the
     * main thread, each tick advancing showMainValue through 0–4, so 4 wraps to 0.
     */
    public void setShowMainValue(int v) {
        if (v != -1) {
            disposeAll();
            this.showMainValue = v;
            this.flipCount = getItemCount();
            return;
        }

        Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe: ");
                        // Disposing the previous subscription before storing the new one leaves
                        // only the latest timer active.
                        disposeAll();
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        showMainValue = (showMainValue + 1) % 5;
                        Timber.d("Switching To : %d", showMainValue);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }
                });
    }

    /**
     * Does nothing when no timer was started or it is already disposed; the field keeps the old
     * reference.
     */
    public void disposeAll() {
        if (disposable == null) return;
        if (!disposable.isDisposed()) disposable.dispose();
    }

    /**
     * Sets the clock that inflateSubCL reads, so it takes effect at each cell's next bind.
     */
    public void setSessionTime(int sessionTimeSeconds) {
        this.sessionSeconds = sessionTimeSeconds;
    }

}
