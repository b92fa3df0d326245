/*
 * Delivers a third-party session ID, which may be null.
 */
package com.valrenix.payments.features.payment.viewModels

internal interface ThirdPartySessionIdCallback{
    fun onResult(thirdPartySessionId: String?)
}
