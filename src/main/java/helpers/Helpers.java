/*
 * Shared name: R8 outlines of Kotlin data-class steps (no library holds them);
 * append steps finish: (builder, value, ')') -> the builder's text with value and ')' appended;
 * requireFields = Intrinsics.checkNotNullParameter on each (value, name) pair.
 */
package helpers;

import kotlin.jvm.internal.Intrinsics;

public final class Helpers {
    private Helpers() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static void requireFields(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
