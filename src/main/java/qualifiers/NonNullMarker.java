/*
 * Shared name: a jsr305-style qualifier marker (no effect).
 */
package qualifiers;

public @interface NonNullMarker {
}
