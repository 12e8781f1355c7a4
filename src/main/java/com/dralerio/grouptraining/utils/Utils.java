/*
 * Small stand-alone helpers for input checks, keyboard hiding, short tones, formatting, hashing,
 * array conversion and clock arithmetic. Every method except splitStringEvery is static. None of
 * them shares state beyond the compiled email pattern, so they can be called in any order. Several
 * helpers catch their own parse errors and fall back to 0 or to whatever they had built so far.
 */
package com.dralerio.grouptraining.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils {

    /**
     * The anchors ^ and $ make find() behave as a whole-string match, and CASE_INSENSITIVE lets
     * the upper-case classes also accept lower-case letters.
     */
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);


    public static boolean isValidEmail(String email) {

        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        return matcher.find();
    }

    public static void hideKeyboard(Context context, View view) {
        // With no context or no view there is no window token to pass, so the method returns
        // without doing anything.
        if (context == null || view == null) return;

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A volume or duration of 0 means "use the default", which is volume 100 and 1000 ms; any
     * other value is passed through unchanged.
     */
    public static void beep(int volume, int duration) {
        try {
            if (volume == 0) volume = 100;
            if (duration == 0) duration = 1000;
            ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
            toneG.startTone(97, duration);
            // Released once the tone has played.
            new Handler(Looper.getMainLooper()).postDelayed(toneG::release, duration);
        } catch (Exception e) {
            // Creating a ToneGenerator can throw at runtime, so failures are only logged and no
            // tone is played.
            Timber.e(e);
        }
    }

    /**
     * Same flow as beep, but with a different tone type and a 5000 ms default duration.
     */
    public static void calBeep(int volume, int duration) {
        try {
            if (volume == 0) volume = 100;
            if (duration == 0) duration = 5000;
            ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
            toneG.startTone(38, duration);
            new Handler(Looper.getMainLooper()).postDelayed(toneG::release, duration);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Pads hour and minute to two digits, so hour 9 and minute 5 give "09:05". No AM/PM marker is
     * added.
     */
    public static String getTimeHHmm(int hour, int min) {
        String timeAMPM = "";

        timeAMPM += hour < 10 ? ("0" + hour) : hour;
        timeAMPM += min < 10 ? (":0" + min) : (":" + min);

        return timeAMPM;
    }

    /**
     * Pads day and month to two digits but appends the year exactly as given; day 3 and month 7
     * give "03/07/" followed by the year.
     */
    public static String getDateddMMyyyy(int day, int month, int year) {
        String fullDate = "";

        fullDate += day < 10 ? ("0" + day) : day;
        fullDate += month < 10 ? ("/0" + month) : ("/" + month);
        fullDate += "/" + year;

        return fullDate;
    }

    public static String getFirstNameAndInitials(String name) {
        String firstName = name;

        // The trim only decides whether there is an inner space; the split still runs on the
        // untrimmed name.
        if (name.trim().contains(" ")) {
            String[] names = name.split(" ");
            firstName = names[0];

            // The second word's initial is added only if that word is longer than two characters
            // after trimming, so "Abc Defg" becomes "Abc D." while "Abc De" stays "Abc".
            if (names[1].trim().length() > 2)
                firstName += " " + names[1].substring(0, 1) + ".";
        }

        return firstName;
    }

    /**
     * Expects "H:mm"-style text and returns today's date at that hour and minute in epoch millis.
     * Seconds and milliseconds are kept from the current moment. Any parse failure returns 0.
     */
    public static long getTodayDate(String date) {
        try {
            Calendar today = Calendar.getInstance();
            String[] tArray = date.split(":");
            today.set(Calendar.HOUR_OF_DAY, Integer.parseInt(tArray[0]));
            today.set(Calendar.MINUTE, Integer.parseInt(tArray[1]));
            return today.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String makeSHA1Hash(String input)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {

        // A null input is replaced by a random UUID, so each null call yields a different hash.
        if (input == null) input = UUID.randomUUID().toString();

        MessageDigest md = MessageDigest.getInstance("SHA1");
        md.reset();
        byte[] buffer = input.getBytes("UTF-8");
        md.update(buffer);
        byte[] digest = md.digest();

        String hexStr = "";
        for (int i = 0; i < digest.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
            // keeps zero padding: byte 0x0A gives 10+256=266, then "10a", then "0a".
            hexStr += Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1);
        }
        return hexStr;
    }

    public static float longTOFloatPercent(long calories, long max_calories_batch) {
        // The division is done in long arithmetic, so the result is truncated before the float
        // conversion. For example, 37 and 200 give 3700/200 = 18. A zero maximum throws
        // ArithmeticException.
        return (calories * 100 / max_calories_batch);
    }

    public static float[] listToFloatArray(List<Float> list) {
        float[] floatArray = new float[list.size()];

        for (int i = 0; i < list.size(); i++)
            floatArray[i] = list.get(i);
        return floatArray;
    }

    public static int[] listToIntArray(List<Integer> list) {
        int[] intArray = new int[list.size()];

        for (int i = 0; i < list.size(); i++)
            intArray[i] = list.get(i);
        return intArray;
    }

    /**
     * This is an instance method, unlike the rest of the class. s must be non-empty. For example,
     * "abcdefg" with interval 3 gives ceil(7/3)=3 pieces: "abc", "def" and "g".
     */
    public String[] splitStringEvery(String s, int interval) {
        int arrayLength = (int) Math.ceil(((s.length() / (double) interval)));
        String[] result = new String[arrayLength];

        int j = 0;
        int lastIndex = result.length - 1;
        for (int i = 0; i < lastIndex; i++) {
            result[i] = s.substring(j, j + interval);
            j += interval;
        } //Add the last bit
        result[lastIndex] = s.substring(j);

        return result;
    }

    public static long getInitialDelayMinutes(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();

        // Target later in the current hour: at 10:20, a target of 10:45 returns 25.
        if (hour == calendar.get(Calendar.HOUR_OF_DAY) && minute >= calendar.get(Calendar.MINUTE)) {
            return minute - calendar.get(Calendar.MINUTE);
        } else if (hour > calendar.get(Calendar.HOUR_OF_DAY)) {
            // Target in a later hour today: at 10:20, a target of 12:05 returns 720 - 620 + 5 =
            // 105.
            return hour * 60 - (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) + minute;
        }

        // Any earlier time rolls over to the same clock time tomorrow. Converting milliseconds to
        // minutes truncates, so at 10:20:30 a target of 09:00 yields 1359.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long diff = calendar.getTimeInMillis() - System.currentTimeMillis();

        return TimeUnit.MILLISECONDS.toMinutes(diff);
    }

    /**
     * Parses both times as "HH:mm" on the same day. "09:15" to "10:45" gives 90, and an end before
     * the start gives a negative value.
     */
    public static  int getTimeDiffInMin(String startTime, String endTime) {
        int minutes = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date date1 = simpleDateFormat.parse(startTime);
            Date date2 = simpleDateFormat.parse(endTime);

            long difference = date2.getTime() - date1.getTime();
            minutes = (int) (difference / 60000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally means any parse failure quietly yields 0.
            return minutes;
        }
    }

    /**
     * Joins names with commas and puts "&" before the last one: {"a","b","c"} gives "a,b&c" and
     * {"a","b"} gives "a&b". A single element comes back unchanged.
     */
    public static String arrayToComaAndString(String []members){
        StringBuffer buffer=new StringBuffer();
        int i=2;
        try {
            buffer.append(members[0]);

            // An empty first entry is skipped by appending the second entry directly and starting
            // the loop at index 2, so {"","b","c","d"} gives "b,c&d".
            if(members[0].isEmpty()){
                i=2;
                try {
                    buffer.append(members[1]);
                } catch (Exception e) {
                }
            }
            else{
                i=1;
            }
            for (;i <members.length;i++){
                if(i== members.length -1){
                    buffer.append("&"+members[i]);
                    break;
                }
                buffer.append(","+members[i]);
            }

        }catch (Exception e)
        {
            // An empty array fails on members[0] and the method returns an empty string.
            e.printStackTrace();
        }
        return buffer.toString();
    }

}
