/*
 * Shared name: kotlin.Metadata on a data class (a marker, no effect).
 */
package lang;

public @interface DataClassAnnotation {
}
