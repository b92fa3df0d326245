/*
 * Shared name: org.jetbrains.annotations.NotNull (not-null marker).
 */
package app.annotations7;

public @interface q_2 {
}
