/*
 * Helpers that read and check user profile input. They derive age and the 220-minus-age maximum
 * heart rate from a "dd/MM/yyyy" birth date, shorten a name to its first word, and validate email,
 * number and height fields. CalcParams uses the maximum heart rate for zone percentages.
 */
package com.dralerio.grouptraining.utils.calc;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class UserParams {

    public static int getAge(String dob) {
        try {
            Date dateOfBirth = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(dob);
            Date today = new Date();
            long diffInMilliSec = today.getTime() - dateOfBirth.getTime();
            // Days are divided by 365 and truncated, leap days are ignored, so the age can change
            // a day or so away from the birthday.
            return (int) TimeUnit.DAYS.convert(diffInMilliSec, TimeUnit.MILLISECONDS) / 365;
        } catch (Exception e) {
            Timber.d(dob);
            Timber.d(e);
            Calendar calendar = Calendar.getInstance();
            int thisYear = calendar.get(Calendar.YEAR);
            // If full parsing fails, only the year field is used.
            int yearOfBirth = Integer.parseInt(dob.split("/")[2]);
            return thisYear - yearOfBirth;
        }
    }

    public static int getMaxHR(String dob) {
        return 220 - getAge(dob);
    }

    public static String getFirstName(String name) {
        String Name = name.trim();
        if (Name.contains(" ")) Name = Name.split(" ")[0];
        return Name;
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean validFloat(String value) {
        // A value with a leading dot is rejected even though Float.parseFloat would accept it.
        if (value.startsWith(".")) return false;
        try {
            Float.parseFloat(value);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public static boolean isValidHeight(String height, boolean isInFt) {
        try {
            int h = Integer.parseInt(height);
            // Feet must be 1–8 and inches 0–11; non-integer text is invalid.
            if (isInFt)
                return h > 0 && h < 9;
            else
                return h >= 0 && h < 12;

        } catch (Exception e) {
            return false;
        }
    }
}
