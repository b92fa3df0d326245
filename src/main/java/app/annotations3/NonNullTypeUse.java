/*
 * NonNullTypeUse is an annotation kept at run time for marking type uses and type parameters as
 * non-null, the counterpart of NullableTypeUse.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vh.e0_2;
import vh.f0_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@e0_2
@f0_2
public @interface NonNullTypeUse {}
