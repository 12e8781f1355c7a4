/*
 * Fitness calculations built on heart rate and user profile data. The code extracts heart-rate
 * values from raw BLE bytes or MQTT hex text, and derives zone thresholds and zone percentages
 * from an age-based maximum of 220 minus age. It estimates calories from average heart rate,
 * weight, age and gender, and aggregates comma-separated value lists. It also converts between
 * metric and imperial units. Every method is static and stateless; UserParams supplies the
 * date-of-birth based maximum heart rate.
 */
package com.dralerio.grouptraining.utils.calc;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.dralerio.grouptraining.db.user.UserEntity;

import java.util.Locale;

import timber.log.Timber;

@SuppressLint("DefaultLocale")
public class CalcParams {
    private static final String TAG = "nnn_CalcParams";

    /**
     * Renders each byte as two hex digits (the formatter treats negative bytes as unsigned), then
     * picks the reading by payload length: byte 0 for 1 byte, byte 3 for 4 bytes and byte 6 for 16
     * bytes. The result lies in 0–255, and any other length or empty input returns 0.
     */
    public static int getHRFromDevice(byte[] value) {
        if (value != null && value.length > 0) {
            StringBuilder stringBuilder = new StringBuilder(value.length);
            for (byte byteChar : value)
                stringBuilder.append(String.format("%02X ", byteChar));

            String[] stringBuilderArray = stringBuilder.toString().split(" ");
            if (stringBuilderArray.length == 1)
                return Integer.parseInt(stringBuilderArray[0], 16);
            else if (stringBuilderArray.length == 4)
                return Integer.parseInt(stringBuilderArray[3], 16);
            else if (stringBuilderArray.length == 16)
                return Integer.parseInt(stringBuilderArray[6], 16);
            else
                return 0;
        } else
            return 0;
    }

    public static int getHRFromMqtt(String hr) {
        String hr_hex = "00";

        // Null or empty input, or text with no "FF", leaves "00" and returns 0.
        if (!TextUtils.isEmpty(hr))
            if (hr.length() == 62 && hr.contains("FFFFFF"))
                hr_hex = String.valueOf(hr.charAt(26)) + hr.charAt(27);
            else if (hr.contains("FFFFFF")) {
                // The heart rate is taken from the two hex characters right after the first
                // "FFFFFF" marker; "12FFFFFF4A00" yields "4A", which is 74.
                hr = hr.split("FFFFFF")[1];
                hr_hex = hr.charAt(0) + String.valueOf(hr.charAt(1));
            } else if (hr.contains("FF")) {
                String[] ff = hr.split("FF");
                if (ff.length > 0)
                    hr = ff[ff.length - 1];
                else
                    hr = "00";
                // Otherwise the last two characters of the final "FF"-separated segment are used.
                hr_hex = hr.substring(hr.length() - 2);
            }

        return Integer.parseInt(hr_hex, 16);
    }

    public static int getAvgHRZone(UserEntity userEntity, int avgHR) {
        // Average heart rate as an integer percentage of the maximum: average 150 with a maximum
        // of 190 gives 15000/190 = 78. Results above 98 are forced to 99.
        int zone = (avgHR * 100) / UserParams.getMaxHR(userEntity.getDob());
        if (zone > 98)
            zone = 99;
        return zone;
    }

    /**
     * At age 30 the maximum is 190, which gives "190,171,133,95" for 100%, 90%, 70% and 50%.
     */
    public static String getHRZones(UserEntity user) {
        int[] max = {220 - user.getAge()};

        String maxHR = "";
        maxHR += max[0] + ",";
        maxHR += Math.round((float) max[0] * 0.90f) + ",";
        maxHR += Math.round((float) max[0] * 0.70f) + ",";
        maxHR += Math.round((float) max[0] * 0.50f);

        return maxHR;
    }

    public static int[] getHRZones(int age) {
        int[] max = {220 - age};
        // Same percentages as the string version, but framed by the maximum plus 20 on top and a
        // fixed 40 at the bottom: age 30 gives {210,171,133,95,40}.
        return new int[]{max[0] + 20, Math.round((float) max[0] * 0.90f), Math.round((float) max[0] * 0.70f), Math.round((float) max[0] * 0.50f), 40};
    }

    public static int[] getNewHRZones(int age) {
        int[] max = {220 - age};
        // Five-zone thresholds at 100/91/83/70/60% and a floor of 0: age 30 gives
        // {190,173,158,133,114,0}. These percentages match the cut-offs in getZone.
        return new int[]{max[0], Math.round((float) max[0] * 0.91f), Math.round((float) max[0] * 0.83f), Math.round((float) max[0] * 0.70f), Math.round((float) max[0] * 0.60f), Math.round((float) max[0] * 0f)};
    }

    /**
     * The shares add up to 100%, but each part is rounded on its own, so their sum can differ from
     * totalHeight by one. A height of 100 gives 19, 25, 25 and 31.
     */
    public static int[] getZoneHeights(int totalHeight) {
        int[] height = new int[4];
        height[0] = Math.round((float) totalHeight * 0.19F);
        height[1] = Math.round((float) totalHeight * 0.25F);
        height[2] = Math.round((float) totalHeight * 0.25F);
        height[3] = Math.round((float) totalHeight * 0.31F);
        return height;
    }


    public static float getCalories(UserEntity user, int oldAvgHR, int seconds) {
        int avgHR = oldAvgHR;

        // Average heart rates below 60 are raised to 60 before the formula is applied.
        if (avgHR < 60) avgHR = 60;
        String gender = user.getGender();
        float weight = user.getWeight_kg();
        int age = user.getAge();
        double kj, kcal;
        // Only "M" selects the first regression; any other gender value uses the second.
        if (gender.equals("M")) {
            kj = 0.6309 * avgHR + 0.1988 * weight + 0.2017 * age - 55.0969;
        } else {
            kj = 0.4472 * avgHR - 0.1263 * weight + 0.074 * age - 20.4022;
        }
        // The regression result is treated as kJ per minute: male, heart rate 140, 80 kg and age
        // 30 give about 55.18 kJ, which is 13.19 kcal per minute, about 791 per hour and about
        // 131.9 kcal for 600 seconds.
        kcal = kj / 4.184;

        kcal *= 60;     //kcal per hour
        kcal *= (float) seconds / (60 * 60);
        // abs() keeps the estimate non-negative when the formula goes below zero, for example at
        // low heart rates.
        kcal = Math.abs(kcal);
        return (float) kcal;
    }


    public static float convToDecimals(int decimals, float value) {
        try {
            // Formats with the default locale, so the comma replacement is needed for locales that
            // use a decimal comma. If parsing fails, the unrounded value is returned.
            String floatValue = String.format("%." + decimals + "f", value);
            if (floatValue.contains(",")) floatValue = floatValue.replaceAll(",", ".");
            return Float.parseFloat(floatValue);
        } catch (Exception e) {
            return value;
        }
    }

    public static float getTotal(String list) {

        String[] iList = list.split(",");
        float total = 0;

        // Any non-numeric entry, including an empty list string, throws NumberFormatException to
        // the caller.
        for (String value : iList)
            total += Float.parseFloat(value);

        return total;

    }

    public static int getAverage(String list) {
        int total = 0;
        try {
            if (!TextUtils.isEmpty(list)) {
                String[] iList = list.split(",");
                for (String value : iList)
                    total += Integer.parseInt(value);

                // Integer division truncates, so "70,71" averages to 70. Null or empty input
                // returns 0.
                if (iList.length > 0)
                    total = total / iList.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getAverage: " + e.toString());
        }


        return total;

    }

    public static int getMaxValue(String list) {

        String[] iList = list.split(",");
        int max = 0;

        if (iList.length > 0) {
            // An empty string splits into one empty entry, which returns 0. The first value seeds
            // the maximum, so all-negative lists still work.
            if (!TextUtils.isEmpty(iList[0])) {
                max = Integer.parseInt(iList[0]);

                for (String value : iList)
                    if (Integer.parseInt(value) > max)
                        max = Integer.parseInt(value);
            }
        }

        return max;

    }

    public static int getAverage(int[] list) {
        try {
            int total = 0;
            for (int value : list)
                total += value;

            // An empty array skips the division and returns 0; otherwise the average is truncated
            // toward zero.
            if (list.length > 0)
                total = total / list.length;

            return total;
        } catch (Exception e) {
            Timber.e(e);
            return 0;
        }
    }

    public static int getMaxValue(int[] list) {
        int max = 0;
        // An empty array returns 0; otherwise the result is the largest element, even if all are
        // negative.
        if (list.length > 0) {
            max = list[0];
            for (int value : list)
                if (value > max)
                    max = value;
        }
        return max;
    }

    public static String getHeightInCms(int feet, int inch) {
        // For example, 5 ft 10 in gives 152.4 + 25.4 = "177.80".
        float calculatedVal = (float) feet * 30.48f + (float) inch * 2.54f;
        return String.format(Locale.ENGLISH, "%.2f", calculatedVal);
    }

    public static String[] getHeightInFeetInches(float cm) {
        // Both parts are truncated rather than rounded: 180 cm gives 5 ft with 27.6 cm left over,
        // which is 10 inches.
        int feet = (int) (cm / 30.48f);
        cm -= ((float) feet * 30.48f);

        int inches = (int) (cm / 2.54f);

        return new String[]{String.valueOf(feet), String.valueOf(inches)};
    }

    public static String getWeightInKg(float lb) {
        return getTwoDecimals(lb * 0.453592f);
    }

    public static String getWeightInLbs(float kg) {
        return getTwoDecimals(kg * 2.20462f);
    }

    private static String getTwoDecimals(float twoDec) {
        return String.format(Locale.ENGLISH, "%.2f", twoDec);
    }

    /**
     * Returns acScore (in Range 0 to 1) according to the hrZone provided
     *
     * @param hrZone hrZone according to Threshold, which may range from 0 to 100
     * @return (in Range 0 to 1) according to the hrZone
     */
    public static float getAcScore(int hrZone) {
        return (float) hrZone / 100;
    }

    public static float getCalorieFactor(int type) {
        // Each case, including the default, sets 1.0, so the factor is 1.0 for any type.
        float factor = 0;
        switch (type) {
            case 1:
                factor = 1.0f;
                break;
            case 2:
                factor = 1.0f;
                break;
            case 3:
                factor = 1.0f;
                break;
            default:
                factor = 1.0f;
        }
        return factor;
    }

    public static int getZone(int hrZone) {
        int zone;

        // The boundaries are exclusive: exactly 91 is zone 4, 92 is zone 5 and 60 or below is zone
        // 1.
        if (hrZone > 91)
            zone = 5;
        else if (hrZone > 83)
            zone = 4;
        else if (hrZone > 70)
            zone = 3;
        else if (hrZone > 60)
            zone = 2;
        else
            zone = 1;

        return zone;
    }
}
