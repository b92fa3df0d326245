/*
 * Identity document number and type for CustomerDTO; both are optional and default to null.
 */
package com.valrenix.payments.network.services.enrollment.models

import com.google.gson.annotations.SerializedName

data class DocumentDTO(
    @SerializedName("document_number") val documentNumber: String? = null,
    @SerializedName("document_type") val documentType: String? = null
)
