/*
 * Converts a nullable boxed Long to a primitive: null becomes 0 and any other value is returned
 * unchanged.
 */
package com.valrenix.payments.base.extensions;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.Nullable;

@DataClassAnnotation
public final class NullableExtensionKt {
    public static final long orZero(@Nullable Long l) {
        if (l == null) {
            return 0L;
        }
        return l.longValue();
    }
}
