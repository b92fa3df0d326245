/*
 * Shared name: dagger.internal.Factory (the role dagger.internal.InstanceFactory fills) under another name.
 */
package factory;

public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
