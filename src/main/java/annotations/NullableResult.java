/*
 * Shared name: androidx.annotation.Nullable on a result.
 */
package annotations;

public @interface NullableResult {
}
