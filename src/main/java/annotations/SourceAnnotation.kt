/*
 * Member-less annotation whose retention is limited to source code.
 */
package annotations

@Retention(AnnotationRetention.SOURCE)
annotation class SourceAnnotation
