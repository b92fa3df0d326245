/*
 * Runtime-visible annotation for type uses and type-parameter declarations, tagged QualifierMeta,
 * ParameterMeta and HierarchyMeta; it has no members, so only its presence matters.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.HierarchyMeta;
import qualifiers.ParameterMeta;
import qualifiers.QualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_PARAMETER, ElementType.TYPE_USE })
@QualifierMeta
@ParameterMeta
@HierarchyMeta
public @interface TypeParamAnnotation {
}
