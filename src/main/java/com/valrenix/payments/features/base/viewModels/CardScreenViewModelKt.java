/*
 * Shared constants for card entry: minimum and maximum card number lengths, identifier strings
 * grouped under ANTI_FRAUD_ names, and a default pattern of three or four digits.
 */
package com.valrenix.payments.features.base.viewModels;

import ee.p_2;

import org.jetbrains.annotations.NotNull;

@p_2
public final class CardScreenViewModelKt {

    public static final int DEFAULT_MIN_CARD_NUMBER_LENGTH = 6;

    /**
     * This value equals the upper integer in the default brand's list in HelpersKt.
     */
    public static final int DEFAULT_MAX_CARD_NUMBER_LENGTH = 23;

    @NotNull
    public static final String ANTI_FRAUD_CYBERSOURCE = "CYBERSOURCE";

    @NotNull
    public static final String ANTI_FRAUD_CYBERSOURCE_3DS = "CYBERSOURCE_3DS";

    @NotNull
    public static final String ANTI_FRAUD_MERCADO_PAGO = "MERCADO_PAGO";

    @NotNull
    public static final String ANTI_FRAUD_SIGNIFYD = "SIGNIFYD";

    @NotNull
    public static final String ANTI_FRAUD_RISKIFIED = "RISKIFIED";

    @NotNull
    public static final String ANTI_FRAUD_NETCETERA_3DS = "NETCETERA_3DS";

    @NotNull
    public static final String ANTI_FRAUD_OPEN_PAY = "OPENPAY";

    @NotNull
    public static final String ANTI_FRAUD_BAYONET = "BAYONET";

    /**
     * Must be kept in step by hand with the identical literal in HelpersKt's
     * DEFAULT_CARD_BRAND_INFO.
     */
    @NotNull
    public static final String DEFAULT_CVV_REGEX = "^[0-9]{4}|^[0-9]{3}$";
}
