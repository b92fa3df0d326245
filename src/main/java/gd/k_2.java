/*
 * Shared name: dagger.internal.Provider under its shrunk name (get_2 = get).
 */
package gd;

public interface k_2<T> extends de.c_2<T> {
}
