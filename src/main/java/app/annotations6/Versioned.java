/*
 * Shared name: a version marker (no effect).
 */
package app.annotations6;

public @interface Versioned {
}
