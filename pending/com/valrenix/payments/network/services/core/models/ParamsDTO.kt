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
)
