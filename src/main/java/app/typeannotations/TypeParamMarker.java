/*
 * Runtime-visible marker for type uses and type-parameter declarations, tagged only QualifierMeta,
 * unlike TypeParamAnnotation, which adds ParameterMeta and HierarchyMeta.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.QualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@QualifierMeta
public @interface TypeParamMarker {
}
