/*
 * Shared name: javax.inject.Qualifier (a marker here).
 */
package inject;

public @interface QualifierAnnotation {
}
