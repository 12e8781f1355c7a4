/*
 * Chart marker that shows two text lines supplied by the caller, ignoring the highlighted entry.
 * Callers store the strings with setTextValue and setText2Value, then refreshContent copies them
 * into the two text views. getOffset centres the marker horizontally above the point.
 */
package com.dralerio.grouptraining.views.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.views.TimeAxisValueFormatter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class HRDetailMarker extends MarkerView {
    TextView tvContent;
    TextView tvContent1;
    Context context;
    TimeAxisValueFormatter xValueFormatter;
    int valueFilter;
    String textValue, text2Value;


    public HRDetailMarker(Context context, TimeAxisValueFormatter xValueFormatter, int valueFilter, int layoutResource) {
        super(context, layoutResource);
        // The lookup runs after super inflates the layout, so the layout must contain tvContent
        // and tvContent1.
        getTvContent();
        this.context = context;
        this.xValueFormatter = xValueFormatter;
        this.valueFilter = valueFilter;
    }

    public HRDetailMarker(Context context, int valueFilter, int layoutResource) {
        super(context, layoutResource);
        getTvContent();
        this.context = context;
        this.valueFilter = valueFilter;
    }

    public HRDetailMarker(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * Looks up each text view only if it has not already been found.
     */
    private void getTvContent() {
        if (tvContent == null) {
            tvContent = findViewById(R.id.tvContent);
        }
        if (tvContent1 == null) {
            tvContent1 = findViewById(R.id.tvContent1);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both strings stay null until their setters run, and a TextView shows null as empty text.
        tvContent.setText(textValue);
        tvContent1.setText(text2Value);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point; a 200 by 80 view gets the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
    }


    public void setTextValue(String textVal) {
        textValue = textVal;
    }

    public void setText2Value(String text2Val) {
        text2Value = text2Val;
    }
}
