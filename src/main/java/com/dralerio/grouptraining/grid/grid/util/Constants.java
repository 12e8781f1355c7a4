/*
 * Shared constants: timing intervals and durations, case codes running from -1 to 4, and one
 * string key.
 */
package com.dralerio.grouptraining.grid.grid.util;

public interface Constants {

    int CALCULATE_CALORIES_SECONDS = 1;
    int INSERT_HR_INTERVAL = 1;
    int ALERT_INTERVAL = 5;

    int CASE_TOGGLE_ALL = -1;
    int CASE_HR = 0;
    int CASE_CAL = 1;
    int CASE_HR_ZONE = 2;
    int CASE_SCORE = 3;
    int CASE_TIME_IN_TARGET = 4;

    int SHOW_TOP_THREE_INTERVAL = 5 * 60;
    int SHOW_TOP_THREE_DURATION = 10_000;

    int RESTART_SCAN_SECONDS = 5 * 60;
    int TIMEOUT_MILLIS = 60_000;

    String DEVICE_RE_ASSIGNED = "device_reassigned";

}
