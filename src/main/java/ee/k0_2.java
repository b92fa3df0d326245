/*
 * Shared name: a Kotlin runtime marker (shrunk name; no effect).
 */
package ee;

public @interface k0_2 {
}
