/*
 * Maps a raw image-type string to one of a fixed set of singleton types, and falls back to Unknown
 * when nothing matches.
 */
package com.valrenix.payments.features.payment.models

sealed class PaymentActionImageType(val name: String) {
    object Base64 : PaymentActionImageType("BASE64")
    object Url : PaymentActionImageType("URL")
    object GenerateQr : PaymentActionImageType("GENERATE_QR")
    object GenerateBarcode : PaymentActionImageType("GENERATE_BARCODE")
    object Unknown : PaymentActionImageType("UNKNOWN")

    companion object {
        private val list by lazy {
            listOf(
                GenerateQr,
                GenerateBarcode,
                Url,
                Base64
            )
        }

        /**
         * The match is exact and case-sensitive, so null or "url" returns Unknown, which is never
         * in the list itself.
         */
        fun valueOf(name: String?): PaymentActionImageType {
            return list.find { it.name == name } ?: Unknown
        }
    }
}
