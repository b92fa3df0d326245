/*
 * Shared name: kotlin.jvm.internal.Intrinsics under another name (m = checkNotNullParameter).
 */
package app.runtime;


public final class Intrinsics {
    private Intrinsics() {
    }

    public static void m(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
