/*
 * Shared name: javax.inject.Provider under its shrunk name (get_2 = get).
 */
package de;

public interface c_2<T> extends javax.inject.Provider<T> {
    T get_2();

    @Override
    default T get() {
        return get_2();
    }
}
