/*
 * Immutable card-screen state with optional country and document lists, both null by default.
 */
package com.valrenix.payments.features.base.viewModels

import com.valrenix.data.model.CountryModel
import com.valrenix.payments.data.model.UserDocumentModel

data class CardScreenState(
    val countriesData:List<CountryModel>?=null,
    val documentsData:List<UserDocumentModel>?=null
)
