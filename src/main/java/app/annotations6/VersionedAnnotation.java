/*
 * Annotation type with no members whose only trait is carrying the Versioned annotation.
 */
package app.annotations6;

@Versioned
public @interface VersionedAnnotation {
}
