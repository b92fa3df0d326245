/*
 * Declares Retrofit calls for checkout 3-D Secure setup and event-log upload; no request is sent
 * until the returned RxJava Single or Completable is subscribed.
 */
package com.valrenix.payments.network.services.core;

import com.valrenix.payments.network.services.core.models.CardInformationThreeDSecureDTO;
import com.valrenix.payments.network.services.core.models.EventsBodyDTO;
import com.valrenix.payments.network.services.core.models.ThreeDSecureSetupDTO;

import meta.DataClassAnnotation;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DataClassAnnotation
public interface CoreServices {
    /**
     * Without a leading slash this path resolves under the base URL's path, whereas the leading
     * slash on sendEvents resolves from the host root.
     */
    @POST("sdk/checkout/sessions/{checkout_session}/three-d-secure/setups")
    @NotNull
    Single<ThreeDSecureSetupDTO> getThreeDSecureSetup(@Path("checkout_session") @NotNull String checkoutSession, @Body @Nullable CardInformationThreeDSecureDTO  body);

    @POST("/v1/sdk/event-log/publish")
    @NotNull
    Completable sendEvents(@Body @NotNull EventsBodyDTO body);
}
