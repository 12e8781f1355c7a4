/*
 * Reads the signed-in trainer's subscription node from Firebase Realtime Database once. It fails
 * immediately if no user is signed in. An existing node gets its last-checked time refreshed. A
 * missing node is replaced with a seven-day free default. In both cases checkSubscription derives
 * days remaining, stores an allow flag and message in the "spf_app" preferences and broadcasts an
 * update intent. doWork also flags the user under common_users and returns success without waiting
 * for the read to finish.
 */
package com.dralerio.grouptraining.workers.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.utils.vo.Subscription;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Date;

import timber.log.Timber;

public class GetSubscriptionDetails extends Worker {

    public GetSubscriptionDetails(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Checked first because the database paths below are built from the current user's UID.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return Result.failure();
        }

        DatabaseReference reference = FirebaseDatabase.getInstance().getReference
                ().child("group_training")
                .child("trainer")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("subscription");

        Timber.d("Started");
        // The listener runs asynchronously, so the Result returned below does not reflect whether
        // the read succeeded.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Subscription subscription = dataSnapshot.getValue(Subscription.class);

                if (subscription != null) {
                    String lastChecked = DateTimeUtil.getDateNTime(System.currentTimeMillis(), false);
                    subscription.setSubscriptionLastCheckedOn(lastChecked);
                    Timber.d("onDataChange: %s", subscription.toString());

                    checkSubscription(subscription);

                    // Only the lastChecked child is written back; the computed days remaining
                    // reach the CleverTap event but not the stored node.
                    reference.child("subscriptionLastCheckedOn").setValue(lastChecked);

                    new CleverTapEvents(getApplicationContext())
                            .sendCustomEvent("Subscription Check", subscription);
                } else {
                    Subscription subscription1 = getDefaultSubscription();
                    // The default is stored before checkSubscription runs, so later checks measure
                    // time from this install date.
                    reference.setValue(subscription1);

                    checkSubscription(subscription1);

                    new CleverTapEvents(getApplicationContext())
                            .sendCustomEvent("Default Subscription", subscription1);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Runs right after the listener is registered, without waiting for its callback; failures
        // here are only logged.
        try {
            FirebaseDatabase.getInstance()
                    .getReference()
                    .child("common_users")
                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .child("group_training")
                    .setValue(true);
        } catch (Exception e) {
            Timber.e(e);
        }

        return Result.success();
    }

    /**
     * Every default starts now: install date is the current time, with a member limit of 100, type
     * "free" and 7 days.
     */
    private Subscription getDefaultSubscription() {
        long currentMillis = System.currentTimeMillis();
        Subscription subscription = new Subscription();
        subscription.setActivated(true);
        subscription.setInstallDate(currentMillis);
        subscription.setMemberLimit(100);
        subscription.setType("free");
        subscription.setSubscriptionDays(7);
        subscription.setSubscriptionLastCheckedOn(DateTimeUtil.getDateNTime(currentMillis, false));
        return subscription;
    }

    private void checkSubscription(Subscription subscription) {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("spf_app", Context.MODE_PRIVATE);
        Date subscribedOn = new Date(subscription.getInstallDate());
        long differenceMillis = new Date().getTime() - subscribedOn.getTime();
        // 86400000L is one day in milliseconds; the long literal keeps the product from
        // overflowing int.
        long subscriptionFinishTimeMillis = subscription.getSubscriptionDays() * 86400000L;

        String msg = "";
        int subscriptionEnd = 0;
        boolean allowSession = false;

        Timber.d("Subscription Finished => %s", (differenceMillis > subscriptionFinishTimeMillis));

        // For example, an install 10 days ago on a 7-day plan gives a difference above 7 days, so
        // the plan is finished with 0 days and no sessions. At 2.5 days elapsed, 2 full days count
        // as spent, leaving 5 days and sessions allowed. A difference exactly equal to the limit
        // is not finished.
        if (differenceMillis > subscriptionFinishTimeMillis) {

            msg = "Subscription Finished";

            Toast.makeText(getApplicationContext(),
                    msg,
                    Toast.LENGTH_SHORT).show();

        } else {
            int subscriptionDaySpent = (int) (differenceMillis  / 86400000L);
            subscriptionEnd = subscription.getSubscriptionDays() - subscriptionDaySpent;

            msg = subscriptionEnd + " Days Remaining";
            allowSession = true;
        }

        // Stores the result on the passed object, so later uses of the same instance, such as the
        // CleverTap event, carry it.
        subscription.setDaysRemaining(subscriptionEnd);

        preferences.edit().putBoolean("allow_session", allowSession).apply();
        preferences.edit().putString("subscription_message_1", msg).apply();

        // Sent after both preference writes, and apply updates the in-memory values at once, so
        // receivers can read the new flag and message.
        getApplicationContext().sendBroadcast(new Intent("com.dralerio.grouptraining_UPDATE_SUBSCRIPTION"));
    }
}
