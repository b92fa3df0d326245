/*
 * Defines a member-less, runtime-retained annotation for type uses and type parameters that stacks
 * the TypeUseMarker, TypeScope, TypeBound and TypeLimit meta-annotations.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeBound;
import meta.TypeLimit;
import meta.TypeScope;
import meta.TypeUseMarker;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMarker
@TypeScope
@TypeBound
@TypeLimit
@Documented
public @interface TypeUseMarkerExtended {
}
