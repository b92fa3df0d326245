/*
 * Runtime-retained, documented marker for methods and constructors, meta-annotated with
 * TypeAnnotation and Propagated, with no elements.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.Propagated;
import meta.TypeAnnotation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@TypeAnnotation
@Propagated
public @interface Monitored {
    // Nested marker with the same retention, targets and TypeAnnotation as the outer type, but
    // without Propagated or Documented.
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @TypeAnnotation
    @interface Marker {}
}
