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
 * Default arguments are evaluated on each constructor call, so payload takes the string form of
 * the snapshots YunoPerformance.getMetrics hands out (and clears) when the event is built, unless
 * a caller passes one. Later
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
    val payload: String? = YunoPerformance.getMetrics().toString(),
    // Other names the SDK's callers give event fields; Gson sends them as they are.
    @SerializedName("event_type") val eventType: Any? = null,
    @SerializedName("name") val name: Any? = null,
    @SerializedName("event_name") val eventName: Any? = null,
    @SerializedName("meta_data") val metaData: EventMetaDataDTO? = null,
    @SerializedName("type_event") val typeEvent: Any? = null,
    @SerializedName("status") val status: Any? = null,
    @SerializedName("public_api_key") val publicApiKey: Any? = null,
    @SerializedName("app_id") val appId: Any? = null,
    @SerializedName("device_model") val deviceModel: Any? = null,
    @SerializedName("time_stamp") val timeStamp: Any? = null,
    @SerializedName("source_app") val sourceApp: Any? = null,
    @SerializedName("message") val message: Any? = null,
    @SerializedName("screen") val screen: Any? = null,
    @SerializedName("sdk_session_id") val sdkSessionId: Any? = null,
    @SerializedName("description") val description: Any? = null,
    @SerializedName("params_d_t_o") val paramsDTO: ParamsDTO? = null,
    @SerializedName("method_type") val methodType: Any? = null,
    @SerializedName("request_headers") val requestHeaders: Any? = null,
    @SerializedName("request_url") val requestUrl: Any? = null,
    @SerializedName("venue") val venue: EventMetaDataDTO? = null,
    @SerializedName("payment_method") val paymentMethod: ParamsDTO? = null,
    @SerializedName("flow") val flow: Any? = null,
    @SerializedName("transaction_id") val transactionId: Any? = null,
    @SerializedName("workflow") val workflow: Any? = null,
    @SerializedName("detail") val detail: Any? = null,
    @SerializedName("project") val project: Any? = null,
    @SerializedName("level_severity") val levelSeverity: Any? = null,
    @SerializedName("origin") val origin: Any? = null,
    @SerializedName("session_checkout") val sessionCheckout: Any? = null,
    @SerializedName("severity") val severity: Any? = null,
    @SerializedName("error_code") val errorCode: Any? = null,
    @SerializedName("error_type") val errorType: Any? = null,
    @SerializedName("log") val log: Any? = null,
    @SerializedName("origin_view") val originView: Any? = null,
    @SerializedName("origin_log_view_model") val originLogViewModel: Any? = null,
    @SerializedName("error") val error: Any? = null,
    @SerializedName("action") val action: Any? = null,
    @SerializedName("params_json") val paramsJson: ParamsDTO? = null,
    @Transient @SerializedName("event_name") val event_name: Any? = null, // eventName carries "event_name" to Gson
    @SerializedName("metadata_event") val metadataEvent: EventMetaDataDTO? = null,
    @SerializedName("analytics_id") val analyticsId: Any? = null,
    @SerializedName("context") val context: Any? = null,
)
