/*
 * Retrofit calls for card enrollment under a customer session: listing methods, acknowledging a
 * start, submitting the card, reading, cancelling or expiring the enrollment, and resending an
 * OTP. Every call takes the session id as its only path value, and several return the same
 * EnrollmentPaymentMethodResponse, so state can be read after any of those steps.
 */
package com.valrenix.payments.network.services.enrollment;

import com.valrenix.payments.network.services.enrollment.models.EnrollmentCardBodyDTO;
import com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTOResponseApi;
import com.valrenix.payments.network.services.enrollment.models.EnrollmentPaymentMethodResponse;

import meta.DataClassAnnotation;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public interface EnrollmentServices {
    @GET("/v1/sdk/checkout/customers/sessions/{customer_session}/payment-methods")
    @NotNull
    Single<EnrollmentMethodDTOResponseApi> getEnrollmentMethods(@Path("customer_session") @NotNull String customerSession);

    /**
     * The path says customer, singular, unlike most calls here; retryable goes as a query flag, so
     * true becomes ?retryable=true.
     */
    @POST("/v1/sdk/customer/sessions/{customer_session}/payment-methods/init-enrollment")
    @NotNull
    Completable ack(@Path("customer_session") @NotNull String customerSession, @Query("retryable") boolean retryable);

    @POST("/v1/sdk/customers/sessions/{customer_session}/payment-methods/enroll")
    @NotNull
    Single<EnrollmentPaymentMethodResponse> enrollCard(@Path("customer_session") @NotNull String customerSession, @Body @NotNull EnrollmentCardBodyDTO body);

    /**
     * The only path here without a leading slash, so it resolves under the base URL's path instead
     * of from the host root.
     */
    @GET("sdk/customer/sessions/{customer_session}/payment-methods")
    @NotNull
    Single<EnrollmentPaymentMethodResponse> getState(@Path("customer_session") @NotNull String customerSession);

    @PATCH("/v1/sdk/customers/sessions/{customer_session}/enroll/cancel")
    @NotNull
    Single<EnrollmentPaymentMethodResponse> cancelEnrollment(@Path("customer_session") @NotNull String customerSession);

    /**
     * A Completable, so the caller learns only success or failure, not a new enrollment state.
     */
    @POST("/v1/sdk/customers/sessions/{customer_session}/payment-methods/enroll/otp/resend")
    @NotNull
    Completable sendEnrollmentAttempt(@Path("customer_session") @NotNull String customerSession);

    @POST("/v1/sdk/customers/sessions/{customer_session}/enroll/expire")
    @NotNull
    Single<EnrollmentPaymentMethodResponse> expireEnrollment(@Path("customer_session") @NotNull String customerSession);

}
