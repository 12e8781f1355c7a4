/*
 * Plain holder that Gson fills from a JSON response body, mapping the keys id, amount and status
 * onto fields read through getters.
 */
package com.dralerio.grouptraining.buy_subscription;

import com.google.gson.annotations.SerializedName;

/**
 * The created Razorpay order. Its id is passed to Checkout as order_id.
 */
public class ResponseTransferFromOrders {

    /**
     * A key missing from the JSON leaves its field at the Java default: null for id and status, 0
     * for amount.
     */
    @SerializedName("id")
    String id;
    @SerializedName("amount")
    int amount;
    @SerializedName("status")
    String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ResponseTransferFromOrders{" +
                "id='" + id + '\'' +
                ", amount=" + amount +
                ", status='" + status + '\'' +
                '}';
    }
}
