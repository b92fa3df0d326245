/*
 * Shared name: androidx.annotation.Nullable (shrunk name).
 */
package g;

public @interface p0_2 {
}
