/*
 * Shared name: dagger.internal.Factory under another name.
 */
package factory;

public interface Factory<T> extends dagger.internal.Factory<T> {
}
