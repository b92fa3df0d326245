/*
 * Shared name: dagger.Component (a marker here), with its nested Builder marker (dagger.Component.Builder).
 */
package graph;

public @interface ComponentRoot {
    @interface Builder {
    }
}
