/*
 * Applies to functions or annotation classes; binary retention and two RepeatableMarker uses.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.ANNOTATION_CLASS,
)
@RepeatableMarker
@RepeatableMarker
annotation class MethodAnnotation
