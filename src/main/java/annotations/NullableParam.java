/*
 * Shared name: androidx.annotation.Nullable on a parameter.
 */
package annotations;

public @interface NullableParam {
}
