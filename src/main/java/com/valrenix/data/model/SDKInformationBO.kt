/*
 * Bundles countries, document types, the refresh time and the payment method configuration, all
 * required, with links, the only field that may be null.
 */
package com.valrenix.data.model

import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

data class SDKInformationBO(
    val countries: List<CountryModel>,
    val documentTypes: List<UserDocumentModel>,
    val links: LinkResourcesBO?,
    val timeToRefresh: Double,
    val paymentMethods: PaymentMethodModelConfig
)
