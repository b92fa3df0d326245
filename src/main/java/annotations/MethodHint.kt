/*
 * Binary-retained marker for functions and annotation classes, repeated RepeatableMarker applied.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.ANNOTATION_CLASS,
)
@RepeatableMarker
@RepeatableMarker
annotation class MethodHint
