/*
 * Shared name: a nullness marker (as q_2).
 */
package app.annotations7;

public @interface r_2 {
}
