/*
 * Shared name: dagger.Component under its shrunk name (a marker here), with its nested builder
 * marker b_2 (dagger.Component.Builder).
 */
package ed;

public @interface k_2 {
    @interface b_2 {
    }
}
