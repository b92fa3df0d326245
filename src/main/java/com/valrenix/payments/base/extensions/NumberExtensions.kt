/*
 * The number extensions of the Java facades IntExtensionsKt, NullableExtensionKt and
 * TimerExtensionKt, under the names the Kotlin callers use.
 */
package com.valrenix.payments.base.extensions

import android.content.Context

fun Int?.orZero(): Int = IntExtensionsKt.orZero(this)
fun Long?.orZero(): Long = NullableExtensionKt.orZero(this)
fun Int.dpToPixels(context: Context): Int = IntExtensionsKt.dpToPixels(this, context)
fun Float.toMinutes(): Int = IntExtensionsKt.toMinutes(this)
fun Long.toHourFormat(): String = TimerExtensionKt.toHourFormat(this)
