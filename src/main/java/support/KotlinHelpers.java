/*
 * Data-class text outline and three parameter checks in one call, as the analytics models call them.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static void checkNotNullParameters(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
