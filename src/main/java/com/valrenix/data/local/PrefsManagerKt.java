/*
 * Holds the shared preferences group name as a private constant string.
 */
package com.valrenix.data.local;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class PrefsManagerKt {
    @NotNull
    private static final String groupPreferenceName = "com.valrenix.payments.preferences";
}
