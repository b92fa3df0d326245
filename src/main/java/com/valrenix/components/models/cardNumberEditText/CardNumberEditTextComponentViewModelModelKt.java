/*
 * Converts card information in both directions between a loosely typed map keyed by snake_case
 * names and a CardInformation object, using the same seven keys each way.
 */
package com.valrenix.components.models.cardNumberEditText;

import kotlin.jvm.internal.Intrinsics;

import meta.DataClassAnnotation;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class CardNumberEditTextComponentViewModelModelKt {

    @NotNull
    public static final CardInformation toCardInformation(@NotNull Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Each key is read on its own, and a missing key or a value of the wrong type becomes null
        // rather than failing.
        Object typeValue = map.get("type");
        String issuerName = null;
        String type = typeValue instanceof String ? (String) typeValue : null;
        Object brandValue = map.get("brand");
        String brand = brandValue instanceof String ? (String) brandValue : null;
        Object iinRangeValue = map.get("iin_range");
        // iin_range is kept only when it is boxed as an Integer, so a Long or a String such as "6"
        // yields null.
        Integer iinRange = iinRangeValue instanceof Integer ? (Integer) iinRangeValue : null;
        Object countryCodeValue = map.get("country_code");
        String countryCode = countryCodeValue instanceof String ? (String) countryCodeValue : null;
        Object iinValue = map.get("iin");
        String iin = iinValue instanceof String ? (String) iinValue : null;
        Object issuerCodeValue = map.get("issuer_code");
        String issuerCode = issuerCodeValue instanceof String ? (String) issuerCodeValue : null;
        Object issuerNameValue = map.get("issuer_name");
        if (issuerNameValue instanceof String) {
            issuerName = (String) issuerNameValue;
        }
        // The constructor order differs from the read order: iin comes first, then type, brand,
        // issuer code, issuer name, range and country code.
        return new CardInformation(iin, type, brand, issuerCode, issuerName, iinRange, countryCode);
    }

    @NotNull
    public static final Map<String, Object> toMap(@NotNull CardInformation cardInformation) {
        Intrinsics.checkNotNullParameter(cardInformation, "<this>");
        // Every key is paired with its value even when that value is null; iin_range is filled
        // from getMinimumCardIInRange.
        return MapsKt.mapOf(new Pair("type", cardInformation.getType()),
                new Pair("brand", cardInformation.getBrand()),
                new Pair("iin_range", cardInformation.getMinimumCardIInRange()),
                new Pair("country_code", cardInformation.getCountryCode()),
                new Pair("iin", cardInformation.getIin()),
                new Pair("issuer_code", cardInformation.getIssuerCode()),
                new Pair("issuer_name", cardInformation.getIssuerName()));
    }
}
