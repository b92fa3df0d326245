/*
 * Shared name: org.jetbrains.annotations.NotNull (shrunk name; a marker).
 */
package xh;

public @interface q_2 {
}
