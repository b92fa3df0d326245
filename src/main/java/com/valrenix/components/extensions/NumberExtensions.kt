/*
 * The extension forms under which Kotlin callers use the Java statics of BooleanExtensionsKt and
 * IntExtensionsKt (orFalse, orTrue, toDpDimension, toSpDimension).
 */
package com.valrenix.components.extensions

import android.content.Context

fun Boolean?.orFalse(): Boolean = BooleanExtensionsKt.orFalse(this)

fun Boolean?.orTrue(): Boolean = BooleanExtensionsKt.orTrue(this)

fun Int.toDpDimension(): Int = IntExtensionsKt.toDpDimension(this)

fun Float.toSpDimension(context: Context): Int = IntExtensionsKt.toSpDimension(this, context)
