/*
 * Shared name: kotlin.Metadata-like marker (no effect).
 */
package markers;

public @interface MetaMarker1 {
}
