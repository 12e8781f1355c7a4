package com.dralerio.grouptraining.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Asks every backend reply for JSON. The body's own content type is left as it is, so multipart
 * uploads keep theirs.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
