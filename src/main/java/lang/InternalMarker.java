/*
 * Shared name: an internal-API marker (no effect).
 */
package lang;

public @interface InternalMarker {
}
