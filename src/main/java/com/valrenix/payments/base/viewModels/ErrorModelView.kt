/*
 * Carries an optional error code and message, both defaulting to null.
 */
package com.valrenix.payments.base.viewModels

class ErrorModelView(
    val errorCode: String? = null,
    val errorMessage: String? = null
) {
    // The view models build it from a throwable's message.
    constructor(message: String?) : this(errorMessage = message)
}
