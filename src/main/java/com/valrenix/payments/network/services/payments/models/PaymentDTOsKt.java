/*
 * Flattens payment DTOs into String-keyed maps whose keys are snake_case field names, building
 * each from Kotlin Pairs passed to MapsKt.w0. The customer and token versions call the
 * browser-info and card-data overloads for those nested objects, so a token map holds card_data as
 * a map of its own, while every other value goes in as its getter returns it.
 */
package com.valrenix.payments.network.services.payments.models;

import kotlin.jvm.internal.Intrinsics;

import meta.DataClassAnnotation;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class PaymentDTOsKt {

/**
 * Eleven keys, one per browser field; each value is whatever the getter returns, boxed if
 * primitive, since the map's value type is Object.
 */
@NotNull
public static final Map<String, Object> toMap(@NotNull BrowserInfoDTO browserInfoDTO) {
        // The parameter is labelled "<this>", the receiver name of a Kotlin extension, and the
        // check runs before any getter is called.
        Intrinsics.checkNotNullParameter(browserInfoDTO, "<this>");
        return MapsKt.mapOf(
                new Pair("browser_time_difference", browserInfoDTO.getBrowserTimeDifference()),
                new Pair("color_depth", browserInfoDTO.getColorDepth()),
                new Pair("java_enabled", browserInfoDTO.getJavaEnabled()),
                new Pair("screen_width", browserInfoDTO.getScreenWidth()),
                new Pair("screen_height", browserInfoDTO.getScreenHeight()),
                new Pair("user_agent", browserInfoDTO.getUserAgent()),
                new Pair("language", browserInfoDTO.getLanguage()),
                new Pair("javascript_enabled", browserInfoDTO.getJavascriptEnabled()),
                new Pair("accept_browser", browserInfoDTO.getAcceptBrowser()),
                new Pair("accept_content", browserInfoDTO.getAcceptContent()),
                new Pair("accept_header", browserInfoDTO.getAcceptHeader())
                );
        }

/**
 * Keys lfd and iin stay in these short forms; no card number key is written, only the number and
 * security code lengths.
 */
@NotNull
public static final Map<String, Object> toMap(@NotNull CardDataDTO cardDataDTO) {
        Intrinsics.checkNotNullParameter(cardDataDTO, "<this>");
        return MapsKt.mapOf(
                new Pair("holder_name", cardDataDTO.getHolderName()),
                new Pair("iin", cardDataDTO.getIin()),
                new Pair("lfd", cardDataDTO.getLfd()),
                new Pair("number_length", cardDataDTO.getNumberLength()),
                new Pair("security_code_length", cardDataDTO.getSecurityCodeLength()),
                new Pair("brand", cardDataDTO.getBrand()),
                new Pair("type", cardDataDTO.getType()),
                new Pair("category", cardDataDTO.getCategory()),
                new Pair("issuer_name", cardDataDTO.getIssuerName()),
                new Pair("issuer_code", cardDataDTO.getIssuerCode())
                );
        }

/**
 * browser_info calls getBrowserInfo twice, once to test for null and once to convert, so a null
 * gives a null value and anything else the nested map; billing_address, document and phone go in
 * unconverted.
 */
@NotNull
public static final Map<String, Object> toMap(@NotNull CustomerPayerDTO customerPayerDTO) {
        Intrinsics.checkNotNullParameter(customerPayerDTO, "<this>");
        return MapsKt.mapOf(
                new Pair("first_name", customerPayerDTO.getFirstName()),
                new Pair("last_name", customerPayerDTO.getLastName()),
                new Pair("email", customerPayerDTO.getEmail()),
                new Pair("document", customerPayerDTO.getDocument()),
                new Pair("phone", customerPayerDTO.getPhone()),
                new Pair("billing_address", customerPayerDTO.getBillingAddress()),
                new Pair("gender", customerPayerDTO.getGender()),
                new Pair("device_fingerprint", customerPayerDTO.getDeviceFingerprint()),
                new Pair("third_party_session_id", customerPayerDTO.getThirdPartySessionId()),
                new Pair("browser_info", (customerPayerDTO.getBrowserInfo() != null) ? PaymentDTOsKt.toMap(customerPayerDTO.getBrowserInfo()) : null)
                );
        }

/**
 * card_data is converted the same way as browser_info above, while customer goes in unconverted;
 * vaulted_token and vault_on_success stay separate keys beside token.
 */
@NotNull
public static final Map<String, Object> toMap(@NotNull TokenDTO tokenDTO) {
        Intrinsics.checkNotNullParameter(tokenDTO, "<this>");
        return MapsKt.mapOf(
                new Pair("token", tokenDTO.getToken()),
                new Pair("vaulted_token", tokenDTO.getVaultedToken()),
                new Pair("vault_on_success", tokenDTO.getVaultOnSuccess()),
                new Pair("type", tokenDTO.getType()),
                new Pair("card_data", (tokenDTO.getCardData() != null) ? PaymentDTOsKt.toMap(tokenDTO.getCardData()) : null),
                new Pair("customer", tokenDTO.getCustomer()),
                new Pair("installment", tokenDTO.getInstallment()),
                new Pair("country", tokenDTO.getCountry())
                );
        }
}
