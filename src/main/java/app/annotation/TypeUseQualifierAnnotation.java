/*
 * Defines a member-less annotation for type uses and type parameters, retained at runtime,
 * carrying the TypeUseMarker, TypeQualifier and TypeScope meta-annotations and listed in generated
 * docs.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeQualifier;
import meta.TypeScope;
import meta.TypeUseMarker;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMarker
@TypeQualifier
@TypeScope
@Documented
public @interface TypeUseQualifierAnnotation {
}
