/*
 * Scope annotation retained at run time and marked with ScopeAnnotation. Component carries it.
 */
package app.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import metadata.DataClassAnnotation;
import scoping.ScopeAnnotation;

@ScopeAnnotation
@DataClassAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentScope {}
