/*
 * Schedules a one-shot wake-up alarm that, when it fires, opens the sign-in screen carrying a
 * batch id. setAlarm puts the id into a broadcast aimed at this same receiver and registers it
 * with AlarmManager. When the alarm fires, the system delivers that broadcast to onReceive, which
 * reads the id back under the shared BATCH_ID key.
 */
package com.dralerio.grouptraining.create_alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dralerio.grouptraining.intro.SignInActivity;

import java.util.Calendar;
import java.util.Random;

public class ReminderAlarmManager extends BroadcastReceiver {

	public static final String BATCH_ID = "batch_id";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts without the key are ignored. hasExtra checks only that the key exists, so a
		// null id is still forwarded.
		if (intent.hasExtra(BATCH_ID) ){
			Log.e("onReceive","--true");
			// A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for
			// startActivity to succeed from here.
			Intent intent1 = new Intent(context, SignInActivity.class)
					.putExtra(BATCH_ID,intent.getStringExtra(BATCH_ID))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
		}
	}

	public static void setAlarm(Activity context, long millisSec, String batchID) {
		Intent intent = new Intent(context, ReminderAlarmManager.class);
		intent.putExtra(BATCH_ID,batchID);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				new Random().nextInt(), intent, 0);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// API 23+ fires exactly even in Doze idle. API 19 to 22 needs setExact because set became
		// inexact from KitKat. Older releases treat set as exact.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millisSec,
					pendingIntent);
		} else {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, millisSec, pendingIntent);
			} else {
				alarmManager.set(AlarmManager.RTC_WAKEUP, millisSec, pendingIntent);
			}
		}
		// Logs whole minutes until the alarm; for example, 5,400,000 ms ahead / 60,000 = 90.
		Log.e("onReceive setAlarm","-*"+((millisSec-Calendar.getInstance().getTimeInMillis())/(60*1000)));
	}

}
