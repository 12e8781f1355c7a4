/*
 * Labels a bar with its share of a total fixed at construction, to one decimal place, using the
 * English locale so the decimal mark is a dot. A zero value or a zero total gives no label.
 */
package com.dralerio.grouptraining.views.graph;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class BarChartLabelFormatter implements IValueFormatter {
    private int total;

    public BarChartLabelFormatter(int total) {
        this.total = total;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int val = (int) value;
        if (total == 0 || val == 0) {
            return "";
        }
        float percent = val * 100f / total;
        // Exactly 100 drops the decimal, so 40 of 40 gives "100%".
        if (percent == 100f) {
            return "100%";
        } else {
            return String.format(Locale.ENGLISH, "%.1f", percent)+"%";
        }
    }
}
