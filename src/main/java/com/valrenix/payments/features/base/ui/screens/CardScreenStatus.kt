/*
 * Holds the card-entry screen's state as one immutable value: an optional error, the detected
 * brand info and name, whether the card validated, and issuer, country and IIN details, all null
 * or false by default.
 */
package com.valrenix.payments.features.base.ui.screens

import com.valrenix.payments.base.viewModels.ErrorModelView

data class CardScreenStatus(
    val errorModelView: ErrorModelView? = null,
    val cardBrandInfo: CardBrandInfo? = null,
    val cardValidated: Boolean = false,
    val cardType: String? = null,
    val cardBrand: String? = null,
    val issuerName: String? = null,
    val issuerCode: String? = null,
    val countryCode: String? = null,
    val iin: String? = null
)
