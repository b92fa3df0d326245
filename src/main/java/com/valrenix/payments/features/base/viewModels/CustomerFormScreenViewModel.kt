/*
 * Keeps the customer form state in LiveData and fills it on demand from the country data use case.
 * Each load method fetches one part synchronously and publishes a copy of the current state with
 * only that field replaced. The three loads can therefore run in any order without clearing each
 * other's results.
 */
package com.valrenix.payments.features.base.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrenix.domain.GetCountryDataUseCase

class CustomerFormScreenViewModel(
    private val getSDKConfiguration: GetCountryDataUseCase
): ViewModel() {

    /**
     * Starts as an all-null state, so the copy branches below always have a value to copy from.
     */
    private val _state: MutableLiveData<CustomerFormScreenState> = MutableLiveData(
        CustomerFormScreenState()
    )
    val state: LiveData<CustomerFormScreenState> = _state

    fun getCountriesData() {
        // Assigning value must happen on the main thread.
        _state.value = _state.value?.copy(countriesData = getSDKConfiguration.getCountriesData()) ?: CustomerFormScreenState(countriesData = getSDKConfiguration.getCountriesData())
    }

    fun getDocumentsData() {
        _state.value = _state.value?.copy(documentsData = getSDKConfiguration.getDocumentsData()) ?: CustomerFormScreenState(documentsData = getSDKConfiguration.getDocumentsData())
    }

    fun getLinkResources() {
        _state.value = _state.value?.copy(linkResources = getSDKConfiguration.getLinkResources()) ?: CustomerFormScreenState(linkResources = getSDKConfiguration.getLinkResources())
    }

}
