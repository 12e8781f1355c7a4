/*
 * App-wide values: format patterns, separators, time spans in milliseconds, numeric codes for
 * request, batch and event types and filters, and heart-rate zone thresholds and ratios. Codes are
 * plain ints, so constants within a group are told apart only by their numbers.
 */
package com.dralerio.grouptraining.utils.constants;

public interface Values
{
	String TAG = "nnn_";

	String VALUE_ = "";

	String APP_NAME = "dralerio_club";

	String FILE_PROVIDER = "com.dralerio.clubfileprovider";

	String VALUE_MALE = "male";

	String VALUE_FEMALE = "female";

	String VALUE_M = "M";

	String VALUE_F = "F";

	String VALUE_CM = "cm";

	String VALUE_INCH = "ft/inch";

	String VALUE_KG = "kg";

	String VALUE_LB = "lb";

	String VALUE_OS_ANDROID = "android";

	String VALUE_OS_IOS = "ios";

	String DATE_FORMAT_DDMMYYYY = "dd/MM/yyyy";

	// DATES
	long MILLIS_ONE_MINUTE = 60 * 1000;

	/**
	 * Each span builds on the previous: 60 × 60,000 = 3,600,000 ms per hour, then 24 × 3,600,000 =
	 * 86,400,000 ms per day; multiplying by the long minute value keeps the arithmetic in long.
	 */
	long MILLIS_ONE_HOUR = 60 * MILLIS_ONE_MINUTE;

	long MILLIS_ONE_DAY = 24 * MILLIS_ONE_HOUR;

	String DATE_SEPERATOR = "=";

	String TIME_SEPERATOR = "_";

	String DAY_SEPERATOR = ",";

	// REQUEST TYPE

	int TYPE_ADD_DEVICE = 0;

	int TYPE_ADD_MEMBER = 1;

	int TYPE_ADD_BATCH = 2;

	int TYPE_BULK_UPLOAD = 3;

	int TYPE_UPLOAD_BACKUP = 4;

	int TYPE_DOWNLOAD_BACKUP = 5;

	int TYPE_GRID_OPTIONS = 6;

	int TYPE_LOGOUT = 7;

	int TYPE_SUBSCRIPTION = 8;

	int TYPE_BACKGROUND_TOGGLE = 9;

	int TYPE_UNIT_TOGGLE = 10;

	int TYPE_ADD_TRAINER = 11;

	int TYPE_BOOST_DURATION = 12;

	int TYPE_SEND_RESULT_EMAIL = 13;

	int TYPE_SERVER_SETUP = 14;

	int TYPE_CLUB_PROFILE = 15;

	int TYPE_ADD_PROGRAM = 16;

	int TYPE_SETUP_TYPE = 17;

	int TYPE_CREATE_SUBSCRIPTIONS = 18;

	/**
	 * The request-type codes, with PLAY_BEEP and BUY_SUBSCRIPTION below, are all distinct: 0
	 * through 18, then 20 through 24 out of order; 19 is unused.
	 */
	int TYPE_SYNC_IN_RUN = 20;

	int TYPE_AUTO_START = 23;

	int TYPE_REMOVE_MEMBER_AFTER_SESSION_END = 22;

	int PLAY_BEEP = 21;

	int BUY_SUBSCRIPTION = 24;

	// SHOW
	int VALUE_SHOW_LOGS = 3;

	int VALUE_SHOW_BATCHES = 1;

	int VALUE_SHOW_SETTINGS = 2;

	// LIFE
	int VALUE_BATCH_LIFE_WEEKLY = 0;

	int VALUE_BATCH_LIFE_INVITES = 1;

	// TRAINER TYPE

	int VALUE_TYPE_LEAD = 0;

	int VALUE_TYPE_MEMBER = 1;

	String VALUE_UNASSIGNED = "unassigned";
	String VALUE_DRALERIO_DEVICE = "dralerio_chest_strap";
	String VALUE_DRALERIO_GYM = "dralerio_gym";

	int NEGATIVE = -1;

	int FILTER_AVG_HR = 1;

	int FILTER_HR_ZONE = 2;

	int FILTER_CALORIES = 3;

	int FILTER_ACTIVE_TIME = 4;

	int FILTER_EFFORT_SCORE = 5;

	int HEART_RATE = 4;
	
	// BATCH TYPES
	int BATCH_GROUP_CLASS = 1;

	int BATCH_GYM_SLOT = 2;

	int BATCH_WHOLE_DAY = 3;
	
	int BATCH_MEETINGS = 4;
	
	int BATCH_LIVE_WORKOUTS = 5;
	
	int BATCH_STRESS_TEST = 6;

	// EVENT TYPES
	int EVENT_TYPE_HIIT = 0;

	int EVENT_TYPE_ZUMBA = 1;

	int EVENT_TYPE_CARDIO = 2;

	int EVENT_TYPE_SPINNING = 3;

	int EVENT_TYPE_FUNCTIONAL = 4;

	int EVENT_TYPE_BOOTCAMP = 5;

	int EVENT_TYPE_YOGA = 6;

	int EVENT_TYPE_AEROBIC = 7;

	int EVENT_TYPE_CIRCUIT_TRAINING = 8;

	int EVENT_TYPE_LES_MILLS = 9;

	int EVENT_TYPE_OTHER = 10;

	int EVENT_TYPE_RUNNING = 11;

	int EVENT_TYPE_CYCLING = 12;

	int EVENT_TYPE_TREADMILL = 13;

	int EVENT_TYPE_TENNIS = 14;

	int EVENT_TYPE_FOOTBALL = 15;

	int EVENT_TYPE_BASKETBALL = 16;

	int EVENT_TYPE_BADMINTON = 17;

	int CYCLING_RESTIENCE = 1;

	int EVENT_TYPE_ROWING = 18;

	int HR_EXTRA = 20;

	int HR_CUT_OFF = 60;

	int HR_MAX = 220;
	
	/**
	 * Each fractional start equals its PERC_INT_ counterpart over 100: 0.9 and 90, 0.7 and 70, 0.5
	 * and 50.
	 */
	float PERC_PEAK_START = 0.9f;
	
	float PERC_CARDIO_START = 0.7f;
	
	float PERC_FAT_START = 0.5f;

	int PERC_INT_PEAK_START = 90;

	int PERC_INT_CARDIO_START = 70;

	int PERC_INT_FAT_START = 50;

	int PERC_INT_BELOW_RELAX = 40;

	/**
	 * These fall from 100 to 0; PERC_INT_4_START and PERC_INT_5 are both 0.
	 */
	int PERC_INT_0 = 100;

	int PERC_INT_1 = 91;

	int PERC_INT_2 = 83;

	int PERC_INT_3 = 70;

	int PERC_INT_4 = 60;

	int PERC_INT_4_START = 0;

	int PERC_INT_5 = 0;

	/**
	 * The four ratios add to 1.00 (0.19 + 0.25 + 0.25 + 0.31).
	 */
	float HR_RATIO_PEAK = 0.19f;
	float HR_RATIO_CARDIO = 0.25f;
	float HR_RATIO_FAT_BURN = 0.25f;
	float HR_RATIO_RELAX = 0.31f;

	/**
	 * Zone numbers rise from 1 (relax) to 5 (peak), with rest given 6 rather than 0.
	 */
	int HR_ZONE_REST      = 6;
	int HR_ZONE_PEAK      = 5;
	int HR_ZONE_CARDIO    = 4;
	int HR_ZONE_Y         = 3;
	int HR_ZONE_FAT_BURN  = 2;
	int HR_ZONE_RELAX     = 1;
}
