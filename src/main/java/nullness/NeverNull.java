/*
 * Shared name: org.jetbrains.annotations.NotNull (not-null marker).
 */
package nullness;

public @interface NeverNull {
}
