/*
 * Key strings for values stored or passed by name. Only the text matters to a lookup, so two
 * constants with the same text address the same entry, and changing a string means values already
 * stored under the old text are no longer found.
 */
package com.dralerio.grouptraining.utils.constants;

public interface Keys
{
	String KEY_IS_BLE = "is_ble";

	String KEY_DEVICE_NAME = "device_name";

	String KEY_DEVICE_ADDRESS = "device_address";

	/**
	 * The text reads "id_add_device"; use the constant rather than retyping the string, since
	 * lookups match this exact spelling.
	 */
	String KEY_IS_ADD_DEVICE = "id_add_device";

	String KEY_BATCH_TYPE = "batch_type";

	String KEY_BODY = "body";

	String KEY_MESSAGE = "message";

	String KEY_IS_ADD_USER = "add_user";

	String KEY_BATCH_ID = "batch_id";

	String KEY_BATCH_DATE = "batch_date";

	String KEY_BATCH_NAME = "batch_name";

	String KEY_BATCH_LIFE = "batch_life";

	String KEY_MONGO_BATCH_ID = "batch_id_mongo";
	
	String KEY_MQTT_SERVER_URL = "mqtt_server_url";
	String KEY_MQTT_SERVER_PORT = "mqtt_server_port";
	String KEY_MQTT_CASE = "mqtt_case";
	String KEY_MQTT_QOS = "mqtt_qos";
	String KEY_TRAINER_TYPE = "trainer_type";

	/**
	 * The text here is "is_member"; lookups match on that text, not on the constant's name.
	 */
	String KEY_IS_TRAINER = "is_member";
	String KEY_TRAINER_NAME = "trainer_name";
	String KEY_TRAINER_EMAIL = "trainer_email";
	String KEY_TRAINER_GENDER = "trainer_gender";
	String KEY_TRAINER_UUID = "trainer_uuid";
	String KEY_BOOST_DURATION = "boost_duration";

	String KEY_CLUB_NAME = "club_name";
	String KEY_CLUB_EMAIL = "club_email";
	String KEY_CLUB_PHONE = "club_phone";
	String KEY_CLUB_ADDRESS = "club_address";
	String KEY_IMAGE_LOCATION = "image_location";
	String KEY_IMAGE_URL = "image_url";
	String KEY_EMAIL_ID = "email_id";
	String KEY_SHOW_CLUB = "shoe_club";

	String KEY_FROM_SESSION = "from_session";

	String KEY_ALLOW_SESSION = "allow_session";

	String KEY_ALLOW_REMOVE_USER = "remove_user";

	String KEY_NOW = "now";

	String KEY_GRID_ROWS = "grid_options_row";
	String KEY_GRID_COLUMNS = "grid_options_col";

	String KEY_SHOW_BACKGROUND = "show_background";

	String KEY_SHOW_MONTH_UI = "shoe_month_ui";

	String KEY_RECYCLER_HEIGHT = "grid_recycler_height";
	String KEY_GRID_HEIGHT = "grid_height";

	String KEY_TOGGLE_BACKGROUND = "toggle_background";

	String KEY_NEED_TO_AUTO_START = "key_need_to_auto_start";

	String KEY_NEED_TO_SYNC = "key_need_to_sync";

	String KEY_IS_BATCH_ADDED = "is_batch_added";

	String KEY_SEND_RESULT_EMAIL = "send_email";

	String KEY_NEED_TO_REMOVE_USER = "key_need_to_remove_user";

	String KEY_UB_ID = "ub_id";

	String KEY_TS_ID = "ts_id";

	/**
	 * Key texts mix styles (snake_case, camelCase as here, upper case for the S3 and FILE keys);
	 * matching is exact and case-sensitive, so the constant must be used as is.
	 */
	String SHOW_DOWNLOAD_MEMBER_DIALOG = "showDownloadMemberDialog";

	String CREATE_ALARM_TODAY_TIME = "create_alarm_today_time";

	String KEY_LAST_API_CALL_MILLIS = "last_api_call_time_stamp";

	String KEY_PAYLOAD = "payload";

	String KEY_IS_DEVICE_PERSONAL = "isDevicePersonal";

	/**
	 * Shares "trainer_name" with KEY_TRAINER_NAME, just as KEY_OWNER_EMAIL shares "trainer_email"
	 * with KEY_TRAINER_EMAIL; within one store, writing either constant of a pair overwrites the
	 * other.
	 */
	String KEY_OWNER_NAME = "trainer_name";

	String KEY_OWNER_EMAIL = "trainer_email";

	String KEY_OWNER_ID = "trainer_id";

	String KEY_OWNER_ACCOUNT_ID = "account_id";

	String KEY_IS_RESTORE_MESSAGE_SHOWN = "is_restore_message_shown";

	String KEY_THEME_ID = "theme_id";

	String KEY_IS_UNIT_TYPE_METRIC = "is_unit_type_metric";

	String KEY_GOTO_FRAGMENT = "goto_fragment";

	String KEY_ACCEPT_INVITE = "accept_invite";

	String KEY_COUNT = "count";

	String KEY_INSTALL_DATE = "install_date";

	String KEY_S3_DOWNLOAD_PATH = "S3_DOWNLOAD_PATH";

	String KEY_S3_UPLOAD_PATH = "S3_UPLOAD_PATH";

	String KEY_DOWNLOADED_FILE_PATH = "key_downloaded_file_path";

	String KEY_FORCE_RESTORE_BACKUP_VERSION = "force_backup_version";

	String KEY_BACKUP_TYPE = "key_backup_type";

	String KEY_IS_DELETE = "isDelete";

	String KEY_SESSION_ID = "session_id";
	
	/**
	 * The text is just "shown", so any other key spelled the same way in the same store addresses
	 * the same entry.
	 */
	String KEY_TRIAL_END_SHOWN = "shown";

	String KEY_PROGRAM_ID = "program_id";

	String KEY_PROGRAM_MONGO_ID = "program_mongo_id";

	String KEY_MQTT_ALERT_SHOWN = "mqtt_alert_shown";

	String START_BATCH = "start_batch";

	String ACTION = "action";

	String KEY_TITLE = "title";

	String ALARM_BATCH_ID = "alarm_batch_id";

	String ADD_DAYS = "add_day";

	String KEY_FILE_ABSOLUTE_PATH = "fileAbsolutePath";

	String KEY_SUBSCRIPTION_MESSAGE = "subscription_message_1";

	String KEY_FILE_TYPE = "FILE_TYPE";

	String KEY_FILE_PATH = "FILE_PATH";

	String KEY_GRID_ITEM_ID = "grid_item_id";

	String SET_ALARM_FOR_HOLE_DAY = "set_alarm_for_hole_day";

	String KEY_NEED_TO_PLAY_BEEP = "need_to_play_beep";

	String KEY_SESSION_DURATION = "session_duration";

	String KEY_SESSION_USER_ID = "session_user_id";
}
