/*
 * Shared name: a marker annotation on function types (no effect).
 */
package runtime;

public @interface FunctionMarker {
}
