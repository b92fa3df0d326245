/*
 * Single-method interface that yields a value of type T from get().
 */
package observer;

public interface Supplier<T> {

    T get();
}
