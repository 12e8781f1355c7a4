/*
 * Time and date formatting helpers. They turn second counts into minute/second text, epoch
 * milliseconds into date and time strings, and "dd/MM/yyyy" text into Dates. They also expand
 * batch time ranges stored as "HH:mm_HH:mm". The methods are static, keep no state, and use the
 * device's default time zone through Calendar, SimpleDateFormat and Android's DateFormat.
 */
package com.dralerio.grouptraining.utils.calc;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static int getAge(String dob) {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        // Only the year is compared, so the age counts up at the start of the year and not on the
        // birthday; dob must hold at least three "/"-separated parts.
        int yearOfBirth = Integer.parseInt(dob.split("/")[2]);

        return thisYear - yearOfBirth;
    }

    public static String secondsToTime(long seconds) {
        // Minutes are not capped at 60, so 3725 seconds give "62:05".
        long minutes = seconds / 60;
        return String.format(Locale.ENGLISH, "%02d", minutes) + ":" +
                String.format(Locale.ENGLISH, "%02d", (seconds % 60));
    }


    public static String secondsToMMMss(long seconds) {
        long minutes = seconds / 60;
        return String.format(Locale.ENGLISH, "%02d", minutes) + ":" +
                String.format(Locale.ENGLISH, "%02d", (seconds % 60));
    }

    public static String secondsToMMss(long seconds) {
        long minutes = seconds / 60;
        // 3725 seconds give "62 Min" and "05 Sec" on separate lines.
        return String.format(Locale.ENGLISH, "%02d", minutes) + " Min\n" + String.format(Locale.ENGLISH, "%02d", (seconds % 60)) + " Sec";
    }

    public static String secondsToTimeZone(long seconds) {
        // Whole hours are dropped by the modulo, so 3725 seconds give "02" and "05" on separate
        // lines.
        long minutes = (seconds / 60) % 60;
        long secondsLeft = seconds % 60;
        return String.format(Locale.ENGLISH, "%02d", minutes) + "\n" + String.format(Locale.ENGLISH, "%02d", secondsLeft);
    }

    public static String getTime(long timeMillis, boolean is24HrFormat) {
        Date date = new Date(timeMillis);

        SimpleDateFormat simpleDateFormat;
        if (is24HrFormat)
            simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        else
            simpleDateFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);

        return simpleDateFormat.format(date);
    }

    public static String getDate(long timeMillis) {
        Date date = new Date(timeMillis);

        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        return simpleDateFormat.format(date);
    }

    public static String getDateNTime(long timeMillis, boolean is24HrFormat) {

        String strDateFormat;
        if (is24HrFormat)
            strDateFormat = "dd MMM yyyy, kk:mm:ss";
        else
            strDateFormat = "dd MMM yyyy, hh:mm a";

        return DateFormat.format(strDateFormat, timeMillis).toString();
    }

    public static String millisToDate(long timeMillis) {
        return DateFormat.format("dd/MM/yyyy", timeMillis).toString();
    }

    public static Date stringToDate(String startDateString) {
        Date startDate;

        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            startDate = df.parse(startDateString);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Unparseable text falls back to the current moment rather than null.
            startDate = new Date();
        }

        return startDate;
    }

    public static String calendarToString(Calendar calendar) {
        // Calendar.MONTH is zero-based, so January prints as 0.
        return calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.MONTH) +
                "/" + calendar.get(Calendar.YEAR) + " ==> " + calendar.get(Calendar.HOUR_OF_DAY)
                + ":" + calendar.get(Calendar.MINUTE);
    }

    public static String getBatchTiming(String batchTiming, boolean is24HrFormat) {
        // batchTiming must hold a start and an end separated by "_", each in "H:mm" form.
        String[] times = batchTiming.split("_");

        if (is24HrFormat) {
            return times[0] + " - " + times[1];
        } else {
            Calendar startCalendar = Calendar.getInstance();
            String[] temp = times[0].split(":");
            startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(temp[0]));
            startCalendar.set(Calendar.MINUTE, Integer.parseInt(temp[1]));
            // Rebuilding the time on a Calendar lets it be reformatted as 12-hour: "18:30_19:15"
            // becomes "06:30 PM - 07:15 PM" (the marker follows the default locale).
            final String startTime = DateFormat.format("hh:mm a", startCalendar).toString();

            Calendar endCalendar = Calendar.getInstance();
            temp = times[1].split(":");
            endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(temp[0]));
            endCalendar.set(Calendar.MINUTE, Integer.parseInt(temp[1]));
            final String endTime = DateFormat.format("hh:mm a", endCalendar).toString();

            return startTime + " - " + endTime;
        }
    }

    /**
     * Returns the batch start time on the day of longTime. Seconds and milliseconds are carried
     * over from longTime, and the end time is ignored.
     */
    public static long getBatchTiming(String batchTiming, long longTime) {
        long batchStartTime;
        String[] times = batchTiming.split("_");

        Date date = new Date();
        date.setTime(longTime);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date);

        String[] temp = times[0].split(":");
        startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(temp[0]));
        startCalendar.set(Calendar.MINUTE, Integer.parseInt(temp[1]));
        batchStartTime = startCalendar.getTimeInMillis();

        return  batchStartTime;
    }
}
