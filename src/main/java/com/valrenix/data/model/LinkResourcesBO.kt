/*
 * The legal links of the SDK settings (terms, privacy, data privacy policy).
 */
package com.valrenix.data.model

data class LinkResourcesBO(
    val paymentTermsAndConditions: String,
    val paymentPrivacy: String,
    val paymentDataPrivacyPolicy: String,
)
