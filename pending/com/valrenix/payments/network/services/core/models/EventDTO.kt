/*
 * Carries one event record as a JSON-serializable object, with Gson mapping each Kotlin property
 * to the snake_case key named in its SerializedName annotation. Every field is nullable and
 * optional, so callers set only what a given event needs, while headers, params and metadata nest
 * their own DTOs.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.performance.YunoPerformance

/**
 * Default arguments are evaluated on each constructor call, so payload snapshots the string form
 * of YunoPerformance.metrics at the moment the event is built unless a caller passes one. Later
 * metric changes never alter an existing instance, and copy() keeps that snapshot rather than
 * taking a new one.
 */
data class EventDTO(
    @SerializedName("application_name")
    val applicationName: String? = null,
    @SerializedName("checkout_session")
    val checkoutSession: String? = null,
    @SerializedName("customer_session")
    val customerSession: String? = null,
    @SerializedName("client_app_name")
    val clientAppName: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("environment")
    val environment: String? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("headers")
    val headers: HeadersDTO? = null,
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("original_created_at")
    val originalCreatedAt: String? = null,
    @SerializedName("params")
    val params: ParamsDTO? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("sdk_version")
    val sdkVersion: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("metadata")
    val metadata: EventMetaDataDTO? = null,
    @SerializedName("step_name")
    val stepName: String? = null,
    @SerializedName("step_function")
    val stepFunction: String? = null,
    @SerializedName("step_location")
    val stepLocation: String? = null,
    @SerializedName("stack_trace")
    val stackTrace: String? = null,
    @SerializedName("error_origin")
    val errorOrigin: String? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null,
    @SerializedName("payload")
    val payload: String? = YunoPerformance.metrics.toString()
)
