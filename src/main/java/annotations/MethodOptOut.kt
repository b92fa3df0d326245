/*
 * Function and annotation-class annotation, binary retention, carrying RepeatableMarker twice.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.ANNOTATION_CLASS,
)
@RepeatableMarker
@RepeatableMarker
annotation class MethodOptOut
