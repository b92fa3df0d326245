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

        int temp1;
        int temp2;

        int sumTemp1 = 0;
        int sumTemp2 = 0;

        int length = number.length();
        boolean t = false;
        // The flag t flips on every step, so the rightmost digit is added as is and the digit to
        // its left is doubled. An empty string skips the loop and returns true, because 0 % 10 ==
        // 0.
        for (int i = length - 1; i > -1; --i) {
            temp2 = number.charAt(i) - '0';
            if (t) {
                temp1 = temp2 * 2;
                if (temp1 > 9)
                    temp1 = temp1 % 10 + 1;
                sumTemp1 += temp1;
            } else {
                sumTemp2 += temp2;
            }
            t = !t;
        }
        return ((sumTemp1 + sumTemp2) % 10 == 0);
    }
}
