/*
 * Shared name: R8 outlines of Kotlin data-class steps (no library holds them);
 * append steps appendAndClose: (builder, value, ')') -> the builder's text with value and ')' appended;
 * checkNotNullParameters = Intrinsics.checkNotNullParameter on each (value, name) pair.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static void checkNotNullParameters(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
