/*
 * A country of the SDK settings (phone prefix and flag), mapped from PhoneCountriesDTO.
 */
package com.valrenix.data.model

data class CountryModel(
    val name: String,
    val code: String,
    val iconUrl: String?,
    val icon: String,
    val prefixPhone: PrefixPhoneModel,
)
