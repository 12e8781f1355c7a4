/*
 * Notification ids 1 to 3, all distinct, and two notification channel id strings.
 */
package com.dralerio.grouptraining.utils.constants;

public interface Notifs
{
	// NOTIFICATION IDs
	int UPLOAD_NOTIFICATION_ID = 1;
	int DOWNLOAD_NOTIFICATION_ID = 2;
	int BULK_NOTIFICATION_ID = 3;

	String BACKUP_CHANNEL_ID = "com.dralerio.grouptraining.backup";

	String BULK_CHANNEL_ID = "com.dralerio.grouptraining.bulkUpload";
}
