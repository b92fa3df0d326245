/*
 * Date helpers that shift a Date by minutes through Calendar and parse timestamps as UTC,
 * returning null instead of throwing when parsing fails.
 */
package com.valrenix.payments.base.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

internal fun Date.plus(minute: Int): Date {
    return Calendar.getInstance().apply {
        time = this@plus
        add(Calendar.MINUTE, minute)
    }.time
}

internal fun String.toDate(format: String = DATE_FORMAT): Date? {
    val formatter = SimpleDateFormat(format, Locale.getDefault()).apply {
        // The default pattern quotes 'Z' as a literal, so the zone must be set here or the text
        // would be read in local time.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    return try {
        formatter.parse(this)
    } catch (e: Exception) {
        null
    }
}

/** Function form of String.toDate for a nullable text: null stays null. */
internal fun toDate(date: String?): Date? = date?.toDate()
