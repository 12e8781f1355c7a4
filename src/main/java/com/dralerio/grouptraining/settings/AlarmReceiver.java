/*
 * Receives a broadcast and, based on its "action" string extra, opens HomeActivity with that
 * action passed on, so the activity decides what to do next. Two values are handled:
 * "set_alarm_for_hole_day", which is forwarded alone, and "start_batch", which also copies the
 * "batch_id" extra. Any other value, or a missing extra, opens nothing. Exceptions raised along
 * the way are caught and only printed, so a bad broadcast does not crash the process.
 */
package com.dralerio.grouptraining.settings;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dralerio.grouptraining.home.HomeActivity;

public class AlarmReceiver extends BroadcastReceiver {

    SettingsViewModel viewModel;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            viewModel = new SettingsViewModel((Application) context.getApplicationContext());
            Log.e("ACTION", true + "");
            if (intent.hasExtra("action")) {
                Log.e("ACTION", "-" + intent.getStringExtra("action"));
                if (intent.getStringExtra("action").equals("set_alarm_for_hole_day")) {
                    Log.e("ACTION", "-" + 9);
                    Intent intent1 = new Intent(context, HomeActivity.class);
                    intent1.putExtra("action", "set_alarm_for_hole_day");
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // receiver's Context, which is not an Activity.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    Log.e("ACTION", "-" + 10);

                } else if (intent.getStringExtra("action").equals("start_batch")) {
                    Intent intent1 = new Intent(context, HomeActivity.class);
                    intent1.putExtra("action", intent.getStringExtra("action"));
                    intent1.putExtra("batch_id", intent.getStringExtra("batch_id"));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
