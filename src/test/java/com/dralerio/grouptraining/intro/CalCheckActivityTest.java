/*
 * Builds CalCheckActivity from a plain intent with no extras, then checks the weight and age it
 * shows and its table of calories per heart rate, one "rate=>kcal" line per rate.
 */
package com.dralerio.grouptraining.intro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dralerio.grouptraining.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** CalCheckActivity, started by intent: its weight, age and the calories per heart rate it computes. */
public class CalCheckActivityTest extends AppTestBase {

    @Test
    public void showsWeightAgeAndCaloriesPerHeartRate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalCheckActivity.class);
        CalCheckActivity activity = Robolectric.buildActivity(CalCheckActivity.class, intent).setup().get();

        assertEquals("65.0 Kg", activity.weight_textView8.getText().toString());
        assertEquals("39 Years", activity.age_textView7.getText().toString());
        String[] lines = activity.allvalues_textView9.getText().toString().trim().split("\n");
        // Rates run from 40 to 219, 219 - 40 + 1 = 180 lines, so line i holds rate 40 + i.
        assertEquals(180, lines.length);
        assertEquals("40", lines[0].split("=>")[0]);
        assertEquals("219", lines[179].split("=>")[0]);
        // HR 100, 65 kg, 39 years, 60 s: (-20.4022 + 44.72 - 8.2095 + 2.886) / 4.184 * 60 / 3600 kcal.
        assertEquals(0.07567, Float.parseFloat(lines[60].substring("100=>".length())), 1e-4);
        saveScreen(activity, "cal_check");
    }
}
