/*
 * Shared name: androidx.annotation.CallSuper (shrunk name).
 */
package g;

public @interface i_2 {
}
