/*
 * Documented marker for methods and constructors, kept at run time and carrying the Propagated and
 * Contextual meta-annotations. It declares no elements.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.Contextual;
import meta.Propagated;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Propagated
@Contextual
public @interface Traced {}
