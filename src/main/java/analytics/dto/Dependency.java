/*
 * Shared name: dagger.internal.Provider (a binding handed to a factory) under another name.
 */
package analytics.dto;

public interface Dependency<T> extends dagger.internal.Provider<T> {
}
