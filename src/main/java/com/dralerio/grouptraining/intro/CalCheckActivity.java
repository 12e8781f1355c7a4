/*
 * Shows a fixed profile of 65 kg and 39 years and lists, for every heart rate from 40 to 219, the
 * result of the formula in the onCreate comment. It also logs the whole list.
 */
package com.dralerio.grouptraining.intro;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;

import timber.log.Timber;

public class CalCheckActivity extends BaseActivity {
    @BindView(R.id.weight_textView8) TextView weight_textView8;
    @BindView(R.id.age_textView7) TextView age_textView7;
    @BindView(R.id.allvalues_textView9) TextView allvalues_textView9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
        (-20.4022+(0.4472×HR) - (0.1263×Weight in kg) + (0.074×Age in years))/4.184) × 60 x time in hours.
         */
        setContentView(R.layout.activity_calcheck);
        ButterKnife.bind(this);

        float weight = 65f;
        float time = 60f;
        int age = 39;

        weight_textView8.setText(weight + " Kg");
        age_textView7.setText(age + " Years");

        String values = "\n";

        for (int i = 40; i < 220; i++) {
            float fl = 1;
            // time * (fl / 3600) is 60 / 3600 = 1/60. At heart rate 100 the bracket is -20.4022 +
            // 44.72 - 8.2095 + 2.886 = 18.9943; dividing by 4.184 gives about 4.540, and times
            // 1/60 gives about 0.0757.
            float v = (float) ((-20.4022 + (0.4472 * i) - (0.1263 * weight) + (0.074 * age)) / 4.184) * time * (fl / 3600);
            values += i + "=>" + v + "\n";
        }
        Timber.d("onCreate: " + values);
        allvalues_textView9.setText(values);
    }
}
