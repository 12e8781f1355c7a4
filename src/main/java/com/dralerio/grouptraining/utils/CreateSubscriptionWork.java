/*
 * WorkManager task that loads the signed-in trainer's record at
 * group_training/trainer/<uid>/subscription and creates a free seven-day record when none exists.
 * It then moves the record's install date by the "add_day" input and asks WorkCreator for the next
 * subscription check. doWork only registers a one-shot Firebase listener; the read, the writes and
 * the rescheduling all happen later inside that listener through changeSubscription.
 */
package com.dralerio.grouptraining.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.vo.Subscription;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Date;

import timber.log.Timber;

public class CreateSubscriptionWork extends Worker {

    public CreateSubscriptionWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // A missing add_day reads as 0. That leaves an unexpired install date as it is and moves
        // an expired one to the current time.
        int type = getInputData().getInt("add_day",0);
        // Without a signed-in user there is no uid for the database path, so the work fails before
        // it touches the database.
        if(FirebaseAuth.getInstance().getCurrentUser()==null){
            return Result.failure();
        }
        DatabaseReference subscriptionRef = FirebaseDatabase.getInstance().getReference().child("group_training").child("trainer").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child("subscription");

        subscriptionRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Subscription subscription = snapshot.getValue(Subscription.class);

                if(subscription!=null) {
                    subscription.setSubscriptionLastCheckedOn(DateTimeUtil.getDateNTime(System.currentTimeMillis(),false));
                    Timber.d("onDataChange: %s",subscription.toString());
                    changeSubscription(subscription, subscriptionRef,type);
                }else{
                    Subscription defaultSubscription = getDefaultSubscription();
                    // The default record is written here, and changeSubscription writes it again
                    // once its install date has been shifted.
                    subscriptionRef.setValue(defaultSubscription);
                    changeSubscription(defaultSubscription, subscriptionRef,type);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {


            }
        });

        // Success is reported as soon as the listener is registered, so the later read and writes,
        // or a cancelled read, never change this result.
        return Result.success();
    }
    private Subscription getDefaultSubscription() {
        long created = System.currentTimeMillis();
        Subscription subscription = new Subscription();
        subscription.setActivated(true);
        subscription.setInstallDate(created);
        subscription.setMemberLimit(100);
        subscription.setType("free");
        subscription.setSubscriptionDays(7);
        subscription.setSubscriptionLastCheckedOn(DateTimeUtil.getDateNTime(created,false));

        return subscription;
    }

    private void changeSubscription(Subscription subscription, DatabaseReference subscriptionRef, int addDays) {

        SharedPreferences appSettingsPrefs = getApplicationContext().getSharedPreferences("spf_app", Context.MODE_PRIVATE);



        Date subscriptionStart = new Date(subscription.getInstallDate());
        Date now = new Date();
        // Example: subscriptionDays 7 gives a window of 604,800,000 ms, so an install date eight
        // days back counts as finished.
        boolean isFinished = (now.getTime() - subscriptionStart.getTime()) >
                (subscription.getSubscriptionDays() * 24L * 60 * 60 * 1000);
        Timber.d("Subscription Finished => %s",isFinished);
        if(isFinished){
            // An expired subscription restarts from now plus addDays; for example, addDays 30 puts
            // the install date 2,592,000,000 ms after now.
            subscription.setInstallDate(now.getTime()+(addDays * 24L * 60 * 60 * 1000));
        }else{
            long totalMinutesPassed = (now.getTime() - subscriptionStart.getTime())/(24L * 60 * 60 * 1000);
            long totalDaysProduct = subscription.getSubscriptionDays();
            // A running subscription keeps its original start and pushes it addDays later, which
            // lengthens the remaining time by that amount.
            subscription.setInstallDate(subscriptionStart.getTime()+(addDays * 24L * 60 * 60 * 1000));
        }
        subscriptionRef.setValue(subscription);

        new WorkCreator(getApplicationContext()).createSubscriptionCheckWork();

    }

}
