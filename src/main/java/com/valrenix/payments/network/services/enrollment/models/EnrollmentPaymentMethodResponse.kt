/*
 * Holds one enrollment payment method as returned in JSON, with each property bound to its
 * snake_case key through SerializedName. The provider, config, payer, required fields, required
 * action and event objects are nested inside it. Because of Parcelize, each of these nested types
 * must also be a type that a Parcel can carry. The created and updated timestamps stay raw strings
 * with no parsing.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.core.models.EventLogConfigDTO
import com.valrenix.payments.network.services.payments.models.FieldsRequiredDTO
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the constructor properties, so adding,
 * removing or reordering one changes the parcel layout both the sender and the receiver use.
 */
@Parcelize
data class EnrollmentPaymentMethodResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    val name: String?,
    @SerializedName("customer_session")
    val customerSession: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("sub_status")
    val subStatus: String? = null,
    @SerializedName("require_action")
    val requireAction: com.valrenix.payments.network.services.enrollment.models.RequireActionDTO? = null,
    @SerializedName("customer_payer")
    val customerPayer: com.valrenix.payments.network.services.enrollment.models.EnrollmentCustomerPayerDTO?,
    @SerializedName("required_fields")
    val requiredFields: FieldsRequiredDTO? = null,
    @SerializedName("provider")
    val provider: com.valrenix.payments.network.services.enrollment.models.EnrollmentProviderDTO,
    @SerializedName("config")
    val config: com.valrenix.payments.network.services.enrollment.models.AndroidEnrollmentConfigDTO?,
    @SerializedName("event")
    val eventConfig: EventLogConfigDTO? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
): Parcelable
