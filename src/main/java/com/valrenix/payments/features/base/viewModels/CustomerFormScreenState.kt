/*
 * Immutable snapshot of the customer form's data: link resources, the country list and document
 * types, each null until loaded separately.
 */
package com.valrenix.payments.features.base.viewModels

import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.payments.data.model.UserDocumentModel
import markers.DataClassAnnotation

@DataClassAnnotation
data class CustomerFormScreenState(
    val linkResources: LinkResourcesBO? = null,
    val countriesData: List<CountryModel>? = null,
    val documentsData: List<UserDocumentModel>? = null,
)
