/*
 * Contract for reporting SDK events: an event is sent either alone or with an optional
 * CheckoutModel, and setSdkType takes the SDK type as a string.
 */
package com.valrenix.payments.core.useCases

import android.content.Context
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.services.core.models.EventDTO

interface YunoEventReporter {

    fun reportEvent(
        event: EventDTO,
        context: Context
    )

    fun reportEventWithCheckoutModel(
        event: EventDTO,
        context: Context,
        checkoutModel: CheckoutModel?
    )

    fun setSdkType(sdkType: String)
}
