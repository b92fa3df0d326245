/*
 * Shared name: dagger.internal.Provider (as dagger.internal.InstanceFactory is read) under another name.
 */
package provision;

public interface InstanceProvider<T> extends dagger.internal.Provider<T> {
}
