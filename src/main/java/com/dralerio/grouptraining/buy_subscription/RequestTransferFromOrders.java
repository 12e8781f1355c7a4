package com.dralerio.grouptraining.buy_subscription;

import com.google.gson.annotations.SerializedName;

/**
 * Request for a new Razorpay order of the given amount.
 */
public class RequestTransferFromOrders {

    @SerializedName("amount")
    int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "RequestTransferFromOrders{" +
                "amount=" + amount +
                '}';
    }
}
