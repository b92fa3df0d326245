/*
 * Holds one regex character class that matches a single digit or a single punctuation, math or
 * currency symbol.
 */
package com.valrenix.payments.features.base.ui.views;

import ee.p_2;

import org.jetbrains.annotations.NotNull;

@p_2
public final class TextFieldItemViewKt {
    @NotNull
    public static final String SYMBOLS_FILTER = "[\\d.,;:?!()\\[\\]{}\"'`+\\-*/=≠><$€£¥&@#\\\\|~_^%¡¡¿‽†‡★”«»„”№¢¢₹₱–—·±•√π÷×§∆°©®™✓‹›']";
}
