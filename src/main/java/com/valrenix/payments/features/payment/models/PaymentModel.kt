package com.valrenix.payments.features.payment.models

/**
 * @property id The payment id.
 * @property state Current state of the payment.
 * @property subState Current sub-state of the payment.
 * */
public data class PaymentModel(
    public val id: String?,
    public val type: String,
    public val state: PaymentStates,
    public val subState: PaymentSubStates,
    public val actionModel: Any? = null,
    public val code: String? = null,
    public val providerType: String? = null,
    val customerSession: String? = null
)
