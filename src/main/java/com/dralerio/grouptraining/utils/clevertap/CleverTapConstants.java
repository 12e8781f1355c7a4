/*
 * Event names for CleverTap analytics, declared as interface fields and so implicitly public
 * static final. The string, not the constant's name, is what is recorded as the event name, so
 * editing a string starts a separate event in the reports while renaming a constant changes
 * nothing that is recorded.
 */
package com.dralerio.grouptraining.utils.clevertap;

public interface CleverTapConstants
{
	String EVENT_BOOST_STARTED           = "Session Boost Started";
	String EVENT_SESSION_BACK_PRESSED    = "Session Back Pressed";
	String EVENT_DEVICE_ADDED            = "Device Added";
	String EVENT_DEVICE_REMOVED          = "Device Removed";
	String EVENT_SESSION_STARTED         = "Session Started";
	String EVENT_SESSION_ENDED           = "Session Ended";
	String EVENT_SESSION_SHARED          = "Session Shared";
	String EVENT_SESSION_DETAIL          = "Session Detail";
	String EVENT_SESSION_DELETED         = "Session Deleted";
	String EVENT_PERIODIC_BACKUP         = "Periodic Backup";
	String EVENT_BATCH_CREATED           = "Batch Created";
	String EVENT_BATCH_EDITED            = "Batch Edited";
	String EVENT_BATCH_DELETED           = "Batch Deleted";
	String EVENT_MEMBER_ADDED            = "Member Added";
	String EVENT_MEMBER_UPDATED          = "Member Updated";
	String EVENT_MEMBER_DELETED          = "Member Deleted";
	String EVENT_TRAINER_UPDATED         = "Trainer Updated";
	String EVENT_TRAINER_DELETED         = "Trainer Deleted";
	String EVENT_SIGN_IN                 = "Sign In";
	String EVENT_SIGN_OUT                = "Sign Out";
	String EVENT_SIGN_UP                 = "Sign Up";
	String EVENT_GOOGLE_SIGN_IN          = "Google Sign In";
	String EVENT_SETTING_SEND_RESULT_EMAIL = "Settings Send Result Email";
	String EVENT_SETTING_BOOST_MODE_DURATION = "Settings Boost Mode Duration";
	/**
	 * Recorded as "Settings Is BLE"; reports list this event under that text, not under the
	 * setup-type wording of the constant.
	 */
	String EVENT_SETTING_SETUP_TYPE          = "Settings Is BLE";
	String EVENT_SETTING_UNIT_TYPE           = "Settings Is Unit Type";
	/**
	 * The three program events use lower snake_case text, unlike the others, so reports show them
	 * in that form.
	 */
	String EVENT_PROGRAM_CREATED             = "program_created";
	String EVENT_PROGRAM_UPDATED             = "program_updated";
	String EVENT_PROGRAM_DELTED              = "program_deleted";
	String EVENT_SUBSCRIPTION_CHECK          = "Subscription Check";
	String EVENT_DEFAULT_SUBSCRIPTION        = "Default Subscription";
}
