/*
 * Shared name: dagger.internal.DoubleCheck under its shrunk name (a = DoubleCheck.provider).
 */
package gd;

import dagger.internal.DoubleCheck;

public final class d_2 {
    private d_2() {
    }

    public static <T> k_2<T> a(k_2<T> provider) {
        return DoubleCheck.provider(provider)::get;
    }
}
