/*
 * Defines a member-less annotation for type uses and type parameters, retained at runtime and
 * meta-annotated with TypeUseMarker and Documented.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeUseMarker;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMarker
@Documented
public @interface TypeUseAnnotation {
}
