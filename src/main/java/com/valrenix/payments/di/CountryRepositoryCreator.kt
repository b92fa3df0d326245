/*
 * Creator that returns a new CountryRepository each time it is invoked.
 */
package com.valrenix.payments.di

import com.valrenix.data.local.countrydata.CountryRepository

internal object CountryRepositoryCreator : () -> CountryRepository {
	override operator fun invoke(): CountryRepository = CountryRepository()
}
