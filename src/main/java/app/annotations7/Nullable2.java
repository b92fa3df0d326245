/*
 * Shared name: org.jetbrains.annotations.Nullable (nullable marker).
 */
package app.annotations7;

public @interface Nullable2 {
}
