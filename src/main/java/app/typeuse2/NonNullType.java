/*
 * Annotation for type uses and type parameters, documented, readable at runtime and marked with
 * the v_2 meta-annotation.
 */
package app.typeuse2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vh.v_2;

@v_2
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNullType {
}
