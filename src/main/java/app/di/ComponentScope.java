/*
 * Scope annotation kept at runtime, so reflection can read it; it is applied to the
 * ComponentModule subcomponent.
 */
package app.di;

import javax.inject.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.DataClassAnnotation;

@Scope
@DataClassAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentScope {}
