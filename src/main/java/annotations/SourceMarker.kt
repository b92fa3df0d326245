/*
 * Annotation with no members, retained only in source and absent from class files.
 */
package annotations

@Retention(AnnotationRetention.SOURCE)
public annotation class SourceMarker
