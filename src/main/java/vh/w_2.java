/*
 * Shared name: a shrunk meta-annotation marker (no effect).
 */
package vh;

public @interface w_2 {
}
