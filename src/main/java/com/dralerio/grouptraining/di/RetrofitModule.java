/*
 * Builds the app's network stack for Dagger. One OkHttpClient carries the Accept-header
 * interceptor and full body logging, and it feeds two Retrofit instances on BASE_URL, which create
 * the two API interfaces. The unnamed Retrofit adds the RxJava2 call adapter, so ApiInterface may
 * return Single. The "razorpay" one does not, so ApiRazorPay methods must return Call. None of
 * these methods is scoped, so each injection builds a new interceptor, client and Retrofit.
 */
package com.dralerio.grouptraining.di;

import android.os.Handler;
import android.os.Looper;

import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.ApiRazorPay;
import com.dralerio.grouptraining.retrofit.RequestInterceptor;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class provides the network stack:
 * the backend's ApiInterface and the Razorpay orders API.
 */
@Module
public class RetrofitModule {

    /**
     * The backend's address, also used by ApiClient and for the Razorpay orders.
     */
    public static String BASE_URL = "http://127.0.0.1:8089/";

    /**
     * Callbacks of enqueued calls run on the main thread, as Retrofit does on Android, on any host.
     */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    @Provides
    HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and the full request and response bodies of every call made
        // through this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    RequestInterceptor getRequestInterceptor() {
        return new RequestInterceptor();
    }

    @Provides
    OkHttpClient getOkHttpClient(HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor) {
        // Interceptors run in the order they are added, so the logger sees the Accept header that
        // requestInterceptor has set. The write timeout stays at OkHttp's default.
        return new OkHttpClient.Builder()
                .addInterceptor(requestInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    Retrofit getRetrofit(OkHttpClient client) {
        // BASE_URL is read when this runs, so changing it later only reaches Retrofits built after
        // the change.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Named("razorpay")
    Retrofit getRazorPayRetrofit(OkHttpClient client) {
        // Same base URL and client as getRetrofit, so the orders call passes through the same
        // interceptors and timeouts.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    ApiInterface getAPIInterface(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    @Provides
    ApiRazorPay getApiRazorPay(@Named("razorpay") Retrofit retrofit) {
        return retrofit.create(ApiRazorPay.class);
    }
}
