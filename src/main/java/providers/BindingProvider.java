/*
 * Shared name: dagger.internal.Provider under another name.
 */
package providers;

public interface BindingProvider<T> extends dagger.internal.Provider<T> {
}
