/*
 * Backs the settings screen in four ways: it builds the list of settings rows, reads and writes
 * boolean flags in the injected SharedPreferences, starts background work through WorkCreator, and
 * schedules alarms. Every flag accessor reads spfUser, so the component's inject call in the
 * constructor must run first. setAutoStart checks the auto-start flag and the once-per-day gate in
 * getNeedToCreate. It then sets a wake-up alarm for just after the next midnight and sets one
 * alarm per batch of today whose start lies in the future.
 */
package com.dralerio.grouptraining.settings;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.dralerio.grouptraining.utils.constants.Values;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class SettingsViewModel extends AndroidViewModel {
    Application application;

    @Inject
    SharedPreferences spfUser;

    @Inject
    BatchesDAO batchesDAO;

    @Inject
    BatchDatesDao batchDatesDao;


    public SettingsViewModel(Application application) {
        super(application);
        this.application = application;

        ((ApplicationClass) application).getAppComponent().inject(this);
    }

    /**
     * Rows are added in a fixed order, and a new list is built on each call. The server setup row
     * appears only while BaseActivity.IS_BLE is false, so the list holds one row more in that
     * mode.
     */
    public ArrayList<SettingsVO> getSettingsList() {
        ArrayList<SettingsVO> settingsList = new ArrayList<>();

        settingsList.add(new SettingsVO(Values.TYPE_SETUP_TYPE, R.string.setup_type, R.drawable.baseline_bluetooth_searching_white_24));
        if(!BaseActivity.IS_BLE) {
            settingsList.add(new SettingsVO(Values.TYPE_SERVER_SETUP, R.string.server_setup, R.drawable.baseline_settings_input_antenna_white_24));
        }
        settingsList.add(new SettingsVO(Values.TYPE_BOOST_DURATION, R.string.boost_duration, R.drawable.round_straighten_white_24));
        settingsList.add(new SettingsVO(Values.TYPE_ADD_TRAINER, R.string.add_new_trainer, R.drawable.baseline_person_add_white_24));

        settingsList.add(new SettingsVO(Values.TYPE_SYNC_IN_RUN, R.string.sync_live_member, R.drawable.ic_sync_live));
        settingsList.add(new SettingsVO(Values.TYPE_AUTO_START, R.string.auto_start_workout, R.drawable.ic_sync_live));
        settingsList.add(new SettingsVO(Values.TYPE_REMOVE_MEMBER_AFTER_SESSION_END, R.string.need_to_remove_user, R.drawable.ic_sync_live));
        settingsList.add(new SettingsVO(Values.TYPE_UNIT_TOGGLE, R.string.unit_toggle, R.drawable.round_straighten_white_24));
        settingsList.add(new SettingsVO(Values.TYPE_CREATE_SUBSCRIPTIONS, R.string.create_subscriptions, R.drawable.round_receipt_white_24));

        settingsList.add(new SettingsVO(Values.TYPE_SUBSCRIPTION, R.string.subscription, R.drawable.round_receipt_white_24));
        settingsList.add(new SettingsVO(Values.TYPE_BACKGROUND_TOGGLE, R.string.background_toggle, R.drawable.round_landscape_white_24));
        settingsList.add(new SettingsVO(Values.TYPE_SEND_RESULT_EMAIL, R.string.send_email, R.drawable.round_email_white_24));
        settingsList.add(new SettingsVO(Values.TYPE_UPLOAD_BACKUP, R.string.upload_backup, R.drawable.baseline_backup_24));
        settingsList.add(new SettingsVO(Values.PLAY_BEEP, R.string.play_beep, R.drawable.round_volume_up_white_36));
        settingsList.add(new SettingsVO(Values.BUY_SUBSCRIPTION, R.string.buy_sub, R.drawable.round_receipt_white_24));
        settingsList.add(new SettingsVO(Values.TYPE_LOGOUT, R.string.logout, R.drawable.baseline_power_settings_new_24));


        return settingsList;
    }

    void createSubscriptionCheckWork(Context context) {
        Toast.makeText(application, "Rechecking Subscription", Toast.LENGTH_SHORT).show();
        new WorkCreator(context).createSubscriptionCheckWork();
    }

    void createUserBulkUploadWork(Uri uri, Context context) {
        new WorkCreator(context).createUserBulkUploadWork(uri);
    }
    /**
     * commit writes the preference synchronously. getNeedToSyncLive reads the same key back, with
     * a default of false.
     */
    public void setNeedToSyncLive(boolean need) {
        spfUser.edit().putBoolean("key_need_to_sync", need).commit();
    }

    /**
     * Reads the flag written by setNeedToAutoStart. An absent key counts as false, which keeps
     * setAutoStart from scheduling anything.
     */
    public boolean getNeedToAutoStart() {
        return spfUser.getBoolean("key_need_to_auto_start",false);
    }
    public void setNeedToAutoStart(boolean need) {
        spfUser.edit().putBoolean("key_need_to_auto_start", need).commit();
    }

    public boolean getNeedToSyncLive() {
        return spfUser.getBoolean("key_need_to_sync",false);
    }


    public boolean getNeedToPlayBeep() {
        return spfUser.getBoolean("need_to_play_beep",false);
    }
    public void setNeedToPlayBeep(boolean NeedToPlayBeep) {
        spfUser.edit().putBoolean("need_to_play_beep", NeedToPlayBeep).commit();
    }

    public void setNeedToRemoveUser(boolean needToRemoveUser) {
        spfUser.edit().putBoolean("key_need_to_remove_user", needToRemoveUser).commit();
    }

    public boolean getNeedToRemoveUser() {
        return spfUser.getBoolean("key_need_to_remove_user",false);
    }

    // Returns true at most once per day; stores the next midnight as the next allowed time
    public boolean getNeedToCreate() {
        // The calendar is moved to midnight at the start of the next day; for example, a call at
        // 15:20 yields 00:00 of the following day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE,1);
        // A missing key reads as 0, which is below any current time, so the very first call
        // returns true.
        long lastTime= spfUser.getLong("create_alarm_today_time",0);
        if(lastTime<Calendar.getInstance().getTimeInMillis()) {
            spfUser.edit().putLong("create_alarm_today_time", calendar.getTimeInMillis()).commit();
            return true;
        }
        return false;
    }

    /**
     * && short-circuits, so the daily gate in getNeedToCreate is consumed only when auto-start is
     * on. Once consumed, later calls the same day do nothing.
     */
    public void setAutoStart(AppCompatActivity owner) {
        if(getNeedToAutoStart() && getNeedToCreate()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // todayDate and tomorrowDate bound the current day from 00:00 to the next 00:00 and
            // select today's batch ids.
            long todayDate = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, 1);
            long tomorrowDate = calendar.getTimeInMillis();

            // After this step the calendar points to 00:01 of the next day, which is when the
            // day-level alarm fires.
            calendar.add(Calendar.MINUTE, 1);
            AlarmManager alarmMgr= (AlarmManager) owner.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(owner, AlarmReceiver.class);
            intent.putExtra("action", "set_alarm_for_hole_day");
            // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
            // call. Setting it again therefore replaces the earlier day-level alarm instead of
            // adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(owner, 676, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Log.e("ACTION START","--"+calendar.getTimeInMillis());
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and subtracting 1 gives 0 to 6;
            // for example, Wednesday (4) becomes "%3%".
            String days = "%" + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1) + "%";
            long[] batchIds = batchDatesDao.getAllBatchIdBetween(todayDate, tomorrowDate);
            batchesDAO.getFilteredBatches(batchIds, days, "%=%").subscribe(new SingleObserver<List<BatchEntity>>() {
                Disposable batchListDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    batchListDisposable = d;
                }

                @Override
                public void onSuccess(List<BatchEntity> batchEntities) {
                    for(BatchEntity batchEntity : batchEntities) {
                        try {
                            // Only the first underscore-separated part of the timing is used as
                            // the start. An entry whose timing can't be handled throws, and the
                            // catch below skips it without affecting the remaining batches.
                            String[] timings = batchEntity.getBatchTiming().split("_");
                            long timeDurationMillis = Utils.getTodayDate(timings[0]);
                            Intent batchStartIntent = new Intent(owner, AlarmReceiver.class);
                            batchStartIntent.putExtra("action", "start_batch");
                            batchStartIntent.putExtra("batch_id", batchEntity.getBatchMongoID());

                            // A random request code keeps each batch's PendingIntent distinct, so
                            // one batch's alarm does not replace another's.
                            PendingIntent pendingStartIntent = PendingIntent.getBroadcast(owner, new Random().nextInt(), batchStartIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Start times already past are skipped, so a call late in the day
                            // schedules only the batches still to come.
                            if(timeDurationMillis > Calendar.getInstance().getTimeInMillis()) {
                                Log.e("ACTION START",timings[0]+"--"+ timeDurationMillis);
                                alarmMgr.set(AlarmManager.RTC_WAKEUP, timeDurationMillis, pendingStartIntent);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The stored disposable is released once all batches are handled. onError does
                    // the same without scheduling anything.
                    batchListDisposable.dispose();
                }

                @Override
                public void onError(Throwable e) {
                    batchListDisposable.dispose();
                }
            });
        }
    }
}
