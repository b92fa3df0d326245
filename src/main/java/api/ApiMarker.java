/*
 * Shared name: a marker annotation on API contracts (no effect).
 */
package api;

public @interface ApiMarker {
}
