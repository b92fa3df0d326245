/*
 * Offers a generic toJson extension on any receiver, which rejects a null receiver through a
 * parameter check and builds a Gson instance.
 */
package com.valrenix.payments.base.extensions;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public final class AnyExtensionKt {
    // Only usable in its inlined form; this compiled copy always throws.
    public static final <T> String toJson(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        new Gson();
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
