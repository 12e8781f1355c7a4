/*
 * Keeps one Calendar pinned to the 1st of the shown month and a set of highlighted day keys, and
 * every change to either ends in drawMonth, which refills the prebuilt cells instead of rebuilding
 * views. Cell index maps to a date through leadingBlanks and dayAt, so drawing, taps and long
 * presses all share one mapping. Days are compared as integer keys from dayKey, which drops the
 * time of day. init must build the header and every cell before its closing drawMonth, because
 * drawing writes into them.
 */
package com.dralerio.grouptraining.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dralerio.grouptraining.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar: a header with the month and arrows to the previous and next month, a row of
 * week-day names and six weeks of day cells. Days given to updateCalendar are highlighted. A tap
 * on a day reports it to the EventHandler and, when highlighting is allowed, toggles that day's
 * highlight; a long press only reports it.
 */
public class KalendarView extends LinearLayout {

    /**
     * Six weeks cover any month: at most 6 leading blanks plus 31 days fill 37 of the 42 cells.
     */
    private static final int DAYS_IN_WEEK = 7;
    private static final int WEEKS = 6;

    /**
     * Receives the tapped day as a new Calendar at 00:00 of that day, in the default time zone.
     */
    public interface EventHandler {
        void onDayClicked(Calendar calendar);

        void onDayLongPress(Calendar calendar);
    }

    /**
     * Kept on day 1 of the shown month: init sets it and moveMonth only adds whole months, so
     * leadingBlanks can read the weekday of the 1st from it.
     */
    private final Calendar shownMonth = Calendar.getInstance();
    private final Set<Integer> highlightedDays = new HashSet<>();
    private final TextView[] dayCells = new TextView[DAYS_IN_WEEK * WEEKS];
    private TextView monthTitle;
    private boolean allowHighlight;
    private EventHandler eventHandler;

    public KalendarView(Context context) {
        super(context);
        init();
    }

    public KalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = newCell("<");
        previous.setOnClickListener(v -> moveMonth(-1));
        monthTitle = newCell("");
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = newCell(">");
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Day names start at the locale's first day of the week, like the cells below.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        LinearLayout weekDays = newRow();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Maps column i to a Calendar weekday constant, wrapping past Saturday: with Monday
            // (2) first, i = 0 gives 2 and i = 6 gives (1 + 6) % 7 + 1 = 1, Sunday. The names
            // array is indexed by those constants.
            int day = (shownMonth.getFirstDayOfWeek() - 1 + i) % DAYS_IN_WEEK + 1;
            weekDays.addView(newCell(names[day]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = newRow();
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                TextView cell = newCell("");
                // The index is fixed per cell, and the listeners turn it into a date through dayAt
                // at tap time, so they follow month changes.
                int index = week * DAYS_IN_WEEK + i;
                cell.setOnClickListener(v -> onDayTapped(index));
                cell.setOnLongClickListener(v -> {
                    Calendar day = dayAt(index);
                    if (day != null && eventHandler != null) {
                        eventHandler.onDayLongPress(day);
                    }
                    // Blank cells return false and leave the long press unconsumed.
                    return day != null;
                });
                dayCells[index] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        drawMonth();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each row is appended as it is made, so rows stack in creation order: header, day names,
        // then the weeks.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setText(text);
        return cell;
    }

    public void setAllowHighlight(boolean allowHighlight) {
        this.allowHighlight = allowHighlight;
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Highlights exactly the days of the given dates; their time of day is ignored.
     */
    public void updateCalendar(HashSet<Calendar> events) {
        // Cleared first so the given dates replace earlier highlights rather than add to them;
        // null leaves none highlighted.
        highlightedDays.clear();
        if (events != null) {
            for (Calendar event : events) {
                highlightedDays.add(dayKey(event));
            }
        }
        drawMonth();
    }

    private void moveMonth(int months) {
        shownMonth.add(Calendar.MONTH, months);
        drawMonth();
    }

    private void onDayTapped(int index) {
        Calendar day = dayAt(index);
        if (day == null) {
            return;
        }
        if (allowHighlight) {
            int key = dayKey(day);
            // remove returns false when the day was not highlighted, so one call both tests and
            // clears, and the add then sets it.
            if (!highlightedDays.remove(key)) {
                highlightedDays.add(key);
            }
            // The cell is redrawn before the handler runs.
            drawMonth();
        }
        if (eventHandler != null) {
            eventHandler.onDayClicked(day);
        }
    }

    /**
     * The day shown in the cell, or null for the blank cells before the 1st and after the last day.
     */
    private Calendar dayAt(int index) {
        // With 6 leading blanks, index 6 is day 1 and index 0 gives 0, a blank cell.
        int dayOfMonth = index - leadingBlanks() + 1;
        if (dayOfMonth < 1 || dayOfMonth > shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        Calendar day = Calendar.getInstance();
        // clear zeroes the time fields, so the result is at 00:00.
        day.clear();
        day.set(shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH), dayOfMonth);
        return day;
    }

    private int leadingBlanks() {
        // Days from the week's first day to the weekday of the 1st, kept in 0..6 by adding 7: a
        // 1st on Sunday (1) with Monday (2) first gives (1 - 2 + 7) % 7 = 6.
        return (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek()
                + DAYS_IN_WEEK) % DAYS_IN_WEEK;
    }

    private static int dayKey(Calendar calendar) {
        // Months are 0-based and at most 11, so month * 100 + day stays below 10000 and keys never
        // collide: month index 2, day 15 gives year * 10000 + 215.
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void drawMonth() {
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(shownMonth.getTime()));
        int today = dayKey(Calendar.getInstance());
        int highlight = ContextCompat.getColor(getContext(), R.color.colorAccent);
        for (int i = 0; i < dayCells.length; i++) {
            TextView cell = dayCells[i];
            Calendar day = dayAt(i);
            if (day == null) {
                cell.setText("");
                // Blank cells are reset too, or a cell that showed a day in an earlier month would
                // keep its text and colour.
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            int key = dayKey(day);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setTypeface(key == today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setBackgroundColor(highlightedDays.contains(key) ? highlight : Color.TRANSPARENT);
        }
    }
}
