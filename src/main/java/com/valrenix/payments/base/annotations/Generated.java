/*
 * Marker annotation for methods and constructors, kept at runtime so reflection can read it; it
 * carries no values.
 */
package com.valrenix.payments.base.annotations;

import metadata.DataClassAnnotation;

import markers.MetaMarker1;
import markers.MetaMarker2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@MetaMarker1
@MetaMarker2
@DataClassAnnotation
public @interface Generated {
}
