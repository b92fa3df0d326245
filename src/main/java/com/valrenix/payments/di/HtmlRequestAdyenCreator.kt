/*
 * Creator that returns a new HtmlRequestAdyen each time it is invoked.
 */
package com.valrenix.payments.di

import com.valrenix.components.extensions.HtmlRequestAdyen

internal object HtmlRequestAdyenCreator : () -> HtmlRequestAdyen {
	override operator fun invoke(): HtmlRequestAdyen = HtmlRequestAdyen()
}
