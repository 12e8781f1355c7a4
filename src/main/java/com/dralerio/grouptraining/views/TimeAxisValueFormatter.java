/*
 * Labels a chart axis with the timestamps of session records. Each axis value is treated as an
 * index into the session list, and that entry's time is formatted with the given pattern.
 */
package com.dralerio.grouptraining.views;

import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeAxisValueFormatter implements IAxisValueFormatter {

    private List<SessionDetailsEntity> sessionDetailsEntities;

    private DateFormat mDataFormat;
    private Date mDate;


    public TimeAxisValueFormatter(String pattern, List<SessionDetailsEntity> sessionDetailsEntities) {
        this.sessionDetailsEntities = sessionDetailsEntities;
        this.mDataFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // One Date is reused for every label and reset by setTime before each format.
        this.mDate = new Date();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        try {
            // The two axis ends get no label.
            if (value == axis.mAxisMinimum || value == axis.mAxisMaximum)
                return "";
            // The cast truncates, so 2.7 reads entry 2; an index outside the list throws and falls
            // through to an empty label.
            long timeStamp = sessionDetailsEntities.get((int) value).getTimeStamp();
            mDate.setTime(timeStamp);
            String formattedDate = mDataFormat.format(mDate);
            return formattedDate;
        } catch (Exception e) {
            return "";
        }
    }
}
