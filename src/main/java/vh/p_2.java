/*
 * Shared name: a shrunk meta-annotation marker (no effect).
 */
package vh;

public @interface p_2 {
}
