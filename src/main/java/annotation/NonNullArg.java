/*
 * Shared name: androidx.annotation.NonNull on a parameter.
 */
package annotation;

public @interface NonNullArg {
}
