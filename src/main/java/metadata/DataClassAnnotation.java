/*
 * Shared name: kotlin.Metadata on a data class (a marker, no effect).
 */
package metadata;

public @interface DataClassAnnotation {
}
