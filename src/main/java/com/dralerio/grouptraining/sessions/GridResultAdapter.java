/*
 * Fills a RecyclerView grid with one cell per participant, each showing five heart-rate zone bars
 * with their values, a name, calories, average heart rate and an effort score. The bar data comes
 * from setBarChartVOS and the score from setSessionResultEntities, and both trigger a full rebind.
 * changeDimensions should run before binding, since it sets the row height and the text and image
 * sizes that onBindViewHolder applies; until then those fields are zero. After each
 * changeDimensions call, the next bound cell is measured once, its width replaces the small and
 * large text sizes, and every cell is rebound with them.
 */
package com.dralerio.grouptraining.sessions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.databinding.ItemBarChartResultBinding;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.grid.result_barchart.BarChartVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class GridResultAdapter extends RecyclerView.Adapter<GridResultAdapter.MyViewHolder> {

    Resources res;
    Action action;
    private float textSizeS, textSizeM, textSizeL,textSizeXL,textSizeXXL;
    private int grid_dimen_height,profile_image_dimen;
    /**
     * Set by changeDimensions and cleared on the next bind, so only one layout listener is
     * installed per dimension change; it starts true so the first bind after construction also
     * measures.
     */
    boolean changeSize = true;
    /**
     * Held in a field so the lambda can remove itself from the view tree observer; each new
     * install overwrites it.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    List<BarChartVO> barChartVOS = new ArrayList<>();
    List<SessionResultEntity> sessionResultEntities;

    /**
     * Callback supplied by the host; onBindViewHolder calls it with a participant's email whenever
     * all five zone values of that cell are zero.
     */
    public interface Action {
        void downloadHRListWorker(String email);
    }

    public void setBarChartVOS(List<BarChartVO> barChartVOS) {
        this.barChartVOS = barChartVOS;
        notifyDataSetChanged();
    }

    public GridResultAdapter(Context context, Action action) {
        res = context.getResources();
        this.action = action;
    }

    @NonNull
    @Override
    public GridResultAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar_chart_result, parent, false);

        return new GridResultAdapter.MyViewHolder(view);
    }

    public void changeDimensions(int gridHeight, int gridWidth, int recyclerHeight){
        // Integer division of the available height by the row count, e.g. recyclerHeight 1200 and
        // gridHeight 3 give 400 px per row; a gridHeight of 0 throws ArithmeticException.
        grid_dimen_height = recyclerHeight / gridHeight;
        changeSize = true;
        // Each listed columns-by-rows shape picks its own set of dimension resources; any other
        // shape, including 2 wide by 3 high, falls to the final branch.
        if(gridWidth == 2 && gridHeight ==2){
            textSizeXXL = res.getDimension(R.dimen.text_0_XXL);
            textSizeXL = res.getDimension(R.dimen.text_0_XL);
            textSizeL = res.getDimension(R.dimen.text_0_L);
            textSizeM = res.getDimension(R.dimen.text_0_M);
            textSizeS = res.getDimension(R.dimen.text_0_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._69d);
        }else if(gridWidth == 3 && gridHeight ==3){
            textSizeXXL = res.getDimension(R.dimen.text_1_XXL);
            textSizeXL = res.getDimension(R.dimen.text_1_XL);
            textSizeL = res.getDimension(R.dimen.text_1_L);
            textSizeM = res.getDimension(R.dimen.text_1_M);
            textSizeS = res.getDimension(R.dimen.text_1_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._46d);
        }else if(gridWidth == 4 && gridHeight ==3){
            textSizeXXL = res.getDimension(R.dimen.text_2_XXL);
            textSizeXL = res.getDimension(R.dimen.text_2_XL);
            textSizeL = res.getDimension(R.dimen.text_2_L);
            textSizeM = res.getDimension(R.dimen.text_2_M);
            textSizeS = res.getDimension(R.dimen.text_2_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._44d);
        }else if(gridWidth == 4 && gridHeight ==4){
            textSizeXXL = res.getDimension(R.dimen.text_3_XXL);
            textSizeXL = res.getDimension(R.dimen.text_3_XL);
            textSizeL = res.getDimension(R.dimen.text_3_L);
            textSizeM = res.getDimension(R.dimen.text_3_M);
            textSizeS = res.getDimension(R.dimen.text_3_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._40d);
        }else if(gridWidth == 5 && gridHeight ==4){
            textSizeXXL = res.getDimension(R.dimen.text_4_XXL);
            textSizeXL = res.getDimension(R.dimen.text_4_XL);
            textSizeL = res.getDimension(R.dimen.text_4_L);
            textSizeM = res.getDimension(R.dimen.text_4_M);
            textSizeS = res.getDimension(R.dimen.text_4_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._38d);
        }else if(gridWidth == 5 && gridHeight ==5){
            textSizeXXL = res.getDimension(R.dimen.text_5_XXL);
            textSizeXL = res.getDimension(R.dimen.text_5_XL);
            textSizeL = res.getDimension(R.dimen.text_5_L);
            textSizeM = res.getDimension(R.dimen.text_5_M);
            textSizeS = res.getDimension(R.dimen.text_5_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._34d);
        }else if(gridWidth == 3 && gridHeight ==2){
            textSizeXXL = res.getDimension(R.dimen.text_7_XXL);
            textSizeXL = res.getDimension(R.dimen.text_7_XL);
            textSizeL = res.getDimension(R.dimen.text_7_L);
            textSizeM = res.getDimension(R.dimen.text_7_M);
            textSizeS = res.getDimension(R.dimen.text_7_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._76d);
        }else{
            textSizeXXL = res.getDimension(R.dimen.text_6_XXL);
            textSizeXL = res.getDimension(R.dimen.text_6_XL);
            textSizeL = res.getDimension(R.dimen.text_6_L);
            textSizeM = res.getDimension(R.dimen.text_6_M);
            textSizeS = res.getDimension(R.dimen.text_6_S);
            profile_image_dimen = (int) res.getDimension(R.dimen._32d);
        }

        Timber.d("Text Sizes: " + textSizeXL + ", " + textSizeL + ", " + textSizeM + ", " + textSizeS);
    }

    @Override
    public void onBindViewHolder(@NonNull GridResultAdapter.MyViewHolder holder, int position) {
        BarChartVO item = barChartVOS.get(position);
        // Largest of the five zone values, which every bar is scaled against.
        float max = Collections.max(Arrays.asList(item.getZone1(), item.getZone2(), item.getZone3(), item.getZone4(), item.getZone5()));
        // the tallest bar fills 100 / 120 of the available height
        float maxHR = max * 120.0f / 100.0f;

        // A zero max means every zone is zero and dividing would give NaN, so all bars are set to
        // 0; otherwise, with a largest zone of 600, maxHR is 720 and a zone of 300 gets a height
        // ratio of about 0.42.
        if (max != 0) {
            setHeightPercent(holder.mBinding.zone1ValueBar, (float) (item.getZone1()) / maxHR);
            setHeightPercent(holder.mBinding.zone2ValueBar, (float) (item.getZone2()) / maxHR);
            setHeightPercent(holder.mBinding.zone3ValueBar, (float) (item.getZone3()) / maxHR);
            setHeightPercent(holder.mBinding.zone4ValueBar, (float) (item.getZone4()) / maxHR);
            setHeightPercent(holder.mBinding.zone5ValueBar, (float) (item.getZone5()) / maxHR);
        } else {
            setHeightPercent(holder.mBinding.zone1ValueBar, 0);
            setHeightPercent(holder.mBinding.zone2ValueBar, 0);
            setHeightPercent(holder.mBinding.zone3ValueBar, 0);
            setHeightPercent(holder.mBinding.zone4ValueBar, 0);
            setHeightPercent(holder.mBinding.zone5ValueBar, 0);
        }

        holder.mBinding.zone1Value.setText(item.getZone1() / 60 + "");
        holder.mBinding.zone2Value.setText(item.getZone2() / 60 + "");
        holder.mBinding.zone3Value.setText(item.getZone3() / 60 + "");
        holder.mBinding.zone4Value.setText(item.getZone4() / 60 + "");
        holder.mBinding.zone5Value.setText(item.getZone5() / 60 + "");
        holder.mBinding.deviceNameTextView.setText(item.getName());
        // A cell with no zone data asks the host to fetch this participant's heart-rate list, and
        // this repeats on every bind while all zones stay zero.
        if (item.getZone1() == 0 && item.getZone2() == 0 && item.getZone3() == 0 && item.getZone4() == 0 && item.getZone5() == 0) {
            action.downloadHRListWorker(item.getEmail());
        }

        // Strips the label and unit and rounds, so "Calories: 123.6 kcal" shows as 124; if the
        // remainder does not parse as a number, the catch shows the stripped text unrounded.
        try {
            String cal = item.getCalories().replace("Calories: ", "");
            cal = cal.replace(" kcal", "");
            cal = cal.trim();
            float floatCal = Float.parseFloat(cal);
            int intCal = Math.round(floatCal);
            holder.mBinding.val1TextView.setText(intCal + "");
        } catch (Exception e) {
            String cal = item.getCalories().replace("Calories: ", "");
            holder.mBinding.val1TextView.setText(cal.replace(" kcal", ""));
        }

        // Keeps only the number from the average heart-rate label, without parsing it.
        String avgHR = item.getAvgHR().replace("Avg. HR: ", "");
        avgHR = avgHR.replace(" bpm", "");
        holder.mBinding.val2TextView.setText(avgHR);


        // Cleared first because holders are recycled; the loop then writes the rounded effort
        // score of the entity whose email matches, the last match winning, and leaves the field
        // blank when none matches or no list has been set.
        holder.mBinding.val3TextView.setText("");
        if(sessionResultEntities != null){
            for(SessionResultEntity entity: sessionResultEntities){
                if(entity.getEmail().equals(item.getEmail())){
                    holder.mBinding.val3TextView.setText(Math.round(entity.getEffortScore()) + "");
                }
            }
        }

        // Only the first bind after changeDimensions or after construction installs a listener, on
        // this holder's top layout.
        if (changeSize) {
            changeSize = false;

            onGlobalLayoutListener = () -> {
                // The listener removes itself on its first layout pass so it runs only once.
                if(onGlobalLayoutListener !=null){
                    holder.mBinding.topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
                // A zero height means the view has not been laid out, and the sizes stay as
                // changeDimensions set them; otherwise the width is divided as integers, e.g. 600
                // px gives large text 20 and small text 15, and notifyDataSetChanged rebinds every
                // cell with them.
                if (holder.mBinding.topLayout.getMeasuredHeight() > 0) {
                    int tWitdh = holder.mBinding.topLayout.getMeasuredWidth();
                    textSizeL = tWitdh / 30;
                    textSizeS = tWitdh / 40;
                    notifyDataSetChanged();
                }
            };

            holder.mBinding.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        // Applies the per-row height so the rows share the RecyclerView height; before
        // changeDimensions runs this is 0.
        ViewGroup.LayoutParams params = holder.mBinding.topLayout.getLayoutParams();
        params.height = grid_dimen_height;
        holder.mBinding.topLayout.setLayoutParams(params);

        holder.mBinding.zone1Value.setTextSize(textSizeS);
        holder.mBinding.zone2Value.setTextSize(textSizeS);
        holder.mBinding.zone3Value.setTextSize(textSizeS);
        holder.mBinding.zone4Value.setTextSize(textSizeS);
        holder.mBinding.zone5Value.setTextSize(textSizeS);

        holder.mBinding.deviceNameTextView.setTextSize(textSizeL);

        holder.mBinding.val1TextView.setTextSize(textSizeS);
        holder.mBinding.val2TextView.setTextSize(textSizeS);
        holder.mBinding.val3TextView.setTextSize(textSizeS);

        // The profile image is square, sized by the dimension chosen in changeDimensions.
        ViewGroup.LayoutParams lp = holder.mBinding.profileImageView.getLayoutParams();
        lp.width = profile_image_dimen;
        lp.height= profile_image_dimen;
        holder.mBinding.profileImageView.setLayoutParams(lp);

        changeAutoResize(holder.mBinding.zone1Value);
        changeAutoResize(holder.mBinding.zone2Value);
        changeAutoResize(holder.mBinding.zone3Value);
        changeAutoResize(holder.mBinding.zone4Value);
        changeAutoResize(holder.mBinding.zone5Value);
    }

    public void changeAutoResize(TextView txt){
    }

    /**
     * Sets the bar's height as a fraction of its ConstraintLayout parent, where 0.5 means half;
     * the view's layout params must be ConstraintLayout.LayoutParams or the cast throws.
     */
    private void setHeightPercent(View view, float ratio){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.matchConstraintPercentHeight = ratio;
        view.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return barChartVOS.size();
    }

    public void setSessionResultEntities(List<SessionResultEntity> sessionResultEntities) {
        // Replaces the score source by reference and rebinds every cell.
        this.sessionResultEntities = sessionResultEntities;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemBarChartResultBinding mBinding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated item layout so each holder reaches its views through mBinding.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
