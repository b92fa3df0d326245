/*
 * Shared name: androidx.annotation.NonNull (shrunk name).
 */
package g;

public @interface n0_2 {
}
