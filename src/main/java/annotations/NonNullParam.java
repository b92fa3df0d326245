/*
 * Shared name: androidx.annotation.NonNull on a parameter.
 */
package annotations;

public @interface NonNullParam {
}
