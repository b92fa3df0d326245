/*
 * Declares an empty generic interface over T with no methods to implement.
 */
package app.common;

public interface TypedMarker<T> {
}
