/*
 * Shared name: a marker on AIDL interfaces (no effect).
 */
package annotations;

public @interface AidlMarker {
}
