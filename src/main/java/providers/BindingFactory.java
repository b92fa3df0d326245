/*
 * Shared name: dagger.internal.Factory under another name.
 */
package providers;

public interface BindingFactory<T> extends BindingProvider<T>, dagger.internal.Factory<T> {
}
