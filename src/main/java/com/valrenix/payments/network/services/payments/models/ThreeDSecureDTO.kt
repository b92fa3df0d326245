/*
 * Holds the nullable 3-D Secure setup id read from JSON; it is not Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import com.google.gson.annotations.SerializedName

data class ThreeDSecureDTO (
    @SerializedName("three_d_secure_setup_id")
    val id: String?
)
