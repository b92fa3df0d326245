/*
 * Annotation for type uses and type parameters, kept at runtime for reflection and carrying the
 * e0_2 and vh.h_2 meta-annotations.
 */
package app.typeuse2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vh.e0_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2
@vh.h_2
public @interface NullableType {
}
