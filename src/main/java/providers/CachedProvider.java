/*
 * Shared name: dagger.internal.DoubleCheck under another name (of = DoubleCheck.provider).
 */
package providers;

import dagger.internal.DoubleCheck;

public final class CachedProvider {
    private CachedProvider() {
    }

    public static <T> BindingProvider<T> of(javax.inject.Provider<T> provider) {
        return DoubleCheck.provider(provider)::get;
    }
}
