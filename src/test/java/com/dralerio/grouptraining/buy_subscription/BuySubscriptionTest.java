package com.dralerio.grouptraining.buy_subscription;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.settings.SettingsTestBase;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A plan asks the billing stand-in for an order and opens Razorpay Checkout with it; nothing is paid. */
public class BuySubscriptionTest extends SettingsTestBase {

    @Test
    public void planOpensCheckoutWithServerOrder() throws Exception {
        BatchesActivity a = openSettings("buy@club.test");
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS);
        row(a, 24).itemView.performClick();
        idle();
        saveScreen(a, "buy_subscription");
        forgetStarted();

        a.findViewById(R.id.monthly).performClick();
        Intent checkout = awaitStartedActivity(a);
        JsonObject order = backend.records("orders").get(0);
        assertEquals(800000, order.get("amount").getAsLong());
        assertEquals(0, order.get("amount_paid").getAsLong());
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("OPTIONS").contains(order.get("id").getAsString()));
        assertTrue(spf().getBoolean("allow_session", false));
        assertEquals("7 Days Remaining", spf().getString("subscription_message_1", ""));
    }

    /** Only Razorpay's payment success (which a test alone delivers here) adds the plan's days, and the check runs again. */
    @Test
    public void paymentSuccessMovesTheInstallDateByThePlansDays() throws Exception {
        BatchesActivity a = openSettings("paid@club.test");
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS);
        row(a, 24).itemView.performClick();
        idle();
        a.findViewById(R.id.monthly).performClick();
        awaitStartedActivity(a);

        a.onPaymentSuccess("pay_test");
        awaitWork(); // CreateSubscriptionWork, which queues the check again
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS);
        // 30 days added to a trial just begun: -29.99 days spent count as -29
        assertEquals("36 Days Remaining", spf().getString("subscription_message_1", ""));
        assertTrue(spf().getBoolean("allow_session", false));
    }
}
