/*
 * Wraps a view's attribute map and exposes its initial_url entry as text.
 */
package com.valrenix.components.mappers;

import kotlin.jvm.internal.Intrinsics;

import metadata.DataClassAnnotation;

import java.util.Map;

import annotations.NeverNull;

@DataClassAnnotation
final class WebViewAttributes {

    @NeverNull
    private final Map<String, ?> attrs;

    public WebViewAttributes(@NeverNull Map<String, ?> attrs) {
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.attrs = attrs;
    }

    @NeverNull
    public final String getInitialUrl() {
        Object value = this.attrs.get("initial_url");
        if (value != null) {
            // Any non-null value is converted with toString, so a number 42 becomes "42"; a
            // missing entry yields the empty string.
            String url = value.toString();
            if (url != null) {
                return url;
            }
        }
        return "";
    }
}
