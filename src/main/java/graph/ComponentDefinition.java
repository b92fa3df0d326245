/*
 * Shared name: dagger.Component (a marker here).
 */
package graph;

public @interface ComponentDefinition {
}
