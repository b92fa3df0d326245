/*
 * Declares a memberless marker annotation, discarded after compilation, allowed only on methods,
 * parameters and fields.
 */
package app.annotations5;

import g.a1_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@a1_2
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface ScopedMarker {
}
