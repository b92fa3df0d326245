/*
 * Shared name: javax.inject.Scope (a marker here).
 */
package scoping;

public @interface ScopeAnnotation {
}
