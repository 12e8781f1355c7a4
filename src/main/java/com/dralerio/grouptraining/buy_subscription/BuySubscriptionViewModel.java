/*
 * Covers the two payment steps of the subscription screen. getPayMentId asks the Razorpay API for
 * an order and reports the result through Action. startPayment opens Razorpay Checkout for an
 * order ID with a given amount, so it needs the ID from a successful getPayMentId.
 * SharedPreferences supplies the email filled into checkout. Both collaborators are injected in
 * the constructor through ApplicationClass.
 */
package com.dralerio.grouptraining.buy_subscription;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.retrofit.ApiRazorPay;
import com.razorpay.Checkout;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuySubscriptionViewModel extends AndroidViewModel {
    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiRazorPay apiRazorPay;

    public BuySubscriptionViewModel(@NonNull Application application) {
        super(application);
        ApplicationClass applicationClass = (ApplicationClass) application;
        applicationClass.getAppComponent().inject(this);
    }

    public void getPayMentId(RequestTransferFromOrders requestTransferFromOrders, Action<ResponseTransferFromOrders> action) {
        apiRazorPay.getTransferFromOrder(requestTransferFromOrders).enqueue(new Callback<ResponseTransferFromOrders>() {
            @Override
            public void onResponse(Call<ResponseTransferFromOrders> call, Response<ResponseTransferFromOrders> response) {
                // Success needs a successful HTTP status and a non-null body. Error statuses and
                // empty bodies go to onFail like network failures, so each request ends in one
                // Action call.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    action.onSucess(response.body());
                } else {
                    action.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseTransferFromOrders> call, Throwable t) {
                action.onFail();
            }
        });
    }

    public void startPayment(Activity activity, String description, String id, int amount) {
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
        checkout.setImage(R.drawable.dralerio_logo);

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();

            options.put("name", "Example Studio");
            options.put("description", description);
            options.put("image", "https://images.example/logo.png");
            options.put("order_id", id);
            options.put("theme.color", "#191E52");
            options.put("currency", "INR");
            options.put("amount", "" + amount);//pass amount in currency subunits

            // A missing "trainer_email" gives an empty prefilled email.
            options.put("prefill.email", spfApp.getString("trainer_email", ""));
            options.put("prefill.contact", "");
            checkout.open(activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }


    /**
     * Callback with a success value or a bare failure; getPayMentId calls one of the two for each
     * request.
     */
    public interface Action<T> {
        void onSucess(T data);

        void onFail();
    }

}
