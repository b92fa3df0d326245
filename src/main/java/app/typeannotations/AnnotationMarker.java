/*
 * Runtime-visible annotation whose empty Target bars it from every declaration and type use; it
 * serves only to carry QualifierMeta, HierarchyMeta and TargetlessMeta.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.HierarchyMeta;
import qualifiers.QualifierMeta;
import qualifiers.TargetlessMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@QualifierMeta
@HierarchyMeta
@TargetlessMeta
public @interface AnnotationMarker {
}
