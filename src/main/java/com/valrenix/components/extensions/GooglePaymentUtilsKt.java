/*
 * Holds the direct tokenization protocol version string as a constant.
 */
package com.valrenix.components.extensions;

public final class GooglePaymentUtilsKt {
    public static final String DIRECT_TOKENIZATION_PROTOCOL_VERSION_ECV2 = "ECv2";
}
