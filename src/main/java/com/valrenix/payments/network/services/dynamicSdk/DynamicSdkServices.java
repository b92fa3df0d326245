/*
 * Retrofit calls for server-driven checkout: one fetches the payment-methods ScreenDTO for a
 * checkout session, and two reach any URL the caller gives.
 */
package com.valrenix.payments.network.services.dynamicSdk;

import com.valrenix.components.dtos.ScreenDTO;

import meta.DataClassAnnotation;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public interface DynamicSdkServices {
    @GET("sdk-dynamic/checkout/sessions/{checkout_session}/payment-methods")
    @NotNull
    Single<ScreenDTO> getPaymentMethodsScreen(@Path("checkout_session") @NotNull String checkoutSession);

    @POST
    @NotNull
    Single<Response<ResponseBody>> dynamicPostRequest(@Url @NotNull String url, @Body @NotNull String body);

    @GET
    @NotNull
    Single<Response<ResponseBody>> dynamicGetRequest(@Url @NotNull String url);
}
