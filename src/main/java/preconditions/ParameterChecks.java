/*
 * Shared name: R8 outlines of Kotlin data-class steps (no library holds them);
 * checkNotNullParameters = Intrinsics.checkNotNullParameter on each (value, name) pair.
 */
package preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNullParameters(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
