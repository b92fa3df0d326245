/*
 * Shared name: dagger.Module (shrunk name; a marker here).
 */
package ed;

public @interface h_2 {
}
