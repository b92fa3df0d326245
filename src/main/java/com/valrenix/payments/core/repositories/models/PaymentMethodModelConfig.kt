/*
 * Payment method configuration holding the list of click-to-pay integration models.
 */
package com.valrenix.payments.core.repositories.models

data class PaymentMethodModelConfig(val clickToPay : List<IntegrationItemModel>)
