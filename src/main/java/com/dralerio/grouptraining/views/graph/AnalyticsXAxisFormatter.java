/*
 * Turns x-axis positions into date labels using the given pattern, treating position 1 as the
 * first timestamp in the list and reusing one Date for each call; the axis ends and any failed
 * lookup yield an empty label.
 */
package com.dralerio.grouptraining.views.graph;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnalyticsXAxisFormatter implements IAxisValueFormatter {
    private List<Long> timeStampList;
    private DateFormat dateFormat;
    private Date mDate;

    public AnalyticsXAxisFormatter(List<Long> timeStampList, String xAxisFormat) {
        this.timeStampList = timeStampList;
        mDate = new Date();
        dateFormat = new SimpleDateFormat(xAxisFormat, Locale.ENGLISH);
    }

    @Override
    public String getFormattedValue(float fractionalValue, AxisBase axis) {
        String xValue;
        try {
            // This is an exact float match, so labels falling exactly on the axis minimum and
            // maximum are blanked.
            if (fractionalValue == axis.mAxisMinimum || fractionalValue ==  axis.mAxisMaximum) {
                xValue = "";
            } else {
                // Position 1 reads index 0 and 2.7 reads index 1; an index outside the list throws
                // and is caught below.
                long longValue = timeStampList.get((int) (fractionalValue - 1));
                mDate.setTime(longValue);
                xValue = dateFormat.format(mDate);
            }
        } catch (Exception e) {
            xValue = "";
        }
        return xValue;
    }
}
