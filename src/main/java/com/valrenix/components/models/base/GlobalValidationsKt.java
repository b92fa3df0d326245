/*
 * Static predicates used to validate values: a regex match, a non-empty check, equality and strict
 * integer comparisons.
 */
package com.valrenix.components.models.base;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.extensions.BooleanExtensionsKt;

import meta.DataClassAnnotation;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DataClassAnnotation
public final class GlobalValidationsKt {

    public static final boolean validateRegex(@Nullable String str, @NotNull Regex regex) {
        Intrinsics.checkNotNullParameter(regex, "regex");
        // A null string never reaches the regex; null is handed to orFalse instead of a match
        // result.
        return BooleanExtensionsKt.orFalse(str != null ? Boolean.valueOf(regex.matches(str)) : null);
    }

    public static final boolean validateNoEmptyCondition(@Nullable Object obj) {
        // Null gives false, and a String is valid only when non-empty ("" gives false, "a" gives
        // true); any other non-null object is valid.
        return (obj == null ? true : obj instanceof String) ? true ^ (obj == null || ((CharSequence) obj).length() == 0) : obj != null;
    }

    public static final boolean validateEquals(@Nullable Object obj, @Nullable Object other) {
        return Intrinsics.areEqual(obj, other);
    }

    public static final boolean validateDifferentCondition(@Nullable Object obj, @Nullable Object other) {
        return !validateEquals(obj, other);
    }

    /**
     * Both comparisons are strict: value 5 against limit 5 fails both this check and the
     * greater-than check.
     */
    public static final boolean validateLessThanCondition(int value, int limit) {
        return value < limit;
    }

    public static final boolean validateGreaterThanCondition(int value, int limit) {
        return value > limit;
    }
}
