/*
 * Holds string constants for a web view flow: six private message or state names and one public
 * query-string suffix.
 */
package com.valrenix.payments.features.payment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class ClickToPayWebViewKt {
    @NotNull
    private static final String DELETE_RECOGNITION_TOKEN = "DELETE_RECOGNITION_TOKEN";
    @NotNull
    private static final String RECOGNITION_TOKEN = "RECOGNITION_TOKEN";
    @NotNull
    private static final String CLOSE = "CLOSE";
    @NotNull
    private static final String OTT = "OTT";
    @NotNull
    private static final String ERROR = "ERROR";
    @NotNull
    private static final String LOADING = "LOADING";
    /**
     * It begins with a question mark, so it only fits a URL that has no query string yet; appended
     * to one that has, the URL would carry two question marks.
     */
    @NotNull
    public static final String C2P_PLATFORM = "?platform=ANDROID";
}
