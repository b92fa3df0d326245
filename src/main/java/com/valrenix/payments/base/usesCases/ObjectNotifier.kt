/*
 * Result carrier; the use cases set either data or error.
 */
package com.valrenix.payments.base.usesCases

class ObjectNotifier<T> (val data: T? = null, val error: Throwable? = null)
