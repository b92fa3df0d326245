/*
 * Shared name: kotlin.Metadata (shrunk name; a marker, no effect).
 */
package ee;

public @interface p_2 {
}
