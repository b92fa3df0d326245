/*
 * Shared name: dagger.Component under its shrunk name (a marker here), with its nested factory
 * marker b_2 (dagger.Component.Factory).
 */
package ed;

public @interface d_2 {
    @interface b_2 {
    }
}
