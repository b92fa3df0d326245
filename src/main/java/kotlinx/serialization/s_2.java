/*
 * Shared name: kotlinx.serialization.Serializable (shrunk name; a marker on Java classes).
 */
package kotlinx.serialization;

public @interface s_2 {
}
