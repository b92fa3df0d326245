/*
 * Shared name: dagger.internal.Factory under its shrunk name (get_2 = get).
 */
package gd;

public interface e_2<T> extends k_2<T> {
}
