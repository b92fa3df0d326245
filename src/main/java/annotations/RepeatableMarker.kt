/*
 * Documented, repeatable annotation for functions and annotation classes, kept in binaries.
 */
package annotations

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.ANNOTATION_CLASS,
)
@Repeatable
annotation class RepeatableMarker
