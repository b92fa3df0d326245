/*
 * Shared name: dagger.Component (a marker here).
 */
package scoping;

public @interface ComponentAnnotation {
}
