/*
 * Shared name: a shrunk runtime marker (no effect).
 */
package de;

public @interface e_2 {
}
