/*
 * Defines a fixed table of card brands and a catch-all default, and exposes both through static
 * getters. Each brand has a regex on its leading digits, integer lists and drawables. All entries
 * are built once when the class loads, and this code never changes them.
 */
package com.valrenix.payments.features.base.ui.views;

import kotlin.collections.CollectionsKt;

import com.valrenix.payments.R;
import com.valrenix.payments.features.base.ui.screens.CardBrandInfo;

import ee.p_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@p_2
public final class HelpersKt {
    /**
     * Each brand name here equals the first argument of its entry in CARD_BRANDS, except
     * CARD_TYPE_VOUCHER, which has no entry. DINERS has an entry but no constant.
     */
    @NotNull
    public static final String AMEX_CARD_NAME = "AMERICAN_EXPRESS";
    @NotNull
    public static final String CARD_TYPE_VOUCHER = "VOUCHER";
    @NotNull
    public static final String DISCOVER_CARD_NAME = "DISCOVER";
    @NotNull
    public static final String MAESTRO_CARD_NAME = "MAESTRO";
    @NotNull
    public static final String MASTERCARD_CARD_NAME = "MASTERCARD";
    @NotNull
    public static final String UATP_CARD_NAME = "UATP";
    @NotNull
    public static final String VISA_CARD_NAME = "VISA";
    /**
     * The patterns test only the leading digits, so one number can fit more than one brand: 2221…
     * matches both MASTERCARD's 2221–2720 range and UATP's ^[12]. The winning entry depends on how
     * callers scan this list, so reordering the entries may change results.
     */
    @NotNull
    private static final List<CardBrandInfo> CARD_BRANDS = CollectionsKt.listOf(new CardBrandInfo[]{new CardBrandInfo("MAESTRO", "^(5018|5020|5038|6304|6759|6761|6763)", CollectionsKt.listOf(new Integer[]{12, 19}), R.drawable.ic_maestro_new, "^[0-9]{3}$", true, R.drawable.credit_card_master_bg), new CardBrandInfo("MASTERCARD", "^5[1-5]|^5[1-5][0-9]{14}|^(222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[0-1]\\d|2720)", CollectionsKt.listOf(new Integer[]{16, 19}), R.drawable.ic_mastercard_new, "^[0-9]{3}$", true, R.drawable.credit_card_master_bg), new CardBrandInfo("DINERS", "^3(?:0[0-5]|[68][0-9])", CollectionsKt.listOf(new Integer[]{14, 19}), R.drawable.ic_dinners_club_new, "^[0-9]{3}$", true, R.drawable.credit_card_dinners_bg), new CardBrandInfo("AMERICAN_EXPRESS", "^3[4|7]", CollectionsKt.listOf(15), R.drawable.ic_amex_new, "^[0-9]{4}$", true, R.drawable.credit_card_amex_bg), new CardBrandInfo("VISA", "^4[0-9]", CollectionsKt.listOf(new Integer[]{13, 19}), R.drawable.ic_visa_new, "^[0-9]{3}$", true, R.drawable.credit_card_visa_bg), new CardBrandInfo("UATP", "^[12]", CollectionsKt.listOf(new Integer[]{15, 16}), R.drawable.ic_uatp, "", true, R.drawable.credit_card_uatp_bg), new CardBrandInfo("DISCOVER", "^6(?:011|5[0-9]{2})", CollectionsKt.listOf(new Integer[]{16, 19}), R.drawable.ic_discover, "^[0-9]{3}$", true, R.drawable.credit_card_discover_bg)});
    /**
     * This fallback's pattern accepts any leading digit. Its upper integer, 23, matches
     * DEFAULT_MAX_CARD_NUMBER_LENGTH, and its fifth argument is the same literal as
     * DEFAULT_CVV_REGEX; both constants are in CardScreenViewModelKt.
     */
    @NotNull
    private static final CardBrandInfo DEFAULT_CARD_BRAND_INFO = new CardBrandInfo("DEFAULT", "^[0-9]+", CollectionsKt.listOf(new Integer[]{12, 23}), R.drawable.ic_credit_card, "^[0-9]{4}|^[0-9]{3}$", true, R.drawable.credit_card_black_bg);

    /**
     * Returns the stored list itself, so every caller shares one instance.
     */
    @NotNull
    public static final List<CardBrandInfo> getCARD_BRANDS() {
        return CARD_BRANDS;
    }

    @NotNull
    public static final CardBrandInfo getDEFAULT_CARD_BRAND_INFO() {
        return DEFAULT_CARD_BRAND_INFO;
    }
}
