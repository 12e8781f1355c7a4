/*
 * Turns a chart value into a label using a unit code fixed at construction. Code 4 passes the
 * whole seconds to a time helper, and every other code appends a unit suffix.
 */
package com.dralerio.grouptraining.views.graph;

import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class AnalyticsValueFormatter implements IValueFormatter {
    int type;

    public AnalyticsValueFormatter(int type) {
        this.type = type;
    }

/*   1 = bpm, 2 = %, 3 = kcal, 4 = mm:ss time, otherwise no unit*/
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast truncates, so 72.9 under code 1 prints "72bpm" and under code 0 prints "72".
        String unit = type == 4?
                DateTimeUtil.secondsToMMMss((int) value):(
                        String.valueOf((int) value) + (type == 1? "bpm" : (type == 2? "%":(type == 3? "kcal" :""))));

        return unit;
    }
}
