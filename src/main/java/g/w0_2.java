/*
 * Shared name: androidx.annotation.RequiresApi (shrunk name).
 */
package g;

public @interface w0_2 {
}
