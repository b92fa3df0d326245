/*
 * Runtime-visible, documented type-use annotation tagged QualifierMeta, so it can mark any use of
 * a type and be read by reflection.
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
@Target(ElementType.TYPE_USE)
@QualifierMeta
public @interface TypeAnnotation {
}
