/*
 * Holds the parameters of one event or request as a Gson-mapped data class, binding each Kotlin
 * property to a snake_case JSON key through @SerializedName. Every field is optional, so a caller
 * fills only the values that apply to its step and leaves the rest at their defaults.
 */
package com.valrenix.payments.network.services.core.models

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * isDynamicSdk is the only field that defaults to false instead of null, and requiredFields nests
 * a RequiredFieldsEventsDTO object.
 */
@DataClassAnnotation
data class ParamsDTO(
    @SerializedName("dynamic_sdk")
    val isDynamicSdk: Boolean = false,
    @SerializedName("action_required")
    val actionRequired: String? = null,
    @SerializedName("form_type")
    val formType: String? = null,
    @SerializedName("step")
    val step: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("selected_payment_method")
    val selectedPaymentMethod: String? = null,
    @SerializedName("previous_payment_method")
    val previousPaymentMethod: String? = null,
    @SerializedName("current_step")
    val currentStep: String? = null,
    @SerializedName("previous_step")
    val previousStep: String? = null,
    @SerializedName("payment_status")
    val paymentStatus: String? = null,
    @SerializedName("enrollment_status")
    val enrollmentStatus: String? = null,
    @SerializedName("form_enabled")
    val formEnabled: Boolean? = null,
    @SerializedName("required_fields")
    val requiredFields: RequiredFieldsEventsDTO? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("vaulted_token")
    val vaultedToken: Boolean? = null,
    @SerializedName("yuno_payment_status_used")
    val yunoPaymentStatusUsed: Boolean? = null,
    // Other params the SDK's callers send with events; Gson sends them as they are.
    @SerializedName("payment_method_type") val paymentMethodType: Any? = null,
    @SerializedName("flow") val flow: Any? = null,
    @SerializedName("form_enable") val formEnable: Any? = null,
    @SerializedName("button_type") val buttonType: Any? = null,
    @SerializedName("value") val value: Any? = null,
    @SerializedName("component_type") val componentType: Any? = null,
    @SerializedName("step_name") val stepName: Any? = null,
    @SerializedName("status") val status: Any? = null,
    @SerializedName("user_action") val userAction: Any? = null,
    @SerializedName("close_method") val close_method: Any? = null,
    @SerializedName("button") val button: Any? = null,
    @SerializedName("button_name") val buttonName: Any? = null,
    @SerializedName("is_click") val isClick: Any? = null,
    @SerializedName("amount") val amount: Any? = null,
    @SerializedName("new_payment_methods_type") val newPaymentMethodsType: Any? = null,
    @SerializedName("old_payment_methods_type") val oldPaymentMethodsType: Any? = null,
    @SerializedName("past_payment_method_type") val pastPaymentMethodType: Any? = null,
    @SerializedName("action_type") val actionType: Any? = null,
    @SerializedName("show_payment_status_screen") val showPaymentStatusScreen: Any? = null,
    @SerializedName("cancel_value") val cancelValue: Any? = null,
    @SerializedName("order_status") val orderStatus: Any? = null,
    @SerializedName("clicked_element") val clickedElement: Any? = null,
    @SerializedName("clicked_element_next") val clickedElementNext: Any? = null,
    @SerializedName("hide_cvv") val hideCvv: Any? = null,
    @SerializedName("close_event_reason") val closeEventReason: Any? = null,
    @SerializedName("component_name") val componentName: Any? = null,
    @SerializedName("button_pressed") val buttonPressed: Any? = null,
    @SerializedName("event_origin") val eventOrigin: Any? = null,
    @SerializedName("position") val position: Any? = null,
    @SerializedName("type") val type: Any? = null,
    @SerializedName("action") val action: Any? = null,
    @SerializedName("is_v2_flow") val is_v2_flow: Any? = null,
    @SerializedName("value_flow") val value_flow: Any? = null,
    @SerializedName("element_name") val element_name: Any? = null,
    @SerializedName("flow_type") val flow_type: Any? = null,
    @SerializedName("screen_name") val screen_name: Any? = null,
)
