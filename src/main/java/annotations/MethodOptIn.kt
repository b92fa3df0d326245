/*
 * Binary-retained annotation for functions and annotation classes, tagged with RepeatableMarker
 * twice.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.ANNOTATION_CLASS,
)
@RepeatableMarker
@RepeatableMarker
annotation class MethodOptIn
