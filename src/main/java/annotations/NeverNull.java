/*
 * Shared name: org.jetbrains.annotations.NotNull (not-null marker).
 */
package annotations;

public @interface NeverNull {
}
