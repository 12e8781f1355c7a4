package com.dralerio.grouptraining.retrofit;

import com.dralerio.grouptraining.di.RetrofitModule;
import com.dralerio.grouptraining.retrofit.response.Response;
import com.dralerio.grouptraining.retrofit.vo.EmailBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Mail sending through the backend, built outside Dagger at each create() on the same base URL.
 */
public interface ApiClient {

    @POST("mail/send")
    Call<Response> sendEMail(@Body EmailBody emailBody);

    static ApiClient create() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitModule.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiClient.class);
    }
}
