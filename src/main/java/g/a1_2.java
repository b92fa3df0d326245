/*
 * Shared name: androidx.annotation.RestrictTo-like marker (shrunk name; no effect).
 */
package g;

public @interface a1_2 {
}
