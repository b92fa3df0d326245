/*
 * Sends the MD and PaReq values to a given URL and returns the response text as an RxJava Single.
 * One OkHttp client, built in the constructor with logging turned off, is reused by every call.
 * invoke builds a fresh Retrofit service on each call and wraps the blocking call so it runs on
 * the io scheduler.
 */
package com.valrenix.components.extensions;

import androidx.camera.core.impl.utils.CollectionBuilders;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HtmlRequestAdyen {
    private final HttpLoggingInterceptor loggingInterceptor;
    private final OkHttpClient client;

    public HtmlRequestAdyen() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry 3-D Secure data (MD, PaReq), so nothing of them is logged.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor = interceptor;

        // The client is created once per instance, so all invoke calls made through this object
        // share its connection pool.
        client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public final Single<String> invoke(String md, String paReq, String contentType, String method, String url) {
        // A full URL passed through @Url replaces the base URL, so the base only matters for
        // relative urls.
        RequestAdyen adyen = new Retrofit.Builder()
                .baseUrl("https://checkoutshopper-test.adyen.com/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RequestAdyen.class);

        // fromCallable is lazy: no request is sent until something subscribes, and every
        // subscription sends the request again.
        return Single
                .fromCallable(() -> {
                    Call<ResponseBody> call;
                    // The comparison is case-sensitive, so "post" or "get" take the else branch.
                    if ("POST".equals(method)) {
                        call = adyen.sendRequest(url,
                                CollectionBuilders.mapOf(new Pair<>("Content-Type", contentType)), md, paReq);
                    } else if ("GET".equals(method)) {
                        call = adyen.sendGetRequest(url,
                                CollectionBuilders.mapOf(new Pair<>("Content-Type", contentType)), md, paReq);
                    } else {
                        // The exception is thrown inside the callable, so it reaches subscribers
                        // as onError instead of escaping invoke.
                        throw new IllegalArgumentException("Unsupported method: " + method);
                    }

                    Response<ResponseBody> response = call.execute();
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        // body.string() reads and consumes the body. A missing body becomes an
                        // empty string, so success always emits a non-null value.
                        String content = body != null ? body.string() : null;
                        return content != null ? content : "";
                    }
                    // A non-2xx status is not an error signal: it still completes successfully
                    // with a "Request failed: " string, so callers must check the text itself.
                    ResponseBody errorBody = response.errorBody();
                    return "Request failed: " + (errorBody != null ? errorBody.string() : null);
                })
                .subscribeOn(Schedulers.io());
    }
}
