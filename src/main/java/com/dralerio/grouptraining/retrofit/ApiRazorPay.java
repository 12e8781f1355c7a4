package com.dralerio.grouptraining.retrofit;

import com.dralerio.grouptraining.buy_subscription.RequestTransferFromOrders;
import com.dralerio.grouptraining.buy_subscription.ResponseTransferFromOrders;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Creates a Razorpay order; its id is handed to Checkout.
 */
public interface ApiRazorPay {

    @POST("orders")
    Call<ResponseTransferFromOrders> getTransferFromOrder(@Body RequestTransferFromOrders request);
}
