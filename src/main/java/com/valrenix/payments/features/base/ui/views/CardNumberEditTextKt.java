/*
 * Checks a string of digits with the Luhn checksum in one static helper that keeps no state
 * between calls.
 */
package com.valrenix.payments.features.base.ui.views;

import kotlin.jvm.internal.Intrinsics;

import ee.p_2;

import org.jetbrains.annotations.NotNull;

@p_2
public final class CardNumberEditTextKt {

    /**
     * Luhn checksum: walking from the rightmost digit, every second digit is doubled
     * (subtracting 9 when the result exceeds 9) and the total must be a multiple of 10.
     */
    public static final boolean isLuhnValid(@NotNull String number) {
        Intrinsics.checkNotNullParameter(number, "number");

        int doubled;
        int digit;

        int doubledSum = 0;
        int plainSum = 0;

        int length = number.length();
        boolean doubleDigit = false;
        // The flag doubleDigit flips on every step, so the rightmost digit is added as is and the digit to
        // its left is doubled. An empty string skips the loop and returns true, because 0 % 10 ==
        // 0.
        for (int i = length - 1; i > -1; --i) {
            digit = number.charAt(i) - '0';
            if (doubleDigit) {
                doubled = digit * 2;
                if (doubled > 9)
                    doubled = doubled % 10 + 1;
                doubledSum += doubled;
            } else {
                plainSum += digit;
            }
            doubleDigit = !doubleDigit;
        }
        return ((doubledSum + plainSum) % 10 == 0);
    }
}
