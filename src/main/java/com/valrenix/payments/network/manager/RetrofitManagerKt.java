/*
 * Keeps network settings shared across the SDK: a mutable base URL that BaseUrl writes, a fixed
 * platform name and timeout, a user agent built once per process, and a factory for Retrofit
 * builders wired for RxJava2 and Gson.
 */
package com.valrenix.payments.network.manager;

import android.os.Build;

import markers.DataClassAnnotation;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class RetrofitManagerKt {

    @NotNull
    private static String BASE_URL = "";

    @NotNull
    public static final String PLATFORM = "android";
    public static final int TIME_OUT = 60000;

    @NotNull
    private static final String USER_AGENT;

    static {
        // Built once, when the class loads, from the OS release, device model and brand, giving
        // "CheckoutSDK/Android <release> <model> <brand>".
        USER_AGENT = "CheckoutSDK/Android " + Build.VERSION.RELEASE + ' ' + Build.MODEL + ' ' + Build.BRAND;
    }

    @NotNull
    public static final String getBASE_URL() {
        return BASE_URL;
    }

    @NotNull
    public static final Retrofit.Builder getRetrofitBuilder(@NotNull OkHttpClient httpClient, @NotNull String url) {
        Retrofit.Builder builder = new Retrofit.Builder().client(httpClient);
        return builder.baseUrl(url).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create());
    }

    @NotNull
    public static final String getUSER_AGENT() {
        return USER_AGENT;
    }

    public static final void setBASE_URL(@NotNull String url) {
        BASE_URL = url;
    }
}
