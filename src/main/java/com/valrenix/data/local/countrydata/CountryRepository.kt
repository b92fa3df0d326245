/*
 * Holds the countries of the SDK settings.
 */
package com.valrenix.data.local.countrydata

import com.valrenix.data.model.CountryModel
import com.valrenix.payments.base.repositories.BaseRepository

class CountryRepository : BaseRepository<List<CountryModel>>() {
    override fun clear() {
        set(listOf())
    }
}
