/*
 * Checks CalcParams' rules without a device: HR read from manufacturer bytes by their length and
 * from hub MQTT hex strings by their form, zones as a share of the age-predicted maximum, and
 * calories from gender, weight, age and HR. Robolectric runs the tests with a plain Application.
 */
package com.dralerio.grouptraining.utils.calc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dralerio.grouptraining.db.user.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the live session rests on: HR from a strap's or the hub's data, zones and calories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalcParamsTest {

    @Test
    public void hrFromManufacturerDataByItsLength() {
        // One byte gives that byte read unsigned: (byte) 150 is -106 but yields 150. Four bytes
        // give the last byte, sixteen give index 6, and two or none give 0.
        assertEquals(150, CalcParams.getHRFromDevice(new byte[]{(byte) 150}));
        assertEquals(180, CalcParams.getHRFromDevice(new byte[]{1, 2, 3, (byte) 180}));
        byte[] sixteen = new byte[16];
        sixteen[6] = 99;
        assertEquals(99, CalcParams.getHRFromDevice(sixteen));
        assertEquals(0, CalcParams.getHRFromDevice(new byte[]{1, 2}));
        assertEquals(0, CalcParams.getHRFromDevice(new byte[0]));
    }

    @Test
    public void hrFromEachMqttRawDataForm() {
        // The hex "96" sits at characters 26 and 27 (byte 13) of a 62-character string, giving
        // 150.
        String sixtyTwo = "FFFFFF00000000000000000000" + "96" + "0000000000000000000000000000000000";
        assertEquals(150, CalcParams.getHRFromMqtt(sixtyTwo));
        // Hex 78 is 120 and hex 64 is 100; the too-short form below yields 0.
        assertEquals(120, CalcParams.getHRFromMqtt("02011AFFFFFF7800"));
        assertEquals(100, CalcParams.getHRFromMqtt("020106FF590064"));
        assertEquals(0, CalcParams.getHRFromMqtt("0201061A"));
        assertEquals(0, CalcParams.getHRFromMqtt(""));
    }

    @Test
    public void zonesFromAgePredictedMaximum() {
        UserEntity user = new UserEntity();
        // A birth date of January 1st, 41 years back, makes the age 41 all year.
        user.setDob("01/01/" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 41));
        int max = UserParams.getMaxHR(user.getDob());
        // The zone is hr * 100 / max with integer division; 250 bpm, above the maximum, is capped
        // at 99.
        assertEquals(150 * 100 / max, CalcParams.getAvgHRZone(user, 150));
        assertEquals(99, CalcParams.getAvgHRZone(user, 250));
        // The boundaries are exact: 91 gives 4 and 92 gives 5, while 61 gives 2 and 60 gives 1.
        assertEquals(4, CalcParams.getZone(91));
        assertEquals(5, CalcParams.getZone(92));
        assertEquals(2, CalcParams.getZone(61));
        assertEquals(1, CalcParams.getZone(60));
    }

    @Test
    public void caloriesFromGenderWeightAgeAndHr() {
        // The duration is in seconds: 600 s at 9.70 kcal/min is about 97 kcal, and 1 s at 10.05
        // kcal/min is 10.05 / 60.
        UserEntity man = person("M", 70, 30), woman = person("F", 60, 40);
        // M: (0.6309*120 + 0.1988*70 + 0.2017*30 - 55.0969) kJ/min / 4.184 = 9.70 kcal/min.
        assertEquals(96.98, CalcParams.getCalories(man, 120, 600), 0.05);
        // F: (0.4472*150 - 0.1263*60 + 0.074*40 - 20.4022) / 4.184 = 10.05 kcal/min.
        assertEquals(10.05 / 60, CalcParams.getCalories(woman, 150, 1), 0.001);
        // Below 60 bpm counts as 60.
        assertEquals(CalcParams.getCalories(man, 60, 60), CalcParams.getCalories(man, 40, 60), 0.0001);
    }

    /**
     * Only gender, weight and age are set; no birth date is given, so the calories come from the
     * age field.
     */
    private static UserEntity person(String gender, float kg, int age) {
        UserEntity u = new UserEntity();
        u.setGender(gender);
        u.setWeight_kg(kg);
        u.setAge(age);
        return u;
    }
}
